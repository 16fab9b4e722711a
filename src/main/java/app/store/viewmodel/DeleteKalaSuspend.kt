/*
 * Passes the code of the view model's selected Kala to the repository's deleteProductGroup, then
 * reports the result on the main dispatcher through one callback.
 */
package app.store.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * حذف کالای انتخاب‌شده و اعلام نتیجه در نخ اصلی از طریق [onSuccess] یا [onError].
 */
class DeleteKalaSuspend(
    private val viewModel: ProductDescriptionViewModel,
    private val onSuccess: () -> Unit,
    private val onError: (String?) -> Unit
) {
    suspend fun invokeSuspend() {
        // Requires selectedKala to hold a value, since the !! throws before either callback runs
        // if it is null.
        val result = viewModel.repo
            .deleteProductGroup(
                viewModel.selectedKala.value!!.code
            )
        result.onSuccess {
            withContext(Dispatchers.Main) {
                onSuccess()
            }
        }
        result.exceptionOrNull()?.let { error ->
            withContext(Dispatchers.Main) {
                onError(error.message)
            }

        }
    }
}
