/*
 * Adapts a list of IrBank entries to rows that each show an icon and a title, using the
 * simple_item_with_icon layout. A recycled row is reused when the list passes one in, and a new
 * row is inflated only when it does not.
 */
package app.util

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView

import com.cyridex.sefaro.R

import app.treasury.model.IrBank
class ItemAdapter// Constructor to initialize the adapter

    (context: Context, items: MutableList<IrBank?>) :
        ArrayAdapter<IrBank?>(context, R.layout.simple_item_with_icon, items) {
        private val inflater: LayoutInflater = LayoutInflater.from(context)

        public override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {


            var itemView = convertView


            if (itemView == null) {
                // Passing parent with attach false applies the parent's layout params without
                // adding the row to the parent yet.
                itemView = inflater.inflate(R.layout.simple_item_with_icon, parent, false)
            }


            val item = getItem(position)


            val icon: ImageView = itemView!!.findViewById(R.id.icon)
            val text: TextView = itemView.findViewById(R.id.text)


            // Every entry and its iconRes must be non-null, or the !! throws a
            // NullPointerException while the list is drawn.
            icon.setImageResource(item?.iconRes!!)
            text.setText(item.title)

            return itemView
        }
}
