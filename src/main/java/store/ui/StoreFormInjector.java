/*
 * Empty interface for store forms that declares no injection methods.
 */
package store.ui;

public interface StoreFormInjector {
}
