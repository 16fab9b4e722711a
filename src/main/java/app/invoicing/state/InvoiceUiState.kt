package app.invoicing.state

/** What the invoice list screen shows: the outcome of its last load. */
data class InvoiceUiState(val result: ResultState)

sealed class ResultState {
    object InvoiceErrorState : ResultState()
}
