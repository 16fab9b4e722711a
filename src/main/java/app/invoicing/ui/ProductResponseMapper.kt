/*
 * Handles a response by owner: values 0 and 1 only cast it to Factor and return Unit, and any
 * other value turns a GetProductsResponse into a list by calling toKala on each item of result.
 */
package app.invoicing.ui

import com.cyridex.gheyasintegrated.data.source.local.db.model.Factor
import com.cyridex.gheyasintegrated.data.source.remote.obj.GetProductsResponse
import com.cyridex.gheyasintegrated.presentation.invoicing.RefundFactorListActivity

/**
 * [owner] selects which of the handlers below runs.
 */
class ProductResponseMapper(val owner: Int) : (Any?) -> Any? {
    override operator fun invoke(response: Any?): Any? = when (owner) {
        0 -> {
            val factor = response as Factor
            RefundFactorListActivity.DEFAULT_CODE
            Unit
        }

        1 -> {
            response as Factor
            Unit
        }

        else -> {
            val products = response as GetProductsResponse
            products.result.map { it.toKala() }
        }
    }
}
