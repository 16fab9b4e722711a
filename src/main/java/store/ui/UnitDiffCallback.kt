/*
 * Diffs unit rows: the same row when names match, unchanged when the two objects are equal by
 * equals.
 */
package store.ui

import androidx.recyclerview.widget.DiffUtil
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala_Unit

object UnitDiffCallback : DiffUtil.ItemCallback<Kala_Unit>(){
    override fun areItemsTheSame(oldItem: Kala_Unit, newItem: Kala_Unit): Boolean {
        return oldItem.name == newItem.name
    }

    override fun areContentsTheSame(oldItem: Kala_Unit, newItem: Kala_Unit): Boolean {
        return oldItem == newItem
    }

}
