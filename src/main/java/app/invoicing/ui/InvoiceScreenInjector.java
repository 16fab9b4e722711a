/*
 * Declares the method that injects dependencies into a ShopMainActivity.
 */
package app.invoicing.ui;

import com.cyridex.gheyasintegrated.presentation.invoicing.ShopMainActivity;

public interface InvoiceScreenInjector {
  void injectShopMainActivity(ShopMainActivity shopMainActivity);
}
