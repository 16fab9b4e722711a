/*
 * Acts as a no-argument function whose result depends on the kind. It can hand back the view
 * model's cached invoice paging source. It can also build a cash article from the payment
 * activity's current parameters and return it to the caller before closing. Otherwise it wraps a
 * DASTACHAK query from the business layer in live data.
 */
package presentation.invoices.profile

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import app.treasury.model.TreasuryArticle
import app.treasury.viewmodel.SandoghViewModel
import app.treasury.model.ArticleType
import com.cyridex.gheyasintegrated.data.source.local.db.model.DASTACHAK
import com.cyridex.gheyasintegrated.data.source.local.db.model.Khz_Sandogh
import com.cyridex.gheyasintegrated.presentation.treasury.CashPaymentActivity

// Shared factory: 0 supplies the invoice paging source, 1 returns the cash selection
// to the caller, any other kind wraps the DASTACHAK query in live data.
internal class InvoiceDispatcher(private val kind: Int, private val target: Any?) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> (target as InvoicesViewModel).getInvoiceReport()!!
        1 -> {
            val fragment = target as CashPaymentActivity
            TreasuryArticle(ArticleType.Cash).apply {
                params = fragment.viewModel.paramsData.value
                sandogh = Khz_Sandogh().apply { code = 1 }
                secondParams = fragment.viewModel.secondParamsData.value
                // Setting the result inside apply passes the fully filled article under the data
                // extra, and finish then returns it to the caller.
                fragment.setResult(Activity.RESULT_OK, Intent().putExtra("data", this))
                fragment.finish()
            }
            Unit
        }
        else -> MutableLiveData((target as SandoghViewModel).business.query(DASTACHAK::class.java, null, "", null))
    }
}
