/*
 * Posts the bank found by code to pos; lookup failures are ignored.
 */
package app.treasury.viewmodel

suspend fun DefinePosViewModel.setPos(code: Long) {
    repo.getBankByCode(code)
        .onSuccess { pos.postValue(it) }
}
