/*
 * Checks that a view holds four required children and fails with an exception naming the first one
 * missing; it builds and returns nothing.
 */
package app.ui.binding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.cyridex.sefaro.R
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView

object FactorImageViews {
    @JvmStatic
    fun bind(view: View) {
        // id always holds the id being looked up, so a failure names the first absent view: with
        // img_time missing, the message names img_time.
        var id = R.id.img_factor
        if (ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.img_factor) != null) {
            id = R.id.img_time
            if (ViewBindings.findChildViewById<TextView>(view, R.id.img_time) != null) {
                id = R.id.lin_img_background
                if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.lin_img_background) != null) {
                    id = R.id.txt_factor_number
                    if (ViewBindings.findChildViewById<MaterialTextView>(view, R.id.txt_factor_number) != null) {
                        // The root must be a LinearLayout; otherwise this cast throws
                        // ClassCastException.
                        view as LinearLayout
                        return
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
