package app.treasury.ui

import com.cyridex.gheyasintegrated.data.source.local.db.model.BANK

/**
 * Only name and code are compared; other fields play no part.
 */
object BankDiffCallback :
    androidx.recyclerview.widget.DiffUtil.ItemCallback<BANK>() {
    override fun areContentsTheSame(oldItem: BANK, newItem: BANK): Boolean {
        return oldItem.name == newItem.name
    }

    override fun areItemsTheSame(oldItem: BANK, newItem: BANK): Boolean {
        return oldItem.code == newItem.code
    }
}
