/*
 * Sends a view click to one of two adapters, chosen by the type code. A type of 0 opens the
 * description of item through a ProductListAdapter; any other value treats holder as a
 * ProductPrice on a ProductPriceAdapter.
 */
package store.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.shop.ProductPriceAdapter
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala
import com.cyridex.gheyasintegrated.data.source.local.db.model.ProductPrice

class OnProductClickListener(
    val adapter: RecyclerView.Adapter<*>,
    val holder: Any,
    val item: Any?,
    val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The casts must match the type code. A mismatch throws ClassCastException when the view
        // is clicked.
        when (type) {
            0 -> (adapter as ProductListAdapter).openProductDescription(
                (holder as ProductViewHolder2).itemView.context,
                item as Kala?
            )
            else -> {
                val pAdapter = adapter as ProductPriceAdapter
                // The count callback runs before the row's count view is refreshed.
                pAdapter.countCallback.onEvent(holder as ProductPrice)
                pAdapter.updateCountView(
                    item as ProductPriceAdapter.ProductPriceViewHolder?,
                    holder
                )
            }
        }
    }
}
