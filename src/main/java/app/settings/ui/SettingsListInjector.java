/*
 * Declares the component's injection call for a CodeValidationFragment instance.
 */
package app.settings.ui;

import com.cyridex.gheyasintegrated.presentation.settings.CodeValidationFragment;

public interface SettingsListInjector {
  void injectCodeValidationFragment(CodeValidationFragment codeValidationFragment);
}
