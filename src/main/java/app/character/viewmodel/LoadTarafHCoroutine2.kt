package app.character.viewmodel

import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Loads the party with the given code and hands it to [onResult] on the main thread. */
internal class LoadTarafHCoroutine2(
    private val viewModel: ChooseCharacterViewModel,
    private val tarafHId: Long,
    private val onResult: (TarafH) -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result2 = viewModel.characterRepo.getPartyByCode(tarafHId)
        if (result2.isSuccess) {
            // Cannot throw, since success was checked; on failure onResult is never called.
            val orThrow = result2.getOrThrow()
            // onResult always runs on the main thread.
            withContext(Dispatchers.Main) {
                orThrow?.let { onResult.invoke(it) }
            }
        }
    }
}
