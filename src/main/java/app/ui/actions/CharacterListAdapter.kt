/*
 * Binds TarafH rows into character_list_item views for a RecyclerView, with list updates diffed by
 * CharacterDiffCallback: two rows are the same item when their codes match and have the same
 * content when == holds. Each bind fills the name, phone and thumbnail on the main dispatcher. It
 * also wires the overflow button and the row tap to listeners that receive this adapter and the
 * row, so they can reach onShowClick and onDeleteClick.
 */
package app.ui.actions

import android.view.ViewGroup
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ListAdapter
import app.ui.callbacks.MultiActionClickListener
import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH
import com.cyridex.sefaro.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CharacterListAdapter(
    val onShowClick: (TarafH) -> Unit,
    val onDeleteClick: (TarafH) -> Unit,
) : ListAdapter<TarafH, CharacterViewHolder>(CharacterDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CharacterViewHolder {
        // Inflated with attachToRoot false because RecyclerView attaches the holder's view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.character_list_item, parent, false)
        return CharacterViewHolder(view!!)
    }

    override fun onBindViewHolder(holder: CharacterViewHolder, position: Int) {
        val tarafH = getItem(position)
        CoroutineScope(Dispatchers.Main).launch {
            holder.nameView.text = tarafH.name
            holder.phoneView.text = tarafH.mobileNo
            val itemView = holder.itemView
            // A row with no thumbnail bytes gets the avatar drawable; otherwise the whole byte
            // array is decoded.
            if (tarafH.picThumb == null) {
                holder.imageView.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(itemView.context, R.drawable.avatar))
            } else {
                holder.imageView.setImageBitmap(BitmapFactory.decodeByteArray(tarafH.picThumb, 0, tarafH.picThumb.size))
            }
            // role flags are read but not shown
            tarafH.isCustomer
            tarafH.isSupplier
            tarafH.isPersonel
            tarafH.isSeller

            holder.moreButton.setOnClickListener(PopupMenuClickListener(holder, this@CharacterListAdapter, tarafH, 0))

            itemView.setOnClickListener(MultiActionClickListener(1, this@CharacterListAdapter, tarafH))
        }
    }
}
