/*
 * Pages Kala products into a RecyclerView with PagingDataAdapter, using the same
 * ProductDiffCallback and product layout as ProductAdapter. Rows can be null placeholders while
 * pages load, so binding shows the fallback drawable and empty texts for them. Row clicks go
 * through OnProductClickListener with type 0, which calls back into openProductDescription. The
 * more button gets a ProductMenuListener.
 */
package store.ui

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.core.content.ContextCompat as ContextDrawables
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala
import com.cyridex.gheyasintegrated.presentation.store.ProductDescriptionActivity
import com.cyridex.sefaro.R

class ProductListAdapter(
    onItemClick: (Kala) -> Unit
) : PagingDataAdapter<Kala, ProductViewHolder2>(
    ProductDiffCallback
) {
    val onItemClick = onItemClick

    fun openProductDescription(
        context: Context,
        kala: Kala?
    ) {
        // Placeholder rows pass null, so clicking them starts nothing.
        if (kala == null) return
        val intent = Intent(context, ProductDescriptionActivity::class.java)
        intent.putExtra(
            "kalaCode", kala.code.toLong()
        )
        intent.putExtra(
            "kalaId", kala.shenaseh
        )
        context.startActivity(intent)
    }

    override fun onBindViewHolder(holder: ProductViewHolder2, position: Int) {
        // getItem also tells the paging adapter which position was accessed, and that can trigger
        // loading more pages.
        val kala = getItem(position)
        val pic = kala?.picThumb
        val itemView = holder.itemView
        val img = holder.image
        // A null pic covers both a placeholder row and a product without a thumbnail.
        if (pic == null) {
            img.setImageDrawable(ContextDrawables.getDrawable(itemView.context, R.drawable.inventory_outline))
        } else {
            val bitmap = BitmapFactory.decodeByteArray(pic, 0, pic.size)
            img.setImageBitmap(bitmap)
        }
        holder.title.text = (kala?.name)
        holder.category.text = (kala?.v_NameGroup)
        itemView.setOnClickListener(OnProductClickListener(this, holder, kala, 0))
        val more = holder.more
        more.setOnClickListener(
            ProductMenuListener(
                holder, this, kala
            )
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ProductViewHolder2 {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.product, parent, false)
        val holder = ProductViewHolder2(view!!)
        return holder
    }
}
