/*
 * Shows a fixed list of ClassicAdapterItem rows in RecyclerView rows inflated from list_item. Each
 * row has a title, a description and an optional icon. The list is given at construction and is
 * not changed here, so getItemCount and binding index the same list. Tapping a row passes its
 * title and description to the caller's callback as one pair.
 */
package app.ui.shop

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyridex.sefaro.R

class ClassicAdapter(private val items: List<ClassicAdapterItem>, private val onItemClick: (pair: Pair<String, String>) -> Unit) : RecyclerView.Adapter<ClassicAdapter.ClassicViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ClassicViewHolder, position: Int) {
        holder.titleView.text = items[position].title
        holder.descriptionView.text = items[position].description
        // The icon is shown and set only when image is non-null. With null, the icon is cleared.
        items[position].image?.let {
            holder.imageView.visibility = View.VISIBLE
            holder.imageView.setImageResource(it)
            // The icon is tinted with the secondary text colour, so the drawable's own colours do
            // not show.
            holder.imageView.setColorFilter(
                holder.itemView.context.getColor(R.color.secondaryTextColor),
            )
        } ?: run {
            holder.imageView.setImageDrawable(null)
            holder.imageView.clearColorFilter()
        }
        // The listener reads the item through the position captured at bind time and sends the
        // title first and the description second.
        holder.itemView.setOnClickListener {
            onItemClick(items[position].title to items[position].description)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClassicViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item, parent, false)
        return ClassicViewHolder(view)
    }

    class ClassicViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val titleView: TextView = view.findViewById(R.id.txt_line_one_view)
        val descriptionView: TextView = view.findViewById(R.id.txt_line_two_view)
        val imageView: ImageView = view.findViewById(R.id.image)
    }
}
