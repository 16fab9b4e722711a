/*
 * Queries the repository for the group id and reloads the group list on success.
 */
package app.character.viewmodel

internal suspend fun deleteAudienceGroup(viewModel: AudienceGroupsViewModel, groupId: Long) {
    val result = viewModel.repo.partyExists(groupId)
    if (result.isSuccess) {
        viewModel.populateGroups()
    }
}
