/*
 * Declares the component's injection call for a SettingsActivity instance.
 */
package app.settings.ui;

import com.cyridex.gheyasintegrated.presentation.settings.SettingsActivity;

public interface SettingsFormInjector {
  void injectSettingsActivity(SettingsActivity settingsActivity);
}
