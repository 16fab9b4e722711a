/*
 * Routes a popup menu choice for one Factor to an InvoiceListAdapter. The chosen title is compared
 * with the localized convert, show and delete strings, and the matching callback receives the
 * bound Factor.
 */
package app.ui.shop

import android.content.Context
import android.view.MenuItem
import android.widget.PopupMenu
import com.cyridex.gheyasintegrated.data.source.local.db.model.Factor
import com.cyridex.sefaro.R

class FactorMenuClickListener(
    private val context: Context,
    private val adapter: InvoiceListAdapter,
    private val factor: Factor,
) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.title) {
            context.getString(R.string.convert_to_factor) -> {
                adapter.onConvert(factor)
            }

            context.getString(R.string.show) -> {
                adapter.onShow(factor)
            }

            context.getString(R.string.delete) -> {
                adapter.onDelete?.invoke(factor)
            }
        }
        // false is returned for every item, matched or not, so the click is reported as not
        // consumed.
        return false
    }
}
