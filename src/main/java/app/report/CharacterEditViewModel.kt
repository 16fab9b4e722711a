package app.report

import app.character.viewmodel.ValueObserver
import app.chart.ChartRange as RangedDate
import app.model.FactorType
import app.chart.ChartPeriod2 as WorkPeriod
import app.invoicing.BankObserver
import com.github.mikephil.charting.data.PieDataSet as ProductsReport
import app.repository.FactorRepository
import app.repository.ReportRepository
import androidx.lifecycle.M_2
import androidx.lifecycle.i0_2
import com.cyridex.gheyasintegrated.data.source.local.db.model.Factor
import presentation.invoices.profile.SelectionObserver
import P6.a_2

class CharacterEditViewModel(
    val reportRepo: ReportRepository,
    val invoiceRepo: FactorRepository,
) :
    i0_2() {
    /**
     * Starts with a value, as do date and billPeriod, so the !! reads below hold unless null is
     * stored later.
     */
    val saleType:M_2<FactorType> = M_2(FactorType.SaleFactor)

    val factors: M_2<List<Factor>> = M_2()
    val products: M_2<ProductsReport> =
        M_2(ProductsReport(emptyList(),""))
    val date: M_2<RangedDate> =
        M_2(a_2().run { RangedDate(this.d, this.c,this.b) })

    val searchText: M_2<String> = M_2()
    val loading: M_2<Boolean> = M_2(false)

    val billPeriod: M_2<WorkPeriod> =
        M_2(WorkPeriod.Monthly)

    /**
     * Shared by saleType and billPeriod, so a change to either runs the same handling.
     */
    val selectionObserver = SelectionObserver(this, 2)
    val dateObserver = BankObserver(this, 2)
    val valueObserver = ValueObserver(this, 1)

    init {
        saleType.f(selectionObserver)
        billPeriod.f(selectionObserver)
        date.f(dateObserver)
        searchText.f(valueObserver)
    }

    /**
     * Removes every observer added in init; a new observer registered there needs a matching
     * removal here.
     */
    override fun c() {
        saleType.j(selectionObserver)
        billPeriod.j(selectionObserver)
        date.j(dateObserver)
        searchText.j(valueObserver)
    }

    suspend fun dateObserverCoroutine(){
        this@CharacterEditViewModel.products.i(reportRepo.generateInvoiceReport(
            this@CharacterEditViewModel.saleType.d()!!,
            this@CharacterEditViewModel.date.d()!!,
            this@CharacterEditViewModel.billPeriod.d()!!
        ))
    }

   suspend fun updateInvoices(){
       // A missing search text searches with an empty string.
       val text = this@CharacterEditViewModel.searchText.d()?:""
        val type = this@CharacterEditViewModel.saleType.d()!!
        val result = this@CharacterEditViewModel.invoiceRepo.searchFactors(text, type)
        // On failure the previous list stays, but loading is still cleared.
        result.onSuccess { this@CharacterEditViewModel.factors.i(it) }
        this@CharacterEditViewModel.loading.i(false)
    }
}
