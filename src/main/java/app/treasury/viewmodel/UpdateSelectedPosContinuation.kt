package app.treasury.viewmodel

/** Reads the edited POS device back by its code and shows it. */
class UpdateSelectedPosContinuation(private val viewModel: PosDetailViewModel, private val code: Long) {
    suspend operator fun invoke() {
        viewModel.repo.getBankByCode(code).onSuccess { bank -> bank?.let { viewModel.selectedPosLiveData.postValue(it) } }
    }
}
