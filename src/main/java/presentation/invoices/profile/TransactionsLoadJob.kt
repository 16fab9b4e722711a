/*
 * Hands one paging emission to the fragment's adapter. It needs onViewCreated to have set the
 * adapter first, and a null emission fails here.
 */
package presentation.invoices.profile

import androidx.paging.PagingData

import com.cyridex.gheyasintegrated.presentation.treasury.objects.TreasuryListItem

internal class TransactionsLoadJob(private val fragment: TransactionsFragment, private val state: PagingData<TreasuryListItem>?) {

    internal suspend operator fun invoke(){

        val adapter = fragment.adapter
        val pagingData = state!!

        // Hands the paging data to the adapter's differ.
        adapter.submitData(pagingData)

    }
}
