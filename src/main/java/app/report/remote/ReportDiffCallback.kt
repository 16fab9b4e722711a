/*
 * Tells ListAdapter how to diff download states: two rows are the same item when their reports are
 * equal, and a row is redrawn when any field of the data class differs.
 */
package app.report.remote

import androidx.recyclerview.widget.DiffUtil

class ReportDiffCallback : DiffUtil.ItemCallback<ReportDownloadState>() {
    override fun areItemsTheSame(oldItem: ReportDownloadState, newItem: ReportDownloadState): Boolean {
        return oldItem.report == newItem.report
    }

    override fun areContentsTheSame(oldItem: ReportDownloadState, newItem: ReportDownloadState): Boolean {
        return oldItem == newItem
    }
}
