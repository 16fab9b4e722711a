/*
 * Opens a show/delete popup for a product row. The chosen entry is handled by a
 * ProductPopupMenuListener given the same holder, adapter and possibly null product.
 */
package store.ui

import android.view.View
import android.widget.PopupMenu
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala
import com.cyridex.sefaro.R

class ProductMenuListener(
    val holder: ProductViewHolder2,
    val adapter: ProductListAdapter,
    val kala: Kala?
) : View.OnClickListener {
    override fun onClick(view: View) {
        val context = holder.itemView.context
        val popup = PopupMenu(context, view, 0, 0, R.style.popup_menu_style)
        popup.menu.add(context.getString(R.string.show))
        popup.menu.add(context.getString(R.string.delete))
        popup.setOnMenuItemClickListener(ProductPopupMenuListener(holder, adapter, kala))
        popup.show()
    }
}
