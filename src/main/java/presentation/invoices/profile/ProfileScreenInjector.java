/*
 * Empty interface for profile screens that declares no injection methods.
 */
package presentation.invoices.profile;

public interface ProfileScreenInjector {
}
