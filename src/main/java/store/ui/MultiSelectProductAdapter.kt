package store.ui

import app.treasury.viewmodel.TreasuryMainViewModel as TreasuryMainFragmentViewModel

import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala
import com.cyridex.sefaro.R
import androidx.paging.PagingDataAdapter

class MultiSelectProductAdapter(
    private val checkedItems: List<String>,
    val onCheckedChanged: (Kala, Boolean) -> Unit
) : PagingDataAdapter<Kala, RecyclerView.ViewHolder>(
    ProductDiffCallback
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ProductViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.choose_characters_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ProductViewHolder
        val item = getItem(position)

        // When y returns null, nothing is rebound and the row keeps what the recycled view last
        // showed.
        if (item != null) {
            val bArray = item.picThumb
            val imageView = holder.imageView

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
            // The listener is detached while the checked state is restored, so restoring it
            // does not fire the listener.
            holder.checkBox.setOnCheckedChangeListener(null)
            // Checked state comes from the code list given at construction, which the caller's
            // callback keeps up to date with later toggles.
            holder.checkBox.isChecked = checkedItems.contains(item.code.toString())
            holder.checkBox.setOnCheckedChangeListener(ProductCheckedChangeListener(this,item))
        }

    }

}
