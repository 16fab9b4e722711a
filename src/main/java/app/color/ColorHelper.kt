/*
 * Resolver.getColor resolves a color resource through ContextCompat. getInstance returns one
 * shared ColorHelper, which has no members of its own.
 */
package app.color

import android.content.Context
import androidx.core.content.ContextCompat

class ColorHelper {

    object Resolver {
        @JvmStatic
        fun getColor(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)
    }

    companion object {
        private val instance = ColorHelper()

        @JvmStatic
        fun getInstance(): ColorHelper = instance
    }
}
