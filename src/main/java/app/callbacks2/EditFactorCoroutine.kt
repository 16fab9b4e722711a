/*
 * Loads a saved factor for editing. The header and its articles, fetched by code and salMali, are
 * posted as the factor and the price list. The lines, fetched by code alone, are posted as
 * products. A failed fetch posts nothing for its part, and the second fetch runs either way.
 */
package app.callbacks2

import com.cyridex.gheyasintegrated.data.source.local.db.model.Factor

internal suspend fun editFactorCoroutine(viewModel: InvoiceViewModel,factor: Factor){
    val articlesResource=viewModel.repository.getInvoiceWithArticles(factor.code,factor.salMali)

    articlesResource.onSuccess { articles ->

        viewModel.factorLiveData.postValue(articles.header.toFactor())

        // Posts a new mutable list, so later edits to the prices do not touch the repository
        // result.
        viewModel.productPricesLiveData.postValue(articles.artikles.map {
            it.toProductPrice()
        }.toMutableList())
    }

    val productsResource= viewModel.repository.getInvoiceLines(factor.code)

    productsResource.onSuccess { products ->
        viewModel.productsLiveData.postValue(products.toMutableList())
    }

}
