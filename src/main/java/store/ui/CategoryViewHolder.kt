/*
 * Caches the title and checkbox views of a category row; the non-null assertions throw at
 * construction if the layout lacks either id.
 */
package store.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.cyridex.sefaro.R
import com.google.android.material.checkbox.MaterialCheckBox

class CategoryViewHolder(view: View) : ViewHolder(view) {
    val titleView:TextView = view.findViewById(R.id.title)!!
    val checkBox: MaterialCheckBox = view.findViewById(R.id.checkbox)!!
}
