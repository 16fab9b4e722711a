package app.ui.actions

import androidx.recyclerview.widget.r_2
import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH

/**
 * a treats two rows as equal when their names match; b does so when their codes match.
 */
object CharacterDiffCallback : r_2.e_2<TarafH>() {
    override fun a(oldItem: TarafH, newItem: TarafH): Boolean {
        return oldItem.name == newItem.name
    }

    override fun b(oldItem: TarafH, newItem: TarafH): Boolean {
        return oldItem.code == newItem.code
    }
}
