package app.treasury.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TreasuryAddArticleViewModel.saveData(
    date: String,
    onSuccess: () -> Unit,
    onError: (String) -> Unit
) {
    // 1. Apply the date to the voucher and to each article's cheque data
    sanadLiveData.value?.date = date
    articlesLiveData.value?.forEach { rem ->
        rem.chequeData?.dateSodor = date
    }

    // 2. Copy the selected taraf code into each article's rizsanad
    articlesLiveData.value?.forEach { rem ->
        rem.rizsanad?.codeTarafHesab = tarafLiveData.value?.code
    }

    // Throws if the voucher or article list is null or any article lacks rizsanad.
    val result = treasuryRepo.saveVoucher(
        sanadLiveData.value!!,
        articles = articlesLiveData.value!!.map { it.rizsanad!! }
    )
    // onSuccess runs on the caller's dispatcher; only errors switch to Main.
    if (result.isSuccess) {
        onSuccess()
    }
    result.exceptionOrNull()?.let {
        withContext(Dispatchers.Main) {
            it.printStackTrace()
            onError(it.message.toString())
        }
    }
}
