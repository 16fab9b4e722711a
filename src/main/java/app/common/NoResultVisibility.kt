/*
 * Shows a view, or hides it as GONE so it takes no layout space.
 */
package app.common

import android.view.View

object NoResultVisibility {
    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }
}
