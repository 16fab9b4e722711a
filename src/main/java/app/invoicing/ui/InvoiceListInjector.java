/*
 * Declares the method that injects dependencies into an InvoicesFragment.
 */
package app.invoicing.ui;

import com.cyridex.gheyasintegrated.presentation.invoicing.InvoicesFragment;

public interface InvoiceListInjector {
  void injectInvoicesFragment(InvoicesFragment invoicesFragment);
}
