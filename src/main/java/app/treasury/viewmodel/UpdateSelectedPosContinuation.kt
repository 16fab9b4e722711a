package app.treasury.viewmodel

suspend fun PosDetailViewModel.updateSelectedPos(code: Long) {
    // Failure is ignored, so the previous selection stays in place.
    repo.getBankByCode(code)
        .onSuccess { selectedPosLiveData.postValue(it) }
        .onFailure { }
}
