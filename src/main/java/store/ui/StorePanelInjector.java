/*
 * Empty interface for store panels that declares no injection methods.
 */
package store.ui;

public interface StorePanelInjector {
}
