/*
 * Binds BANK rows into banks_list_item views, with BankDiffCallback deciding what changed. A row
 * tap goes to BankItemClickListener and the more button goes to AudienceGroupMenuListener, and
 * both are given the adapter and the bound bank.
 */
package app.treasury.ui

import android.view.ViewGroup
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.treasury.model.IrBank
import app.ui.actions.AudienceGroupMenuListener
import app.ui.actions.BankItemClickListener
import com.cyridex.gheyasintegrated.data.source.local.db.model.BANK
import com.cyridex.sefaro.R

class BankListAdapter(
    val onItemClick: (BANK) -> Unit,
    val onEditClick: (BANK) -> Unit,
    val onDeleteClick: (BANK) -> Unit
) : androidx.recyclerview.widget.ListAdapter<BANK, BankViewHolder>(BankDiffCallback) {

    override fun onBindViewHolder(holder: BankViewHolder, position: Int) {
        val bankItem = getItem(position)
        holder.title.text = bankItem.name
        // A missing account or card number shows as three dashes rather than an empty field.
        holder.accountNumber.text = bankItem.accountNo ?: "---"
        holder.creditCardNumber.text = bankItem.creditCardNo ?: "---"

        // Listeners are rebuilt on every bind, so a recycled holder acts on the bank now bound to
        // it.
        holder.itemView.setOnClickListener(BankItemClickListener(this, bankItem, 1))

        // The icon comes from the IrBank entry whose code equals irBankCode, and setImageResource
        // is skipped when no entry matches.
        val bank = IrBank.entries.find { it.code == bankItem.irBankCode }
        bank?.iconRes?.let { holder.image.setImageResource(it) }

        val audienceGroupMenuListener = AudienceGroupMenuListener(holder, this, bankItem, 1)
        holder.moreButton.setOnClickListener(audienceGroupMenuListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BankViewHolder {
        val from =
            LayoutInflater.from(parent.context).inflate(R.layout.banks_list_item, parent, false)
        return BankViewHolder(from)
    }
}
