/*
 * Lets the application component inject fields into the application. InjectableApplication calls
 * it from onCreate.
 */
package app.backup;

import com.cyridex.gheyasintegrated.CyridexShopApplication;

public interface ApplicationInjector {
  void inject(CyridexShopApplication app);
}
