/*
 * Paged adapter of TarafH rows: each bind fills in the name, mobile number, thumbnail or default
 * avatar and a line of labels for the set type flags, and routes row and more-button clicks to the
 * constructor callbacks.
 */
package app.ui.actions

import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH
import com.cyridex.sefaro.R

class SearchResultAdapter(
    val onShowClick: (TarafH) -> Any?,
    val onDeleteClick: ((TarafH) -> Any?)?,
) : PagingDataAdapter<TarafH, CharacterViewHolder>(CharacterDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CharacterViewHolder {
        return CharacterViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.character_list_item, parent, false))
    }

    override fun onBindViewHolder(holder: CharacterViewHolder, position: Int) {
        // getItem gives null for a placeholder that is not yet loaded, and such a row stays
        // unbound.
        val item = getItem(position) ?: return
        val itemView = holder.itemView
        holder.nameView.text = item.name
        holder.phoneView.text = item.mobileNo
        val picThumb = item.picThumb
        if (picThumb == null) {
            holder.imageView.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.avatar))
        } else {
            holder.imageView.setImageBitmap(BitmapFactory.decodeByteArray(picThumb, 0, picThumb.size))
        }

        // Each set flag appends its label followed by the two-character separator, so two set
        // flags give two labels and a trailing separator.
        val sb = StringBuilder()
        if (item.isCustomer) sb.append("مشتری" + "، ")
        if (item.isSupplier) sb.append("تامین کننده" + "، ")
        if (item.isPersonel) sb.append("کارکنان" + "، ")
        if (item.isSeller) sb.append("واسطه" + "، ")
        // Cutting the last two characters removes the trailing separator; every entry is at least
        // seven characters long, so one set flag passes the check and no flags give empty text.
        holder.typeView.text = if (sb.length > 3) sb.removeRange(sb.length - 2 until sb.length).toString() else ""

        val onDelete = onDeleteClick
        // Without a delete callback the more button is hidden, and its listener then invokes
        // nothing.
        holder.moreButton.visibility = if (onDelete == null) View.GONE else View.VISIBLE
        holder.moreButton.setOnClickListener { onDelete?.invoke(item) }
        itemView.setOnClickListener { onShowClick(item) }
    }
}
