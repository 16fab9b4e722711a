package app.store.viewmodel

/**
 * دریافت کالا بر اساس [code] و [name] و قرار دادن آن به عنوان کالای انتخاب‌شده.
 */
class UpdateKalaSuspend(
    private val viewModel: ProductDescriptionViewModel,
    private val code: Long,
    private val name: String
) {

    suspend fun invokeSuspend() {
        val result = viewModel.repo.findProduct(code, name)
        // postValue allows this to run off the main thread. On failure the selected product keeps
        // its previous value.
        result.onSuccess {
            viewModel.selectedKala.postValue(it)
        }

    }
}
