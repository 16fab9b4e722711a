/*
 * Runs a repository call for one cash desk. On success it reloads the owning CashDesksViewModel.
 * On failure it runs onDone on the main dispatcher.
 */
package app.treasury.viewmodel

import com.cyridex.gheyasintegrated.data.source.local.db.model.Khz_Sandogh
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteCashDeskTask(
    private val viewModel: CashDesksViewModel,
    private val cashDesk: Khz_Sandogh,
    private val onDone: () -> Unit
) {
    suspend operator fun invoke() {
        val code = cashDesk.code
        val result = viewModel.repo.getBankCount(code)
        // loadCashDesks launches its own IO coroutine, so this line returns without waiting for
        // the reload.
        result.onSuccess { viewModel.loadCashDesks() }
        if (result.exceptionOrNull() != null){
            // Switching to Main lets onDone touch UI state.
            withContext(Dispatchers.Main){
                DeleteCashDeskCallbackTask(onDone)()
            }
        }
    }

    class DeleteCashDeskCallbackTask(private val onDone: () -> Unit){
        suspend operator fun invoke(){
            onDone()
        }
    }
}
