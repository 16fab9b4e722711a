/*
 * Binds Khz_Sandogh cash desks into cashdesk_item rows that show only the name. The more button is
 * wired to PopupMenuClickListener and a row tap to MultiActionClickListener, and both are given
 * the adapter and the bound cash desk.
 */
package app.treasury.ui

import android.view.ViewGroup
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.ui.actions.ActionHandler
import app.ui.actions.PopupMenuClickListener
import app.ui.callbacks.ActionHandler2
import app.ui.callbacks.MultiActionClickListener
import com.cyridex.gheyasintegrated.data.source.local.db.model.Khz_Sandogh
import com.cyridex.sefaro.R

class CashDeskListAdapter(
    val onItemClick: ActionHandler2,
    val onDeleteClick: ActionHandler
) : androidx.recyclerview.widget.ListAdapter<Khz_Sandogh, CashDeskViewHolder>(CashDeskDiffCallback) {

    override fun onBindViewHolder(holder: CashDeskViewHolder, position: Int) {

        val cashDesk = getItem(position)

        holder.name.text = cashDesk.name

        // These listeners are built on every bind, so a recycled holder always acts on the cash
        // desk currently bound to it, never on an earlier one.
        val menuListener = PopupMenuClickListener(holder, this, cashDesk, 1)
        holder.moreButton.setOnClickListener(menuListener)

        val clickListener = MultiActionClickListener(3, this, cashDesk)
        holder.itemView.setOnClickListener(clickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CashDeskViewHolder {
        return CashDeskViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.cashdesk_item, parent, false)
        )
    }
}
