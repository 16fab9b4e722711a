/*
 * Tells ListAdapter how to diff Factor lists: rows are the same item when insertTime matches and
 * unchanged when code matches, so other field changes cause no rebind.
 */
package app.ui.shop

import androidx.recyclerview.widget.DiffUtil
import com.cyridex.gheyasintegrated.data.source.local.db.model.Factor

object FactorDiffCallback : DiffUtil.ItemCallback<Factor>() {

    override fun areItemsTheSame(oldItem: Factor, newItem: Factor): Boolean {
        return oldItem.insertTime == newItem.insertTime
    }

    override fun areContentsTheSame(oldItem: Factor, newItem: Factor): Boolean {
        return oldItem.code == newItem.code
    }
}
