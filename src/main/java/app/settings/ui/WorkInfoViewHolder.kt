/*
 * A view holder that keeps the row's data binding so the adapter can set its WorkInfo on bind.
 */
package app.settings.ui

import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.SingleItemBinding as WorkInfoItemBinding

class WorkInfoViewHolder(
    val binding: WorkInfoItemBinding
) : RecyclerView.ViewHolder(binding.root)
