/*
 * Opens the item menu for the treasury row at a fixed position. The item is read from the adapter
 * when the click happens, and if nothing is loaded there, sanadCode 0 is passed.
 */
package app.ui.shop

import android.view.View

class TreasuryItemMenuClickListener(
    private val adapter: TreasuryEventBinder,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        showFactorMenu(
            adapter.getItemAt(position)?.sanadCode ?: 0L,
            view,
            adapter.onItemClick ,
            adapter.onItemMenuClick
        )
    }
}
