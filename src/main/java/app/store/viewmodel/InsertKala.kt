package app.store.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Saves the defined product; success or the error message is reported on the main thread. */
suspend fun ProductDefineActivityViewModel.insertKala(onSuccess: () -> Any?, onError: (Any?) -> Unit) {
    val result = repo.createProduct(kala.value!!)
    withContext(Dispatchers.Main) {
        result.onSuccess { onSuccess() }.onFailure { onError(it.message) }
    }
}
