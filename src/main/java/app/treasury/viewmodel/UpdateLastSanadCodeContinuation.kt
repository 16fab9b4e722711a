package app.treasury.viewmodel

suspend fun TreasuryAddArticleViewModel.updateLastSanadCode() {
    treasuryRepo.getNextVoucherNumber()
        .onSuccess {
            // Changes the voucher in place without posting, so observers are not notified.
            sanadLiveData.value?.code = it.toLong()
        }
}
