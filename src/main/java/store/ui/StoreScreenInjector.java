/*
 * Injection entry point for the product description activity, called from ProductBaseActivity.
 */
package store.ui;

import com.cyridex.gheyasintegrated.presentation.store.ProductDescriptionActivity;

public interface StoreScreenInjector {
  void injectProductDescriptionActivity(ProductDescriptionActivity productDescriptionActivity);
}
