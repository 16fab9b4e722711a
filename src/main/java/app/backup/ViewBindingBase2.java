/*
 * Empty interface that declares no members; implementing it adds nothing.
 */
package app.backup;

public interface ViewBindingBase2 {
}
