/*
 * Loads every audience group and posts the list to groups; failures are ignored.
 */
package app.character.viewmodel

internal suspend fun populateGroups(viewModel: AudienceGroupsViewModel) {
    val result = viewModel.repo.getAllAudienceGroups()
    if (result.isSuccess) viewModel.groups.postValue(result.getOrNull())
}
