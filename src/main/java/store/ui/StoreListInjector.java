/*
 * Empty interface for store lists that declares no injection methods.
 */
package store.ui;

public interface StoreListInjector {
}
