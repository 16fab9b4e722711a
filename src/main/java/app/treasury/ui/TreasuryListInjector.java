/*
 * Declares no methods, so a type implementing it gains no members.
 */
package app.treasury.ui;

public interface TreasuryListInjector {
}
