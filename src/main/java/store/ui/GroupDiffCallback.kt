/*
 * Diffs Kala_Grp rows: a row is the same row when names match, and unchanged only when both code
 * and name match.
 */
package store.ui

import androidx.recyclerview.widget.DiffUtil
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala_Grp

object GroupDiffCallback : DiffUtil.ItemCallback<Kala_Grp>() {
    override fun areItemsTheSame(oldItem: Kala_Grp, newItem: Kala_Grp): Boolean {
        return oldItem.name == newItem.name
    }

    override fun areContentsTheSame(oldItem: Kala_Grp, newItem: Kala_Grp): Boolean {
        return oldItem.code == newItem.code && oldItem.name == newItem.name
    }
}
