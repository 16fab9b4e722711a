/*
 * Declares the method that injects dependencies into a FactorInfoFragment.
 */
package app.invoicing.ui;

public interface InvoiceFormInjector {
  void injectFactorInfoFragment(FactorInfoFragment factorInfoFragment);
}
