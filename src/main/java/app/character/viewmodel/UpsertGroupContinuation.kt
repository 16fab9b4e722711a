/*
 * Sends the current audience group to the repository, inserting it when Code is null, and reports
 * the outcome on the main thread through onSuccess or onError.
 */
package app.character.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun upsertGroup(
    viewModel: AudienceGroupViewModel,
    onSuccess: () -> Unit,
    onError: (String?) -> Unit
) {
    val grp = viewModel.audienceGroup.value!!
    val result = when {
        grp.Code == null -> viewModel.repo.insertAudienceGroup(grp)
        else -> viewModel.repo.isAudienceGroupInUse(grp)
    }
    if (result.isSuccess) {
        withContext(Dispatchers.Main) { onSuccess() }
    }
    result.exceptionOrNull()?.let { e ->
        withContext(Dispatchers.Main) { onError(e.message) }
    }
}
