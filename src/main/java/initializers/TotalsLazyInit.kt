package initializers

import app.treasury.viewmodel.FormViewModel
import com.cyridex.gheyasintegrated.data.source.local.db.model.DASTACHAK

/** Loads the cheque books the treasury filter offers, on the first read of FormViewModel.lazyChequeItems. */
class TotalsLazyInit(
    private val kind: Int,
    private val target: Any,
) : () -> Any? {
    override fun invoke(): Any? = (target as FormViewModel).dbHelper.query(DASTACHAK::class.java, null, "", null)
}
