/*
 * Feeds a paging snapshot of invoices to the fragment's adapter; a null snapshot throws.
 */
package presentation.invoices.profile

import androidx.paging.PagingData
import com.cyridex.gheyasintegrated.data.source.local.db.model.Factor

suspend fun deleteInvoice(h:CharacterInvoicesFragment,factor: PagingData<Factor>?) {
    h.adapter.submitData(factor!!)

}
