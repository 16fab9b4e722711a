/*
 * Saves the view model's current unit, creating it when it has no code and updating it otherwise,
 * then reports the outcome through the callbacks.
 */
package app.store.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddProductUnitUpsert(
    private val viewModel: AddProductUnitViewModel,
    private val onSuccess: () -> Unit,
    private val onError: (String?) -> Unit
) {
    suspend fun run() {
        // A unit without a code has not been stored yet
        val result = if (viewModel.unit.value?.code == null) {
            // The unit field must hold a value here, or the non-null assertion throws.
            viewModel.repo.createUnit(viewModel.unit.value!!)
        } else {
            viewModel.repo.updateUnit(viewModel.unit.value!!)
        }
        // Both callbacks switch to the main dispatcher so they may touch the UI.
        result.onSuccess {
            withContext(Dispatchers.Main) { onSuccess() }
        }
        result.onFailure { e ->
            withContext(Dispatchers.Main) { onError(e.message) }
        }
    }
}
