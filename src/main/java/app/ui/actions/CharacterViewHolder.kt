/*
 * Holds the views of one character_list_item row, looked up once when the holder is created, so
 * CharacterListAdapter2 can set the name, phone, role text, image and more button on each bind.
 */
package app.ui.actions

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyridex.sefaro.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView

class CharacterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val nameView: TextView = itemView.findViewById(R.id.name)!!
    val phoneView: TextView = itemView.findViewById(R.id.phone)!!

    val typeView: TextView = itemView.findViewById(R.id.type)!!
    val imageView: ShapeableImageView = itemView.findViewById(R.id.image)!!
    val moreButton: MaterialButton = itemView.findViewById(R.id.more)!!

}
