package app.ui.actions

import androidx.recyclerview.widget.DiffUtil
import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH

/**
 * a treats two rows as equal when they are the same instance (TarafH has no equals); b does so when their codes match.
 */
object CharacterDiffCallback : DiffUtil.ItemCallback<TarafH>() {
    override fun areContentsTheSame(oldItem: TarafH, newItem: TarafH): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: TarafH, newItem: TarafH): Boolean {
        return oldItem.code == newItem.code
    }
}
