/*
 * A RecyclerView list adapter that shows WorkManager job info, one row per WorkInfo. Each row is
 * inflated from the work_info_item layout with data binding, and binding a row sets its WorkInfo
 * variable. The diff callback passed in decides which list changes become item updates.
 */
package app.settings.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.work.WorkInfo

import app.ui.binding.SingleItemBinding as WorkInfoItemBinding

import com.cyridex.sefaro.R

class WorkInfoAdapter(diffCallback: DiffUtil.ItemCallback<WorkInfo>) : ListAdapter<WorkInfo, WorkInfoViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WorkInfoViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<WorkInfoItemBinding>(
            layoutInflater,
            R.layout.work_info_item,
            parent,
            false
        )
        return WorkInfoViewHolder(binding)
    }

    override fun onBindViewHolder(holder: WorkInfoViewHolder, position: Int) {
        val currentItem = getItem(position)
        holder.binding.setWorkInfo(currentItem)
    }
}
