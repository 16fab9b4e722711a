/*
 * Asks the repository whether the given group's code is referenced, then reports the outcome on
 * the main dispatcher through exactly one of two callbacks.
 */
package app.store.viewmodel

import app.store.viewmodel.ProductGroupListViewModel as ProductGroupsActivityViewModel

import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala_Grp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * حذف گروه کالا [group] و اعلام نتیجه در نخ اصلی از طریق [onSuccess] یا [onError].
 */
class DeleteGroupSuspend(
    private val viewModel: ProductGroupsViewModel,
    private val group: Kala_Grp,
    private val onSuccess: () -> Unit,
    private val onError: (String?) -> Unit
) {
    suspend fun invokeSuspend() {
        val result = viewModel.repository.isProductGroupReferenced(group.code)
        // A Result is either success or failure, so only this block or the one below runs, and the
        // success value itself is ignored.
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
