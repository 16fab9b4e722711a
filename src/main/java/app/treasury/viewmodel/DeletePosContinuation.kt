/*
 * Asks the repository whether the selected POS device's code exists and reports the outcome
 * through one of two callbacks.
 */
package app.treasury.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class DeletePosContinuation(
    private val viewModel: PosDetailViewModel,
    private val onSuccess: () -> Any?,
    private val onFailure: () -> Any?,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.repo.isBankIdExists(viewModel.selectedPosLiveData.value!!.code)
        // onSuccess fires whenever the call succeeds, whatever its answer; onFailure fires only on
        // a failed result.
        result.onSuccess {
            onSuccess()
        }
        result.exceptionOrNull()?.let {
            onFailure()
        }
    }
}
