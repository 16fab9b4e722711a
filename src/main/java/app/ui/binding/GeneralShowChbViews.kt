/*
 * Checks that a view holds an image child and a text child, found by ID, and throws
 * NullPointerException naming the first ID that is missing.
 */
package app.ui.binding

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBindings
import com.cyridex.sefaro.R
import com.google.android.material.textview.MaterialTextView

object GeneralShowChbViews {
    @JvmStatic
    fun bind(view: View) {
        // id follows the lookups: it moves to the text ID only after the image is found, so the
        // message names whichever lookup failed first.
        var id = R.id.general_show_chb_img
        if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.general_show_chb_img) != null) {
            id = R.id.general_show_name_chb_txt
            if (ViewBindings.findChildViewById<MaterialTextView>(view, R.id.general_show_name_chb_txt) != null) {
                return
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
