package app.treasury.viewmodel

/** Deletes one voucher of the manager's list; the callback gets (deleted, error message). */
class DeleteSanadCoroutine(
    private val viewModel: TreasuryManagerViewModel,
    private val sanadId: Long,
    private val callback: (Pair<Boolean, String>) -> Unit
) {
    operator fun invoke() = viewModel.deleteSanad(sanadId, callback)
}
