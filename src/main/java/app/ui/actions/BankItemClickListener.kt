/*
 * Forwards a click by kind: kind 1 casts owner to BankListAdapter and item to BANK and calls
 * onItemClick, and other kinds ignore the click.
 */
package app.ui.actions

import android.view.View
import app.treasury.ui.BankListAdapter
import com.cyridex.gheyasintegrated.data.source.local.db.model.BANK

class BankItemClickListener(
    private val owner: Any,
    private val item: Any,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            1 -> (owner as BankListAdapter).onItemClick(item as BANK)
        }
    }
}
