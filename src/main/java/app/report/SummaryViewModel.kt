package app.report

import app.chart.ChartPeriod

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.chart.ChartRange
import app.filter.InvoiceFilter
import app.invoicing.ForwardingObserver
import app.invoicing.TypeObserver
import app.model.FactorType
import app.repository.FactorRepository
import app.repository.ReportRepository
import com.cyridex.gheyasintegrated.data.source.local.db.model.Factor

class SummaryViewModel(
    val reportRepo: ReportRepository,
    val invoiceRepo: FactorRepository
) : ViewModel() {

    val isLoading = MutableLiveData(false)
    val selectedType = MutableLiveData(FactorType.SaleFactor)
    val period = MutableLiveData(ChartPeriod.Daily)
    val dateRange = MutableLiveData(P6.a_2().let { ChartRange(it.d, it.c, it.b) })
    val reportLiveData = MutableLiveData<p3.h_2>()
    val invoices = MutableLiveData<List<Factor>>(ArrayList())
    val firstAmount = MutableLiveData("0")
    val secondAmount = MutableLiveData("0")
    val selectedDateObserver = ForwardingObserver(this, 1)
    val filterObserver = TypeObserver(this, 1)

    init {
        dateRange.observeForever(selectedDateObserver)
        selectedType.observeForever(filterObserver)
        period.observeForever(filterObserver)
    }

    /**
     * Removes the same observer instances registered in init; a different instance would leave the
     * registration in place.
     */
    override fun c() {
        dateRange.removeObserver(selectedDateObserver)
        selectedType.removeObserver(filterObserver)
        period.removeObserver(filterObserver)
    }

    suspend fun loadSelectedDateInvoices(range: ChartRange) {
        val invoicesResult = invoiceRepo.getFilteredFactors(
            InvoiceFilter(
                date = if (period.value == ChartPeriod.Monthly) {
                    // Monthly keeps only the first seven characters, e.g. a yyyy/MM/dd date
                    // becomes yyyy/MM; a shorter string throws StringIndexOutOfBoundsException.
                    range.toDateString().substring(0, 7)
                } else {
                    range.toDateString()
                },
                type = selectedType.value!!
            )
        )
        // On failure the previous invoice list is kept and only a log entry is written.
        invoicesResult.getOrNull()
            ?.let { invoices.postValue(it) }
        invoicesResult.exceptionOrNull()
            ?.let { Log.e("Report", "getInvoicesFailure: ${it.message}") }
        // The statement is generated even when the invoice query failed.
        reportLiveData.postValue(
            reportRepo.generateStatement(
                selectedType.value!!,
                range,
                period.value!!
            )
        )
    }
}
