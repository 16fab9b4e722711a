/*
 * Deletes one party through the repository; on success it refreshes the view model's character
 * list, and on failure it calls onError without the exception.
 */
package app.character.viewmodel

import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH

internal class DeleteCharacterJob(
    private val viewModel: NewCharacterViewModel,
    private val character: TarafH,
    private val onError: () -> Unit
) {
    suspend fun run() {
        val result = viewModel.repository.deleteParty(character)
        if (result.isSuccess) {
            viewModel.updateCharacters()
        }
        result.exceptionOrNull()?.let { onError() }
    }
}
