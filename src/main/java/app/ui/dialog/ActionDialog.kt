/*
 * Namespace for a fun interface callback taking one Int, so a lambda can be passed wherever the
 * callback is expected.
 */
package app.ui.dialog

interface ActionDialog {
    fun interface DialogButtonActionHandler {
        fun handle(which: Int)
    }
}
