package app.ui.actions

import androidx.recyclerview.widget.DiffUtil
import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH

/**
 * a treats two rows as equal when their names match; b does so when their codes match.
 */
object CharacterDiffCallback : DiffUtil.ItemCallback<TarafH>() {
    override fun areContentsTheSame(oldItem: TarafH, newItem: TarafH): Boolean {
        return oldItem.name == newItem.name
    }

    override fun areItemsTheSame(oldItem: TarafH, newItem: TarafH): Boolean {
        return oldItem.code == newItem.code
    }
}
