/*
 * Coroutine body that asks BanksViewModel to delete bank. Each optional callback is wrapped into a
 * Unit-returning lambda that drops its result, and a null callback passes through as null.
 */
package banking

import app.treasury.viewmodel.BanksViewModel
import com.cyridex.gheyasintegrated.data.source.local.db.model.BANK
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class DeleteBankTask(
    private val viewModel: BanksViewModel,
    private val bank: BANK,
    private val onSuccess: (() -> Any?)?,
    private val onFailure: ((String) -> Any?)?,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.deleteBank(bank, onSuccess?.let { f -> { f(); Unit } }, onFailure?.let { f -> { message: String -> f(message); Unit } })
    }
}
