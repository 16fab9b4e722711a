package app.treasury.viewmodel

suspend fun PosDetailViewModel.deletePos(
    onSuccess: () -> Unit,
    onNoAction: () -> Unit
) {
    val code = selectedPosLiveData.value!!.code.toLong()
    // A successful existence check runs onSuccess; any failure runs onNoAction.
    repo.isBankIdExists(code)
        .onSuccess { onSuccess() }
        .onFailure { onNoAction() }
}
