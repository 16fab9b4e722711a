/*
 * Lists units with their name and decimal count; a row tap goes to UnitClickListener and the more
 * button to MoreButtonClickListener, while MenuItemClickListener in mode 0 calls this adapter's
 * onEdit and onDelete.
 */
package store.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.onlinelogin.UnitClickListener
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala_Unit
import com.cyridex.sefaro.R

class UnitAdapter(val onEdit:(Kala_Unit) -> Unit,val onDelete:(Kala_Unit) -> Unit):ListAdapter<Kala_Unit,ViewHolder>(
    UnitDiffCallback){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v: View = LayoutInflater.from(parent.context).inflate(R.layout.unit_list_item, parent, false)
        return UnitViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder as UnitViewHolder
        val item = getItem(position)
        holder.nameView.text = item.name
        // A null decimal count shows as "---".
        val t = "تعداد اعشار: ${item.v_DecimalCount ?: "---"}"
        holder.decimalCountView.text = t
        holder.itemView.setOnClickListener(UnitClickListener(1,this,item))
        holder.moreButton.setOnClickListener(MoreButtonClickListener(holder,this,item))
    }
}
