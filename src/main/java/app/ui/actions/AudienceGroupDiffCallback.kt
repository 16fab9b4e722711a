/*
 * Lets DiffUtil compare AudienceGroup rows: Code decides whether two rows are the same item, and a
 * row is redrawn only when its Name, Code or Summary differ.
 */
package app.ui.actions

import androidx.recyclerview.widget.DiffUtil
import com.cyridex.gheyasintegrated.data.source.remote.obj.AudienceGroup

object AudienceGroupDiffCallback : DiffUtil.ItemCallback<AudienceGroup>() {
    override fun areItemsTheSame(oldItem: AudienceGroup, newItem: AudienceGroup): Boolean {
        return oldItem.Code == newItem.Code
    }

    override fun areContentsTheSame(oldItem: AudienceGroup, newItem: AudienceGroup): Boolean {
        return oldItem.Name == newItem.Name &&
                oldItem.Code == newItem.Code &&
                oldItem.Summary == newItem.Summary
    }
}
