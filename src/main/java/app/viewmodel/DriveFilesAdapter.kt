/*
 * Shows a list of Drive files in a RecyclerView and reports row clicks. Submitted lists are diffed
 * through DriveFileDiffCallback, and each bound row shows the file's name and id. A row's click
 * listener resolves the row's position when it is clicked, not when it is bound, then uses
 * FileClickListener to pass the file at that position to onItemClick.
 */
package app.viewmodel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.callbacks.MultiCaseHandler
import com.cyridex.sefaro.R
import com.google.api.services.drive.model.File

class DriveFilesAdapter(
    onItemClick: MultiCaseHandler
) : ListAdapter<File, DriveFileViewHolder>(DriveFileDiffCallback) {

    /**
     * Assigning MultiCaseHandler here only compiles because it is a subtype of this function type.
     */
    val onItemClick: (File) -> Any? = onItemClick

    override fun onBindViewHolder(holder: DriveFileViewHolder, position: Int) {
        holder.titleView.text = getItem(position).name
        holder.fileIdView.text = getItem(position).id
        // Reads the holder's current position when clicked, then looks up the item.
        holder.itemView.setOnClickListener { v ->
            val currentPosition = holder.bindingAdapterPosition
            // NO_POSITION means the row is no longer tied to an adapter item, for example during
            // removal, so such clicks are dropped.
            if (currentPosition != RecyclerView.NO_POSITION) {
                FileClickListener(this, currentPosition).onClick(v)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DriveFileViewHolder {
        return DriveFileViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.google_drive_file_item, parent, false)
        )
    }
}
