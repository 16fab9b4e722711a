/*
 * Diffs cash desk rows for a list. Rows with the same code are the same item, and a row is redrawn
 * only when its name changes.
 */
package app.treasury.ui

import androidx.recyclerview.widget.DiffUtil
import com.cyridex.gheyasintegrated.data.source.local.db.model.Khz_Sandogh

object CashDeskDiffCallback : DiffUtil.ItemCallback<Khz_Sandogh>() {
    override fun areItemsTheSame(oldItem: Khz_Sandogh, newItem: Khz_Sandogh): Boolean {
        return oldItem.code == newItem.code
    }

    override fun areContentsTheSame(oldItem: Khz_Sandogh, newItem: Khz_Sandogh): Boolean {
        return oldItem.name == newItem.name
    }
}
