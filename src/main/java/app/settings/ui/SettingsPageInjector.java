/*
 * Declares the component's injection call for a Lock instance.
 */
package app.settings.ui;

import com.cyridex.gheyasintegrated.presentation.settings.Lock;

public interface SettingsPageInjector {
  void injectLock(Lock lock);
}
