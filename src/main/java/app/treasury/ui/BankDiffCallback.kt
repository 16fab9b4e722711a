package app.treasury.ui

import com.cyridex.gheyasintegrated.data.source.local.db.model.BANK

/**
 * Items are matched by code. BANK has no equals, so contents compare by identity and reloaded rows always rebind.
 */
object BankDiffCallback :
    androidx.recyclerview.widget.DiffUtil.ItemCallback<BANK>() {
    override fun areContentsTheSame(oldItem: BANK, newItem: BANK): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: BANK, newItem: BANK): Boolean {
        return oldItem.code == newItem.code
    }
}
