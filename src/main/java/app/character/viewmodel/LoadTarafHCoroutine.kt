package app.character.viewmodel

import kotlinx.coroutines.CoroutineScope

/** Loads the party with the given code and posts it to the view model. */
internal class LoadTarafHCoroutine(
    private val viewModel: CharacterDetailViewModel,
    private val tarafHId: Long,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result2 = viewModel.getTarafHRepo().getPartyByCode(tarafHId)
        if (result2.isSuccess) {
            // postValue may be called off the main thread; a failed load leaves the current party
            // unchanged.
            viewModel.tarafH.postValue(result2.getOrNull())
        }
    }
}
