/*
 * Stamps the date and the voucher, taraf, operation and sandogh details onto every article, then
 * saves the voucher and reports the outcome through callbacks. A local repository saves through
 * voucherSaver with the full articles, and any other repository receives only each article's
 * rizsanad.
 */
package app.treasury.viewmodel

import app.repository2.LocalTreasuryRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TreasuryAddArticleViewModel.saveData(
    date: String,
    onSuccess: () -> Unit,
    onError: (String) -> Unit
) {
    // 1. Apply the date to the voucher and to each article's cheque data
    sanad.value?.date = date
    articles.value?.forEach { rem ->
        rem.chequeData?.dateSodor = date
    }

    // 2. Copy the selected taraf code into each article's rizsanad
    articles.value?.forEach { rem ->
        rem.rizsanad?.codeTarafHesab = tarafH.value?.code
        rem.rizsanad?.v_TarafHName = tarafH.value?.name
        rem.rizsanad?.codeSanads = sanad.value?.code
        rem.rizsanad?.codeNoeAmaliyat = operationType.value?.code
        rem.sandogh?.let { rem.rizsanad?.codeSandog = it.code; rem.rizsanad?.v_SandoghName = it.name }
    }

    // Both branches yield a Result. The local branch wraps getOrThrow in runCatching, so a save
    // error or a null inside it becomes a failed Result.
    val result = if (repository is LocalTreasuryRepository) runCatching { voucherSaver!!.saveVoucher(date, operationType.value!!, sanad.value!!, null, tarafH.value!!, ArrayList(articles.value!!)).getOrThrow() }
    else repository.saveVoucher(
        sanad.value!!,
        articles = articles.value!!.map { it.rizsanad!! }
    )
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
