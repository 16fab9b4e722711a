/*
 * Shows a list of Kala_Grp records in a RecyclerView and diffs updates with GroupDiffCallback.
 * Each row is inflated from DefineItemTwoLinesBinding and shows the group's name with its icon
 * area hidden. The row click and the more-button click go to listener objects that carry the two
 * callbacks given to the constructor.
 */
package store.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala_Grp
import com.cyridex.sefaro.databinding.DefineItemTwoLinesBinding

class KalaGroupAdapter(
    onItemClick: (Kala_Grp) -> Unit,
    onItemDelete: (Kala_Grp) -> Unit
) : ListAdapter<Kala_Grp, KalaGroupViewHolder>(
    GroupDiffCallback
) {
    val onItemClick = onItemClick
    val onItemDelete = onItemDelete

    /**
     * Each bind creates new listeners that capture the current group, so a recycled holder never
     * acts on the item it showed before.
     */
    override fun onBindViewHolder(holder: KalaGroupViewHolder, position: Int) {
        val group: Kala_Grp = getItem(position)
        val binding = holder.binding
        binding.txtName.text = group.name
        // The icon area is hidden on every bind, so a recycled row never shows an icon.
        binding.linIcon.visibility = View.GONE
        binding.root.setOnClickListener(
            GroupItemClickListener(
                onItemClick,
                group,
                0
            )
        )
        binding.imgMore.setOnClickListener(
            GroupItemMenuListener(
                holder,
                onItemClick,
                group,
                onItemDelete
            )
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): KalaGroupViewHolder {
        val binding = DefineItemTwoLinesBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return KalaGroupViewHolder(
            binding
        )
    }
}
