/*
 * Handles a response by owner: 0 and 1 cast it to Factor, 2 casts it to Long, each returning Unit,
 * and any other value maps a GetTrsSanadsResponse to one Trs_SanadS.
 */
package app.invoicing.ui

import com.cyridex.cyridexLongegrated.data.source.remote.obj.GetTrsSanadsResponse
import com.cyridex.gheyasintegrated.data.source.local.db.model.Factor
import com.cyridex.gheyasintegrated.data.source.local.db.model.Trs_SanadS
import com.cyridex.gheyasintegrated.presentation.invoicing.RefundFactorListActivity

/**
 * [owner] selects which of the handlers below runs.
 */
class TreasuryResponseMapper(val owner: Int) : (Any?) -> Any? {
    override operator fun invoke(response: Any?): Any? = when (owner) {
        0 -> {
            val obj = response as Factor
            RefundFactorListActivity.DEFAULT_CODE
            Unit
        }

        1 -> {
            response as Factor
            Unit
        }

        2 -> {
            response as Long
            Unit
        }

        else -> {
            val sanadsResponse = response as GetTrsSanadsResponse
            // Only the first entry is converted; a null or empty result gives a new default
            // Trs_SanadS instead of null.
            sanadsResponse.result?.firstOrNull()?.toTrs_SanadS() ?: Trs_SanadS()
        }
    }
}
