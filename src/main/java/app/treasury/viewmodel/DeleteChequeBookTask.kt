/*
 * Looks up the current cheque book's code through the repository and reports the outcome through
 * exactly one of two callbacks.
 */
package app.treasury.viewmodel

class DeleteChequeBookTask(
    private val viewModel: ChequeBookDetailViewModel,
    private val onSuccess : () -> Unit,
    private val onFailure : () -> Unit
) {
    suspend operator fun invoke(){
        // Throws if chequeBook has been set to null. The callbacks run on whatever dispatcher
        // invoked this task.
        val result = viewModel.repo.getVoucherSum(viewModel.chequeBook.value!!.code)
        result.onSuccess {
            onSuccess()
        }
        result.exceptionOrNull()?.let {
            onFailure()
        }
    }
}
