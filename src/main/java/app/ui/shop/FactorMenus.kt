/*
 * Builds a popup anchored to a factor row and shows it, offering show and delete, and sends each
 * pick through FactorMenuListener.
 */
package app.ui.shop

import android.view.Gravity
import android.view.View
import android.widget.PopupMenu

import com.cyridex.sefaro.R

fun showFactorMenu(
        factorId: Long,
        anchor: View,
        onShow: (Long) -> Unit,
        onDelete: (Long) -> Unit
) {
    val popup = PopupMenu(
            anchor.context, anchor, Gravity.NO_GRAVITY,
            0, R.style.popup_menu_style)

    val show = anchor.context.getString(R.string.show)
    val delete = anchor.context.getString(R.string.delete)

    // The items get no ids, so the listener can tell them apart only by their title text.
    for (item in listOf(show, delete))
        popup.menu.add(item)

    popup.setOnMenuItemClickListener(FactorMenuListener(factorId, anchor, onShow, onDelete))

    popup.show()
}
