/*
 * Shows one row per ReportDownloadState and maps each state's flags onto a progress ring, a
 * percentage label and a Lottie tick. ReportDiffCallback decides which rows match and which
 * changed, so callers submit whole lists and only changed rows are rebound. Row clicks pass the
 * row's report to the onClick lambda supplied by the owner.
 */
package app.report.remote

import android.view.LayoutInflater
import app.report.RemoteReport as Report
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.cyridex.sefaro.R
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textview.MaterialTextView

class ReportListAdapter(
    private val onClick: (Report) -> Unit
) : ListAdapter<ReportDownloadState, ReportListAdapter.ReportViewHolder>(ReportDiffCallback()) {

    class ReportViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ShapeableImageView = view.findViewById(R.id.image)
        val title: MaterialTextView = view.findViewById(R.id.text)
        val progressBar: CircularProgressIndicator = view.findViewById(R.id.progress_bar)
        val tick: LottieAnimationView = view.findViewById(R.id.tick)
        val percentage: MaterialTextView = view.findViewById(R.id.percentage)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportViewHolder {
        return ReportViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.remote_report_item, parent, false))
    }

    override fun onBindViewHolder(holder: ReportViewHolder, position: Int) {
        val item = getItem(position)
        val report = item.report

        holder.title.text = report.title
        holder. image.setImageResource(report.imageRes)

        // Progress Visibility Logic
        holder.progressBar.isVisible = item.isDownloading
        holder.progressBar.isIndeterminate=item.isIndeterminate
        // Progress is set even while the ring is hidden or indeterminate, so the value is already
        // in place when the flags change.
        holder.progressBar.progress = item.progress
        // Show percentage text only if we are not in the infinite loading state
        holder.percentage.isVisible = item.isDownloading && !item.isIndeterminate
        // For example, a progress of 42 shows as "42%".
        holder.percentage.text = "${item.progress}%"
        holder.tick.isVisible = item.isCompleted
        // Holders are recycled, so the else branch stops and rewinds the tick so a reused row does
        // not keep another report's finished animation.
        if (item.isCompleted){
            holder.tick.playAnimation()
        }else{
            holder.tick.cancelAnimation()
            holder.tick.progress = 0F
        }
        // Ignore clicks while the report is downloading
        holder.itemView.setOnClickListener{
            // The item is captured when the row is bound, so a new state only affects this check
            // after the row is bound again.
            if (!item.isDownloading)onClick(report)
        }
    }
}
