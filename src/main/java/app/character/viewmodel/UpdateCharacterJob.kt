/*
 * Runs isPartyInUse on the view model's current party and calls onDone on success or onError with
 * the failure message; tarafH must be non-null.
 */
package app.character.viewmodel

internal class UpdateCharacterJob(
    private val viewModel: DefineCharacterViewModel,
    private val onDone: () -> Unit,
    private val onError: (String?) -> Unit
) {
    suspend fun run() {
        val result = viewModel.tarafRepo.isPartyInUse(viewModel.tarafH.value!!)
        if (result.isSuccess) {
            onDone()
        }
        result.exceptionOrNull()?.let { throwable ->
            onError(throwable.message)
        }
    }
}
