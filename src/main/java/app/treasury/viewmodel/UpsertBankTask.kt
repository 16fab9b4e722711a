/*
 * Suspend function object that takes a CoroutineScope. Invoking it runs the view model's
 * upsertBank and forwards the saved and error callbacks.
 */
package app.treasury.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class UpsertBankTask(
    private val viewModel: DefineBankAccountViewModel,
    private val onSaved: () -> Any?,
    private val onError: (String?) -> Any?,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.upsertBank({ onSaved() }, { onError(it) })
    }
}
