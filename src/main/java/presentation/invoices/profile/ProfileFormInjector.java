/*
 * Empty interface for profile forms that declares no injection methods.
 */
package presentation.invoices.profile;

public interface ProfileFormInjector {
}
