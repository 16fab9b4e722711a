/*
 * Lists setting entries from a fixed list as a mix of section headers and clickable rows.
 * getItemViewType maps each entry to 0 or 1 by isHeader, and onCreateViewHolder inflates the
 * matching layout. onBindViewHolder then switches on the holder's own view type, so each cast
 * matches the holder that was built. Titles, descriptions and icons are resource ids resolved
 * through the given context.
 */
package app.ui.shop

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cyridex.gheyasintegrated.data.source.local.db.model.SettingItem
import com.cyridex.sefaro.R

class SettingsAdapter(
    private val context: Context,
    val items: List<SettingItem>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = items.size

    // Headers use view type 0, regular settings rows use 1
    override fun getItemViewType(position: Int): Int {
        return if (items[position].isHeader) 0 else 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val view = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.settings_header_item, parent, false)
            HeaderViewHolder(view)
        } else {
            val view = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.settings_item, parent, false)
            ItemViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, index: Int) {
        // Switching on holder.itemViewType rather than on the item keeps each cast tied to the
        // holder actually created.
        when (holder.itemViewType) {
            0 -> {
                holder as HeaderViewHolder
                // A header reads only its title from the item.
                holder.titleView.text = context.getString(items[index].title)
            }

            1 -> {
                holder as ItemViewHolder
                holder.iconView.setImageResource(items[index].icon)
                holder.titleView.text = context.getString(items[index].title)
                holder.infoView.text = context.getString(items[index].description)

                // Each bind attaches a new listener that holds this adapter and the index, so the
                // index is fixed at bind time.
                holder.itemView.setOnClickListener(AdapterItemClickListener(this, index, 1))
            }
        }

    }

    /**
     * Row holder with the icon, title and info views from settings_item.
     */
    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val iconView: ImageView = view.findViewById(R.id.img_title)
        val titleView: TextView = view.findViewById(R.id.txt_title)
        val infoView: TextView = view.findViewById(R.id.txt_info)
    }

    /**
     * Header holder with its single title view from settings_header_item.
     */
    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView = view.findViewById(R.id.text)
    }

}
