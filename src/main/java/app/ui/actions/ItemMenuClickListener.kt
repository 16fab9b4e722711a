/*
 * Opens a popup menu when a row's menu button is clicked and serves two lists, chosen by kind.
 * Kind 0 treats owner, extra and item as a CharacterViewHolder, a CharacterListAdapter2 and a
 * TarafH, and hands menu choices to MenuItemClickHandler. Any other kind treats them as an
 * InvoiceListAdapter, a Context and a Factor, and hands choices to FactorMenuClickListener.
 */
package app.ui.actions

import android.content.Context
import android.view.View
import android.widget.PopupMenu
import app.ui.shop.FactorMenuClickListener
import app.ui.shop.InvoiceListAdapter
import com.cyridex.gheyasintegrated.data.source.local.db.model.Factor
import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH
import com.cyridex.sefaro.R
import java.io.Serializable

/**
 * What owner and extra must be depends on kind; the casts in onClick throw ClassCastException when
 * the arguments do not match it.
 */
class ItemMenuClickListener(
    private val owner:       Any,     // holder  یا adapter
    private val extra:       Any,     // adapter یا context
    private val item:        Serializable,
    private val kind:        Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            // ---------- مورد A ----------
            0 -> {
                val holder   = owner as CharacterViewHolder
                val adapter2 = extra as CharacterListAdapter2
                val taraf    = item  as TarafH

                val popup = PopupMenu(holder.itemView.context, view, 0, 0,
                    R.style.popup_menu_style)
                // These titles must equal the strings MenuItemClickHandler compares menuItem.title
                // against, since it dispatches by title text.
                popup.menu.add("نمایش")
                popup.menu.add("حذف")
                popup.setOnMenuItemClickListener(MenuItemClickHandler(adapter2, taraf, 0))
                popup.show()
            }

            // ---------- مورد B ----------
            else -> {
                val adapter = owner  as InvoiceListAdapter
                val context = extra  as Context
                val factor  = item   as Factor

                val popup = PopupMenu(context, view, 0, 0, R.style.popup_menu_style)
                // The conversion entry is added only when state equals 17, and it then comes first
                // in the menu.
                if (factor.state == 17)
                    popup.menu.add(context.getString(R.string.convert_to_factor))

                popup.menu.apply {
                    add(context.getString(R.string.show))
                    add(context.getString(R.string.delete))
                }
                popup.setOnMenuItemClickListener(FactorMenuClickListener(context, adapter, factor))
                popup.show()
            }
        }
    }
}
