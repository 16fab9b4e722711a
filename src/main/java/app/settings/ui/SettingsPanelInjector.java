/*
 * Declares no methods, so a type implementing it gains no members.
 */
package app.settings.ui;

public interface SettingsPanelInjector {
}
