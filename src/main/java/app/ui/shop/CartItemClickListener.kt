/*
 * Forwards a click on a cart row's more button to the adapter's onPriceClick, passing the
 * ProductPrice that was captured when the row was bound.
 */
package app.ui.shop

import android.view.View
import com.cyridex.gheyasintegrated.data.source.local.db.model.ProductPrice

class CartItemClickListener(private val adapter: CartAdapter , private val price: ProductPrice) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.onPriceClick(price)
    }
}
