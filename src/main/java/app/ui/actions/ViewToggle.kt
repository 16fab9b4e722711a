/*
 * Shorthands that enable or disable any View through isEnabled.
 */
package app.ui.actions

import android.view.View

fun View.disable() {
    isEnabled = false
}

fun View.enable() {
    isEnabled = true
}
