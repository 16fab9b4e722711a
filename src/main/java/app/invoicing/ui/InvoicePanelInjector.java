/*
 * Declares no members, so implementing it requires nothing of a type.
 */
package app.invoicing.ui;

public interface InvoicePanelInjector {
}
