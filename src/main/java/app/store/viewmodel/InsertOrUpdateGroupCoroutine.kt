package app.store.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Saves the edited group (created when it has no code yet), then files each listed product under
 * it. The callbacks run on the main thread.
 */
class InsertOrUpdateGroupCoroutine(
    private val viewModel: AddProductGroupViewModel,
    private val onSuccess: () -> Any?,
    private val onError: (String?) -> Any?
) {
    suspend operator fun invoke() {
        val group = viewModel.selectedGroup.value!!
        val result = if (group.code == null) {
            viewModel.repository.createProductGroup(group).map { group.code = it }
        } else {
            viewModel.repository.updateProductGroup(group)
        }
        result.onSuccess {
            val failure = viewModel.products.value.orEmpty().mapNotNull { kala ->
                kala.code_grp = group.code
                viewModel.repository.updateProduct(kala).exceptionOrNull()
            }.firstOrNull()
            withContext(Dispatchers.Main) {
                if (failure == null) onSuccess() else onError(failure.message)
            }
        }
        result.exceptionOrNull()?.let { error ->
            withContext(Dispatchers.Main) { onError(error.message) }
        }
    }
}
