/*
 * Diff rules for WorkInfo lists: items match by work id, and a matched item counts as changed only
 * when its state differs, so changes to other fields cause no rebind.
 */
package app.settings.ui

import androidx.recyclerview.widget.DiffUtil
import androidx.work.WorkInfo

object WorkInfoDiffCallback : DiffUtil.ItemCallback<WorkInfo>() {
    override fun areItemsTheSame(
        oldItem: WorkInfo,
        newItem: WorkInfo
    ): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(
        oldItem: WorkInfo,
        newItem: WorkInfo
    ): Boolean = oldItem.state == newItem.state
}
