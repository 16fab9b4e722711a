/*
 * Lists products for plain tapping: each row shows the thumbnail or a stock drawable plus the
 * name, and a tap reaches the constructor's onItemClick through ItemClickListener mode 0.
 */
package store.ui

import app.treasury.viewmodel.TreasuryMainViewModel as TreasuryMainFragmentViewModel

import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala
import com.cyridex.sefaro.R

class KalaAdapter(
    val onItemClick: (Kala) -> Unit
) : ListAdapter<Kala, RecyclerView.ViewHolder>(ProductDiffCallback) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ProductViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.choose_characters_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ProductViewHolder
        val item = getItem(position)

        // The shared product layout also has a checkbox and a delete button, which this list
        // hides.
        holder.checkBox.visibility = View.GONE
        holder.deleteButton.visibility = View.GONE
        val bArray = item.picThumb
        val imageView = holder.imageView
        // Both branches set the image, so a recycled row never keeps the previous product's
        // picture; bytes that BitmapFactory cannot decode give a null bitmap and an empty image.
        if (bArray == null) {
            imageView.setImageDrawable(
                ContextCompat.getDrawable(
                    holder.itemView.context,
                    R.drawable.product
                )
            )
        } else {
            imageView.setImageBitmap(BitmapFactory.decodeByteArray(bArray, 0, bArray.size))
        }
        holder.nameView.text = item.name

        holder.itemView.setOnClickListener(ItemClickListener(this, item, 0))
    }

}
