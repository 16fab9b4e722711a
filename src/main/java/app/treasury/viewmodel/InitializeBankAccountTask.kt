/*
 * Fetches a bank by code and posts it into the view model's bank LiveData. Failures are ignored.
 */
package app.treasury.viewmodel

class InitializeBankAccountTask(
    private val viewModel: DefineBankAccountViewModel,
    private val code: Long
) {
    suspend operator fun invoke(){
        viewModel.repo.getBankById(code).onSuccess {
            viewModel.bank.postValue(it)
        }
    }
}
