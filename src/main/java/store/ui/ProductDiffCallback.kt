/*
 * Diffs Kala lists. Two rows are the same item when their code matches and unchanged when their
 * name matches, so changes to other fields don't cause a rebind.
 */
package store.ui

import androidx.recyclerview.widget.DiffUtil
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala

object ProductDiffCallback : DiffUtil.ItemCallback<Kala>() {
    override fun areContentsTheSame(oldItem: Kala, newItem: Kala): Boolean {
        return oldItem.name == newItem.name
    }

    override fun areItemsTheSame(oldItem: Kala, newItem: Kala): Boolean {
        return oldItem.code == newItem.code
    }
}
