/*
 * Empty interface for profile pages that declares no injection methods.
 */
package presentation.invoices.profile;

public interface ProfilePageInjector {
}
