/*
 * Shows audience groups as two-line list rows inflated from item_two_line. ListAdapter diffs new
 * lists with AudienceGroupDiffCallback. Tapping a row passes the group's Code to onEdit, and its
 * delete button passes it to onDelete.
 */
package app.ui.actions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cyridex.gheyasintegrated.data.source.remote.obj.AudienceGroup
import com.cyridex.sefaro.R

class AudienceGroupAdapter(
    val onEdit: (Long) -> Unit,
    val onDelete: (Long) -> Unit
) : ListAdapter<AudienceGroup, RecyclerView.ViewHolder>(AudienceGroupDiffCallback) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only returns ItemViewHolder.
        val viewHolder = holder as ItemViewHolder

        val group = getItem(position)
        viewHolder.nameView.text = group.Name
        // The background layout is hidden on every bind, so recycled rows never show it.
        viewHolder.backgroundLayout.visibility = View.GONE

        viewHolder.itemView.setOnClickListener {
            // Listeners are set again on each bind so a recycled row reports its current group; !!
            // throws if Code is null.
            onEdit(group.Code!!)
        }

        viewHolder.deleteButton.setOnClickListener {
            onDelete(group.Code!!)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_two_line, parent, false)
        return ItemViewHolder(itemView)
    }
}
