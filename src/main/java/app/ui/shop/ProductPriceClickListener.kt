/*
 * Handles a tap on a product row in two steps: it reports the price to onPriceSelect first, and
 * only then refreshes that row's count, unit and x views from the selected list.
 */
package app.ui.shop

import android.view.View
import app.ui.shop.ProductPriceAdapter.ProductPriceViewHolder
import com.cyridex.gheyasintegrated.data.source.local.db.model.ProductPrice

class ProductPriceClickListener(
    private val adapter: SelectedProductPriceAdapter,
    private val price: ProductPrice,
    private val holder: ProductPriceViewHolder
) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.onPriceSelect(price)
        adapter.updateCountView(holder, price)
    }
}
