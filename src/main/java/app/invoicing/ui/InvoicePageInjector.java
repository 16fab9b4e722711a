/*
 * BaseManageInvoicesFragment casts its component to this and injects through it on first attach.
 */
package app.invoicing.ui;

import com.cyridex.gheyasintegrated.presentation.invoicing.ManageInvoicesFragment;

public interface InvoicePageInjector {
  void injectManageInvoicesFragment(ManageInvoicesFragment manageInvoicesFragment);
}
