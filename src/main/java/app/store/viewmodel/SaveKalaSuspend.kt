package app.store.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * ذخیره کالا: اگر کالا کد نداشته باشد ایجاد و در غیر این صورت به‌روزرسانی می‌شود.
 * نتیجه در نخ اصلی از طریق [onSuccess] یا [onError] اعلام می‌شود.
 */
class SaveKalaSuspend(
    private val viewModel: ProductDefineActivityViewModel,
    private val onSuccess: () -> Unit,
    private val onError: (String) -> Unit
) {

    suspend fun invokeSuspend() {
        // kala.value must be set, or !! throws before any repository call. A null code marks a new
        // product, so it is created; otherwise the existing one is updated.
        val save = if (viewModel.kala.value!!.code == null)
            viewModel.repo::createProduct
        else
            viewModel.repo::updateProduct
        val result = save(viewModel.kala.value!!)
        result.onSuccess {
            // The callbacks switch to the main thread because this may run on a background
            // dispatcher.
            withContext(Dispatchers.Main) {
                onSuccess()
            }
        }
        result.exceptionOrNull()?.let { error ->
            withContext(Dispatchers.Main) {
                // toString turns a null message into the text "null", so onError always receives a
                // string.
                onError(error.message.toString())
            }

        }
    }
}
