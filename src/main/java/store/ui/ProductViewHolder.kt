/*
 * Caches the image, name, sub-text, checkbox and delete views of a product row, for adapters that
 * hide the parts they skip; a missing id throws when the holder is built.
 */
package store.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.cyridex.sefaro.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.imageview.ShapeableImageView

class ProductViewHolder(view: View) : ViewHolder(view) {
    val imageView: ShapeableImageView = view.findViewById(R.id.image)!!
    val nameView: TextView = view.findViewById(R.id.name)!!
    val factorDateView: TextView = view.findViewById(R.id.sub_text)!!
    val checkBox: MaterialCheckBox = view.findViewById(R.id.checkbox)!!
    val deleteButton: MaterialButton = view.findViewById(R.id.delete)!!
}
