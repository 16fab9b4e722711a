package app.treasury.viewmodel

import app.treasury.viewmodel.TreasuryMainViewModel as TreasuryMainFragmentViewModel

/**
 * The callback gets (true, "") on success and (false, message) on failure. A null message becomes
 * the text "null".
 */
suspend fun deleteSanadCoroutine2(viewModel: TreasuryMainViewModel, sanadId: Long, errorCallback: (Pair<Boolean, String>) -> Unit) {
    viewModel.repository.deleteBankById(sanadId)
        .onSuccess { errorCallback(Pair(true, "")) }
        .onFailure { exception ->
            errorCallback(Pair(false, exception.message.toString()))
        }
}
