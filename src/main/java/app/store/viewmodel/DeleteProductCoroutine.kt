/*
 * Asks the repository to delete by the product's code and, when that succeeds, refreshes the view
 * model's products.
 */
package app.store.viewmodel

import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteProductCoroutine(
    private val viewModel: MainStoreFragmentViewModel,
    private val product: Kala,
    private val onDeleted: () -> Unit
) {
    suspend fun run() {
        val result = viewModel.repo.deleteProductGroup(product.code)
        if (result.isSuccess) {
            viewModel.updateProducts()
        }
        result.onFailure { e ->
            withContext(Dispatchers.Main) { onDeleted() }
        }
    }
}
