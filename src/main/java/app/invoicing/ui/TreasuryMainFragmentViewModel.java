/*
 * Declares no members, so implementing it adds nothing to a type.
 */
package app.invoicing.ui;

public interface TreasuryMainFragmentViewModel {
}
