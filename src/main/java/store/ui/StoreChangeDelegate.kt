/*
 * Store-side name for WalkthroughStartListener; the two are the same type.
 */
package store.ui

typealias StoreChangeDelegate = WalkthroughStartListener
