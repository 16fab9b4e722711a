package app.invoicing.state

import androidx.lifecycle.Lifecycle
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter

/** A page of list items handed from a view model's pager to a screen's list. */
typealias InvoiceUiEvent = PagingData<*>

/** Hands the page to the adapter for as long as the given lifecycle lives. */
@Suppress("UNCHECKED_CAST")
fun <T : Any> PagingDataAdapter<T, *>.handleEvent(lifecycle: Lifecycle, event: InvoiceUiEvent) {
    submitData(lifecycle, event as PagingData<T>)
}
