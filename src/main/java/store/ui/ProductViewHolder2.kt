/*
 * Looks up the image, title, category and more-button views of the product layout once, when the
 * holder is created, so binding doesn't search for them again. Each lookup throws if its id is
 * missing from the inflated view.
 */
package store.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.cyridex.sefaro.R

class ProductViewHolder2(
    view: View
) : RecyclerView.ViewHolder(view) {
    val image: ShapeableImageView =
        view.findViewById(R.id.image)!!
    val title: TextView = view.findViewById(R.id.title)!!
    val category: TextView = view.findViewById(
        R.id.category
    )!!
    val more: MaterialButton = view.findViewById(R.id.more)!!
}
