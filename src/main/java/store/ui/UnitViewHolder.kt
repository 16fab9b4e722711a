/*
 * Caches a unit row's name, decimal count and more button views; each lookup asserts non-null, so
 * a missing id throws at construction.
 */
package store.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.cyridex.sefaro.R
import com.google.android.material.button.MaterialButton

class UnitViewHolder(view:View): ViewHolder(view)
{
    val nameView: TextView = view.findViewById(R.id.name)!!
    val decimalCountView: TextView = view.findViewById(R.id.decimal_count)!!
    val moreButton: MaterialButton = view.findViewById(R.id.more)!!
}
