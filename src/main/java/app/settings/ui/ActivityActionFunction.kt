/*
 * A no-argument function whose behavior is chosen by the id given at construction, with each
 * branch casting target to a different screen or view model. Ids 0 and 2 act on an activity and
 * fall through to return Unit, while 1, 3 and any other id return a value taken from the target.
 * If target is not the type the id expects, the cast throws ClassCastException.
 */
package app.settings.ui

import android.app.Activity
import android.content.Intent

import app.store.viewmodel.StoreSearchViewModel
import app.treasury.model.ArticleType
import app.treasury.model.TreasuryArticle
import app.treasury.viewmodel.PaymentFormViewModel
import app.treasury.viewmodel.TreasuryManagerViewModel

import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH
import com.cyridex.gheyasintegrated.presentation.settings.StoreEditActivity
import com.cyridex.gheyasintegrated.presentation.treasury.BankPaymentActivity


class ActivityActionFunction(
    val id: Int,
    val target: Any?
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (id) {
            0 -> {
                val target = target as StoreEditActivity
                target.showImageTypeDialog("seal")
            }
            // The !! throws if the view model's adapter is still null.
            1 -> return (target as StoreSearchViewModel).adapter!!
            2 -> {
                val target = target as BankPaymentActivity
                // Runs the view model's confirm handler first. It then puts the chosen bank
                // account, amount and description into a bank-type article, returns that article
                // as the result under the "data" extra and closes the activity.
                target.viewModel.onConfirm.invoke()
                val data = Intent()
                val requestData = TreasuryArticle(ArticleType.Bank).apply {
                    this.bankAccount = target.viewModel.bank.value
                    this.amount = target.viewModel.sanad.value?.mablagh
                    this.description = target.viewModel.sanad.value?.sumery
                }
                data.putExtra("data", requestData)
                target.setResult(Activity.RESULT_OK, data)
                target.finish()
            }
            // Reads all TarafH rows, passing no filter arguments.
            3 -> return (target as PaymentFormViewModel).bll.selectList(
                TarafH::class.java, null, "", null
            )
            else -> {
                // Every id other than 0 to 3 ends up here, and the !! throws if no request comes
                // back.
                return (target as TreasuryManagerViewModel).getOrCreateRequest()!!
            }
        }

        return Unit
    }
}
