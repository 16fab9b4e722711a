package presentation.invoices.profile

import D0.H0_2
import D0.z0_2

import com.cyridex.gheyasintegrated.presentation.treasury.objects.TreasuryListItem

internal class TransactionsLoadJob(private val fragment: TransactionsFragment, private val state: z0_2<TreasuryListItem>?) {

    internal suspend operator fun invoke(){

        val adapter = fragment.adapter
        // A null paging value throws here, because the fragment passes observed values through
        // unchanged.
        val pagingData = state!!

        // Hands the paging data to the adapter's differ.
        val differ = adapter.e
        differ.i.incrementAndGet()
        val presenter = differ.h
        presenter.g.a(0, H0_2(presenter, pagingData, null))

    }
}
