/*
 * Deletes a character; on success, posting an empty query invalidates the search loader and
 * reloads results.
 */
package app.character.viewmodel

import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH

internal suspend fun deleteCharacter(viewModel: SearchCharacterViewModel, character: TarafH) {
    val result = viewModel.repo.deleteParty(character)
    if (result.isSuccess) viewModel.searchQuery.postValue("")
}
