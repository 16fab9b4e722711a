/*
 * Fetches data for a code and posts the successful result into chequeBook. Failures leave
 * chequeBook unchanged.
 */
package app.treasury.viewmodel

class SetChequeBookTask(
    private val viewModel: ChequeBookDetailViewModel,
    private val code: Long
) {
    suspend operator fun invoke(){
        viewModel.repo.getVoucherCount(code).onSuccess {
            viewModel.chequeBook.postValue(it)
        }
    }
}
