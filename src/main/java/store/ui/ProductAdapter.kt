/*
 * Shows a plain list of Kala products with ListAdapter and identifies rows by code through
 * ProductDiffCallback. Each bound row shows a thumbnail or a fallback drawable, plus the product's
 * name and group name. Tapping a row goes through ProductItemClickListener to
 * openProductDescription, which starts ProductDescriptionActivity with the product's code and
 * shenaseh as extras. The more button gets its own listener.
 */
package store.ui

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.core.content.ContextCompat as ContextDrawables
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala
import com.cyridex.gheyasintegrated.presentation.store.ProductDescriptionActivity
import com.cyridex.sefaro.R

class ProductAdapter(
    onItemClick: (Kala) -> Unit
) : ListAdapter<Kala, ProductViewHolder2>(
    ProductDiffCallback
) {
    val onItemClick = onItemClick

    fun openProductDescription(
        context: Context,
        kala: Kala
    ) {
        val intent = Intent(context, ProductDescriptionActivity::class.java)
        // code is widened to Long, so the receiving activity must read kalaCode as a long extra.
        intent.putExtra(
            "kalaCode", kala.code.toLong()
        )
        intent.putExtra(
            "kalaId", kala.shenaseh
        )
        context.startActivity(intent)
    }

    override fun onBindViewHolder(holder: ProductViewHolder2, position: Int) {
        val kala = getItem(position)
        val pic = kala.picThumb
        val itemView = holder.itemView
        val img = holder.image
        // A null thumbnail falls back to a bundled drawable. Otherwise the raw bytes are decoded
        // into a bitmap on every bind.
        if (pic == null) {
            img.setImageDrawable(ContextDrawables.getDrawable(itemView.context, R.drawable.inventory_outline))
        } else {
            val bitmap = BitmapFactory.decodeByteArray(pic, 0, pic.size)
            img.setImageBitmap(bitmap)
        }
        holder.title.text = (kala.name)
        holder.category.text = (kala.v_NameGroup)
        itemView.setOnClickListener(
            ProductItemClickListener(this, holder, kala)
        )
        val more = holder.more
        more.setOnClickListener(
            ProductMenuClickListener(
                holder, this, kala, 0
            )
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ProductViewHolder2 {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.product, parent, false)
        val holder = ProductViewHolder2(view!!)
        return holder
    }
}
