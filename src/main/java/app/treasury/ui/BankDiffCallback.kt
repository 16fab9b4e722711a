package app.treasury.ui

import com.cyridex.gheyasintegrated.data.source.local.db.model.BANK

/**
 * Only name and code are compared; other fields play no part.
 */
object BankDiffCallback :
    androidx.recyclerview.widget.r_2.e_2<BANK>() {
    override fun a(oldItem: BANK, newItem: BANK): Boolean {
        return oldItem.name == newItem.name
    }

    override fun b(oldItem: BANK, newItem: BANK): Boolean {
        return oldItem.code == newItem.code
    }
}
