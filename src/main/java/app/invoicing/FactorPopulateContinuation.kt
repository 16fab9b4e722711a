/*
 * Loads a factor's header and articles by its code and salMali, then posts the header as a Factor
 * and the articles as product prices.
 */
package app.invoicing

import com.cyridex.gheyasintegrated.data.source.local.db.model.Factor

class FactorPopulateContinuation(
    private val viewModel: SectionViewModel,
    private val factor: Factor
) {
    suspend fun invokeSuspend() {
        val result = viewModel.repo.getInvoiceWithArticles(factor.code.toLong(), factor.salMali.toLong())
        // On failure nothing is posted, and both LiveData keep their previous values.
        result.onSuccess { invoice ->
            viewModel.factor.postValue(invoice!!.Header.toFactor().apply { v_SumMablagh = factor.v_SumMablagh })
            viewModel.items.postValue(invoice.Artikles.map { it.toProductPrice() })
        }
    }
}
