/*
 * Shows cheque books as two-line rows, with the name above the bank name, in a ListAdapter. Its
 * diff callback lets a submitted list update only the rows that changed. Tapping a row goes to
 * ItemClickListener. The more icon opens a delete confirmation whose positive button goes to
 * DialogClickListener.
 */
package app.treasury.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.database.DatabaseHelper
import com.cyridex.gheyasintegrated.data.source.local.db.model.DASTACHAK
import com.cyridex.sefaro.R
import com.cyridex.sefaro.databinding.DefineItemTwoLinesBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import store.ui.DialogClickListener
import store.ui.ItemClickListener

class ChequebookAdapter(
    val bll: DatabaseHelper,
    val onItemClick: (DASTACHAK) -> Any?,
    val onDelete: (DASTACHAK) -> Any?
) : ListAdapter<DASTACHAK, ChequebookAdapter.ChequebookViewHolder>(ChequebookDiffCallback) {

    /**
     * Passes the row to onDelete. The adapter never drops the row itself, so the list changes only
     * when a new list is submitted.
     */
    fun onDialogConfirm(item: DASTACHAK) {
        onDelete(item)
    }

    override fun onBindViewHolder(holder: ChequebookViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.binding
        binding.txtName.text = item.name
        binding.txtCode.text = item.v_BankName
        // Cheque book rows hide the icon area of the shared two-line layout.
        binding.linIcon.visibility = View.GONE
        binding.root.setOnClickListener(ItemClickListener(this, item, 1))
        binding.imgMore.setOnClickListener {
            // The dialog shows the row's name as its message; cancel only dismisses it.
            MaterialAlertDialogBuilder(it.context)
                .setTitle(R.string.delete)
                .setMessage(item.name)
                .setPositiveButton(R.string.yes, DialogClickListener(this, item, 1))
                .setNegativeButton(R.string.cancel, null)
                .show()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChequebookViewHolder {
        // attachToParent is false because RecyclerView attaches the row itself; the parent only
        // supplies layout params.
        return ChequebookViewHolder(DefineItemTwoLinesBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    class ChequebookViewHolder(val binding: DefineItemTwoLinesBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Rows match by code and are redrawn when the name or the bank name changes, the two texts
     * each row shows.
     */
    object ChequebookDiffCallback : DiffUtil.ItemCallback<DASTACHAK>() {
        override fun areItemsTheSame(oldItem: DASTACHAK, newItem: DASTACHAK): Boolean = oldItem.code == newItem.code

        override fun areContentsTheSame(oldItem: DASTACHAK, newItem: DASTACHAK): Boolean =
            oldItem.name == newItem.name && oldItem.v_BankName == newItem.v_BankName
    }
}
