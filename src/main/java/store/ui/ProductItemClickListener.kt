/*
 * Opens the product description for its row on click. kala must be non-null, or the click throws.
 */
package store.ui

import android.view.View
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala

class ProductItemClickListener(
    val adapter: ProductAdapter,
    val holder: ProductViewHolder2,
    val kala: Kala?
) : View.OnClickListener {
    override fun onClick(v: View) {
        val context = holder.itemView.context
        adapter.openProductDescription(context, kala!!)
    }
}
