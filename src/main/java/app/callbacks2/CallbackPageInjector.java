/*
 * Empty interface with no members; it only names a type.
 */
package app.callbacks2;

public interface CallbackPageInjector {
}
