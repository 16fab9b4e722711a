/*
 * Keeps the owner's paid amount and item count in step with an observed product price list.
 */
package app.callbacks2

import androidx.lifecycle.Observer
import com.cyridex.gheyasintegrated.data.source.local.db.model.ProductPrice

class ProductTotalsObserver(val owner: ListViewModel) : Observer<Any> {
    override fun onChanged(value: Any) {
        val list = value as List<ProductPrice>
        owner.paidAmount.setValue(
            list.sumOf {
                val price = it.price
                // Each entry adds count times price; an empty list sums to zero.
                it.count * price
            }
        )
        owner.itemCount.setValue(list.size)
        owner.calculateRemainingAmount()
    }
}
