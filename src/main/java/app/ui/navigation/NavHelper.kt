/*
 * Navigation and view helpers: findNavController delegates to NavHostFragment, and toggleRotation
 * animates a view between 0 and 180 degrees.
 */
package app.ui.navigation

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

object NavHelper {

    @JvmStatic
    fun findNavController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

    @JvmStatic
    fun toggleRotation(view: View) {
        // Any rotation other than exactly 0, including one caught mid-animation, animates back to
        // 0.
        view.animate().rotation(if (view.rotation == 0f) 180f else 0f).start()
    }
}

fun View.toggleRotation() = NavHelper.toggleRotation(this)
