/*
 * The scope argument is unused, and the party is read from CharacterDetailViewModel, so tarafH
 * must hold a value when this runs or the not-null assertion throws.
 */
package app.character.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Deletes the party shown in the view model and reports the outcome on the main thread. */
internal class DeleteTarafHCoroutine(
    private val viewModel: CharacterDetailViewModel,
    private val onSuccess: () -> Unit,
    private val onError: (String?) -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result2 = viewModel.getTarafHRepo().deleteParty(viewModel.tarafH.value!!)
        if (result2.isSuccess) {
            withContext(Dispatchers.Main) {
                onSuccess.invoke()
            }
        }

        // A Result is either success or failure, so exactly one callback runs, and a failure's
        // message may be null.
        val throwableOrNull = result2.exceptionOrNull()
        if (throwableOrNull != null) {
            withContext(Dispatchers.Main) {
                onError.invoke(throwableOrNull.message)
            }
        }
    }
}
