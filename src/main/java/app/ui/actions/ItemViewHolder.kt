/*
 * Caches one row's name text, background layout and delete icon when the holder is created; a
 * layout missing any of these ids throws NullPointerException.
 */
package app.ui.actions

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.cyridex.sefaro.R

class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val nameView: TextView = view.findViewById(R.id.txt_name)!!
    val backgroundLayout: LinearLayout = view.findViewById(R.id.lin_background)!!
    val deleteButton: AppCompatImageView = view.findViewById(R.id.img_delete)!!
}
