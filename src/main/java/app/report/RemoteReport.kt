package app.report

import com.cyridex.sefaro.R

/**
 * A report the server builds for download; id and name are sent with the export request, title and
 * imageRes make its row in the list.
 */
enum class RemoteReport(val id: Int, val title: String, val imageRes: Int) {
    // Invoices of a date range, filtered by the dialog's document type, sale type and party lists.
    FactorList(1, "گزارش فاکتورها", R.drawable.received)
}
