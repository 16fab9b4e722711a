/*
 * Sets the voucher's code to the next number the repository returns.
 */
package app.treasury.viewmodel

suspend fun TreasuryAddArticleViewModel.updateLastSanadCode() {
    repository.getNextVoucherNumber()
        .onSuccess {
            sanad.value?.code = it.toLong()
        }
}
