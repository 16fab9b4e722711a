/*
 * Fetches the voucher by id and posts it to sanad; a failed result posts nothing.
 */
package app.treasury.viewmodel

suspend fun loadSanadCoroutine(viewModel: TreasuryArticleDetailViewModel, sanadId: Long) {
    viewModel.trsRepository.getVoucherByNumber(sanadId).onSuccess { response ->
        viewModel.sanad.postValue(response)
    }
}
