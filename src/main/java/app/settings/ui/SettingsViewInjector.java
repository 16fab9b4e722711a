/*
 * Declares the component's injection call for a UserPasswordManagement instance.
 */
package app.settings.ui;

import com.cyridex.gheyasintegrated.presentation.settings.UserPasswordManagement;

public interface SettingsViewInjector {
  void injectUserPasswordManagement(UserPasswordManagement userPasswordManagement);
}
