/*
 * Injection entry point that fills the store activity's dependencies.
 */
package store.ui;

import com.cyridex.gheyasintegrated.presentation.store.StoreActivity;

public interface StorePageInjector {
  void injectStoreActivity(StoreActivity storeActivity);
}
