/*
 * Shows page types as two-line rows, with the name above the size and a premium icon when the type
 * is premium. The diff callback passed in decides which rows change.
 */
package app.pdf

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cyridex.gheyasintegrated.data.source.local.db.model.PageType
import com.cyridex.sefaro.databinding.DefineItemTwoLinesBinding

class PdfPageAdapter(diffCallback: DiffUtil.ItemCallback<PageType>) :
    ListAdapter<PageType, PdfPageAdapter.PageViewHolder>(diffCallback) {

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        val pageType = getItem(position)
        holder.binding.txtName.text = pageType.Name
        holder.binding.txtCode.text = pageType.size
        holder.binding.linIcon.visibility = if (pageType.premium) View.VISIBLE else View.GONE
        // The more icon is hidden on every row, whatever the type.
        holder.binding.imgMore.visibility = View.GONE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
        val binding = DefineItemTwoLinesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The inflated layout's params are replaced so each row fills its parent both ways.
        // ViewPager2 rejects pages that do not fill it, so this is needed if the adapter backs
        // one.
        binding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return PageViewHolder(binding)
    }

    class PageViewHolder(val binding: DefineItemTwoLinesBinding) : RecyclerView.ViewHolder(binding.root)
}
