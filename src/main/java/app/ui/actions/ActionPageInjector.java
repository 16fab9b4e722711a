/*
 * Declares no methods, so a type implementing it gains no members.
 */
package app.ui.actions;

public interface ActionPageInjector {
}
