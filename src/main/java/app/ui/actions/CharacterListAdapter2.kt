/*
 * Binds each TarafH in the adapter's list to a CharacterViewHolder row, showing name, mobile
 * number, a thumbnail or a fallback avatar, and the joined role labels. Clicking a row goes to
 * ItemClickListener. The more button opens an ItemMenuClickListener popup with kind 0, and
 * MenuItemClickHandler later sends the chosen entry back to this adapter's onEditClick or
 * onDeleteClick. A null onDeleteClick hides the more button on every row.
 */
package app.ui.actions

import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH
import com.cyridex.sefaro.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CharacterListAdapter2(val onEditClick: (TarafH) -> Unit, val onDeleteClick: ((TarafH) -> Unit)?) :  ListAdapter<TarafH, CharacterViewHolder>(CharacterDiffCallback) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CharacterViewHolder {
        return CharacterViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.character_list_item, parent, false))
    }

    override fun onBindViewHolder(holder: CharacterViewHolder, position: Int) {
        val item = getItem(position)
        // The binding runs in a coroutine launched on the Main dispatcher, so the views are
        // updated on the UI thread rather than inside this call.
        CoroutineScope(Dispatchers.Main).launch {
            val itemView  = holder.itemView
            holder.nameView .text = item.getName()
            holder.phoneView.text = item.getMobileNo()
            val d = item.getPicThumb()

            // A null thumbnail falls back to the avatar drawable; otherwise the whole byte array
            // is decoded into a bitmap.
            if(d==null)
            holder .imageView.setImageDrawable( ContextCompat.getDrawable(itemView.context,R.drawable.avatar))
            else  holder .imageView.setImageBitmap(BitmapFactory.decodeByteArray(d, 0, d!!.size))

            val sb = StringBuilder()

            // Each flag that holds appends its label plus a comma and a space, in the order of
            // these four checks.
            if(item!!.getIsCustomer() ) sb .append("مشتری" +"، ")
            if(item!!.getIsSupplier() )sb .append("تامین کننده" +"، ")
            if(item!!.getIsPersonel()!!)sb .append("کارکنان" +"، ")
            if(   item!!.getIsSeller()!!)  sb .append("واسطه" +"، ")

            // drop the trailing separator
            if(sb.length>3)
                // Each label ends with a two-character separator, so removing the last two
                // characters strips it: a five-letter label gives length 7, above 3, leaving just
                // the label.
                holder.typeView.text =  sb.removeRange(sb.length - 2 until sb.length).toString()
            else holder.typeView.text = ""
            // The more button is shown only when a delete callback was supplied.
            holder
                .moreButton
                .visibility=if(onDeleteClick==null) View.GONE else View.VISIBLE
            holder .moreButton .setOnClickListener(
                ItemMenuClickListener(
                    holder, this@CharacterListAdapter2, item, 0
                )
            )
            itemView .setOnClickListener(ItemClickListener(this@CharacterListAdapter2, item))

        }
    }

}
