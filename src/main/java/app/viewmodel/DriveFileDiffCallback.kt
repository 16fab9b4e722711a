/*
 * Tells a list adapter how to compare Drive files: rows are the same item when ids match, and
 * unchanged when the File objects are equal.
 */
package app.viewmodel

import androidx.recyclerview.widget.DiffUtil
import com.google.api.services.drive.model.File

object DriveFileDiffCallback : DiffUtil.ItemCallback<File>() {
    override fun areContentsTheSame(oldItem: File, newItem: File): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: File, newItem: File): Boolean {
        return oldItem.id == newItem.id
    }
}
