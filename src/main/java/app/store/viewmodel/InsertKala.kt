package app.store.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Saves the defined product: a product already stored under its code is updated (edit), any other
 * is created; success or the error message is reported on the main thread.
 */
suspend fun ProductDefineActivityViewModel.insertKala(onSuccess: () -> Any?, onError: (Any?) -> Unit) {
    val product = kala.value!!
    val stored = product.code?.let { repo.findProduct(it, null).getOrNull() } != null
    val result = if (stored) repo.updateProduct(product).map { } else repo.createProduct(product)
    withContext(Dispatchers.Main) {
        result.onSuccess { onSuccess() }.onFailure { onError(it.message) }
    }
}
