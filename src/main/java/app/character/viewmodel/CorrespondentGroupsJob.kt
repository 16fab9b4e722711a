/*
 * Fetches all audience groups from the view model's repository and passes either the list or the
 * failure message to the matching callback. It switches to the main dispatcher before each
 * callback, and exactly one callback runs per call.
 */
package app.character.viewmodel

import com.cyridex.gheyasintegrated.data.source.remote.obj.AudienceGroup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CorrespondentGroupsJob(
    private val viewModel: DefineCharacterViewModel,
    private val onSuccess: (List<AudienceGroup>) -> Unit,
    private val onError: (String?) -> Unit
) {
    suspend fun run() {
        val result = viewModel.tarafRepo.getAllAudienceGroups()
        if (result.isSuccess) {
            val groups = result.getOrThrow()
            withContext(Dispatchers.Main) {
                onSuccess(groups)
            }
        }
        result.exceptionOrNull()?.let { throwable ->
            withContext(Dispatchers.Main) {
                onError(throwable.message)
            }
        }
    }
}
