/*
 * Waits 400 ms, then copies the typed text into the price filter's Search field.
 */
package app.callbacks2

import android.text.Editable
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.AddToCartFragment
import kotlinx.coroutines.delay

class ProductSearchCoroutine(private val fragment: AddToCartFragment, private val editable: Editable?) {
    suspend fun update() {
        delay(timeMillis = 400)
        val filter = fragment.viewModel.priceFilter
        // A null editable becomes the string "null".
        filter.value = filter.value?.copy(Search = editable.toString())
    }
}
