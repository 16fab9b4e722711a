/*
 * Selects the Kala rows whose Code is in the given array and posts them as the view model's
 * products.
 */
package app.invoicing

import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala

class PopulateProductsContinuation(
    private val productCodes: LongArray,
    private val viewModel: ProductCategoryViewModel
) {
    suspend fun invokeSuspend() {
        val codesWhere = StringBuilder()
        for (code in productCodes) codesWhere.append("$code,")
        // This drops the trailing comma, so codes 3 and 7 give "3,7," and then "3,7". productCodes
        // must be non-empty, or deleteCharAt(-1) throws.
        codesWhere.deleteCharAt(codesWhere.length - 1)

        val products = viewModel.bll.select(
            Kala::class.java,
            null,
            "Code IN ($codesWhere)",
            null
        )
        viewModel.products.postValue(products)
    }
}
