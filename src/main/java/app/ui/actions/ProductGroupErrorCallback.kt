/*
 * Shows a failure message in a short Snackbar on AddProductGroupActivity's root; only kind 6 acts,
 * and a null message shows as empty text.
 */
package app.ui.actions

import com.cyridex.gheyasintegrated.presentation.store.AddProductGroupActivity
import com.google.android.material.snackbar.Snackbar

class ProductGroupErrorCallback(val kind: Int, val target: Any?) : (String?) -> Unit {
    override fun invoke(message: String?) {
        when (kind) {
            6 -> Snackbar.make((target as AddProductGroupActivity).binding.root, message.orEmpty(), -1).show()
        }
    }
}
