/*
 * Loads the bank with the given code and posts it to selectedPosLiveData; a failed load leaves the
 * value unchanged.
 */
package app.treasury.viewmodel

suspend fun PosDetailViewModel.updateSelectedPos(code: Long) {
    repo.getBankByCode(code)
        .onSuccess { selectedPosLiveData.postValue(it) }
}
