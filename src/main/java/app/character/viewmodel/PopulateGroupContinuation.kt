/*
 * Fetches one group by id and posts it to audienceGroup; a failure leaves the current value
 * unchanged.
 */
package app.character.viewmodel

internal suspend fun populateGroup(viewModel: AudienceGroupViewModel, groupId: Long) {
    val result = viewModel.repo.getAudienceGroupByCode(groupId)
    if (result.isSuccess) viewModel.audienceGroup.postValue(result.getOrNull())
}
