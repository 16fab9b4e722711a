/*
 * Applies the app's bundled font asset and a user-adjusted text size to views, and looks up
 * drawable resource ids by name. applyTypeface reads the stored FontSize preference on every call
 * and offsets the requested size from a base of 13. It then styles a text view directly, or walks
 * a ViewGroup's children recursively. getInstance keeps one shared FontHelper, and the context set
 * when it is first created serves getDrawableId.
 */
package app.ui

import android.content.Context
import android.graphics.Typeface
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import com.google.android.material.textfield.TextInputLayout

class FontHelper {
    /**
     * Only getInstance sets this; a FontHelper built directly needs it assigned before
     * getDrawableId, or the lateinit access throws.
     */
    lateinit var context: Context

    companion object {
        private var instance: FontHelper? = null

        @JvmStatic
        fun getInstance(context: Context): FontHelper {
            if (instance == null) {
                instance = FontHelper()
                instance!!.context = context
            }

            return instance!!
        }

        // Applies the app font and shifts the text size by the stored FontSize relative to 13.
        @JvmStatic
        fun applyTypeface(view: View?, textsize: Int?, context: Context) {
            var tsp = textsize

            val sharedPref = context.getSharedPreferences("androidhive-settings", Context.MODE_PRIVATE)
            val editor = sharedPref.edit()

            val f: String? = sharedPref.getString("FontSize", "13")
            // Example: a stored "15" with textsize 12 gives 14 sp. A null textsize leaves the size
            // alone, so only the font changes.
            if (f != "13" && tsp != null) {
                tsp = (tsp + (f!!.toInt() - 13))
            }

            try {
                if (view is androidx.appcompat.widget.AppCompatTextView) {
                    view.typeface = Typeface.createFromAsset(context.assets, "abra_regular.ttf")
                    tsp?.let { view.setTextSize(TypedValue.COMPLEX_UNIT_SP, it.toFloat()) }
                } else if (view is EditText) {
                    view.typeface = Typeface.createFromAsset(context.assets, "abra_regular.ttf")
                    tsp?.let { view.setTextSize(TypedValue.COMPLEX_UNIT_SP, it.toFloat()) }
                } else if (view is TextView) {
                    view.setTypeface(Typeface.createFromAsset(context.assets, "abra_regular.ttf"))
                    tsp?.let { view.setTextSize(TypedValue.COMPLEX_UNIT_SP, it.toFloat()) }
                } else if (view is TextInputLayout) {
                    view.setTypeface(Typeface.createFromAsset(context.assets, "abra_regular.ttf"))
                } else if (view is ViewGroup) {
                    for (i in 0 until view.childCount) {
                        val child = view.getChildAt(i)
                        // The original textsize is passed rather than tsp, so each child applies
                        // the FontSize offset exactly once.
                        applyTypeface(child, textsize, context)
                    }
                }
            } catch (e: Exception) {
                Log.e("Error", e.toString())
            }
        }

    }

    /**
     * Returns 0 when the app package has no drawable of that name.
     */
    fun getDrawableId(name: String): Int {
        return context.resources.getIdentifier("drawable/" + name, null, context.packageName)
    }

}
