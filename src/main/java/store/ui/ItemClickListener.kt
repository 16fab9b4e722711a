/*
 * Shared click handler that picks an owner type and an item type by mode and forwards the click;
 * owner and item are cast at click time, so a wrong pairing throws ClassCastException.
 */
package store.ui

import android.view.View
import app.treasury.ui.ChequebookAdapter
import app.ui.shop.CartAdapter
import app.treasury.model.TreasuryArticle
import com.example.fullmodulelist.ModuleListAdapter as FullModuleItemListAdapter
import com.example.fullmodulelist.FullModuleItemListModel
import com.cyridex.gheyasintegrated.data.source.local.db.model.DASTACHAK
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala
import com.cyridex.gheyasintegrated.data.source.local.db.model.ProductPrice
import java.io.Serializable

class ItemClickListener(
    private val owner: Any,
    private val item: Serializable,
    private val mode:Int
): View.OnClickListener {
    override fun onClick(view: View) {
        when(mode) {
            0->(owner as KalaAdapter).onItemClick(item as Kala)

            1->{(owner as ChequebookAdapter).onItemClick(item as DASTACHAK)}
            2-> {
                (owner as FullModuleItemListAdapter).apply {
                    // Mode 2 looks up the adapter's own entry with the clicked code and passes
                    // that entry on; with no match, or with no listener set, nothing is called.
                    itemListener?.onSelect(items.find {model-> model.code == (item as FullModuleItemListModel).code }
                        ?: return)
                }
            }
            3-> {
                (owner as CartAdapter).apply {
                    onDeleteClick(item as ProductPrice)
                    // Deleting changes the cart, so every row is rebound.
                    notifyDataSetChanged()
                }
            }
            else -> {
                (owner as (TreasuryArticle) -> Unit)(item as TreasuryArticle)
            }
        }
    }
}
