package app.report

import app.character.viewmodel.ValueObserver
import app.chart.ChartRange as RangedDate
import app.model.FactorType
import app.chart.ChartPeriod2 as WorkPeriod
import app.invoicing.BankObserver
import com.github.mikephil.charting.data.PieDataSet as ProductsReport
import app.repository.FactorRepository
import app.repository.ReportRepository
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cyridex.gheyasintegrated.data.source.local.db.model.Factor
import presentation.invoices.profile.SelectionObserver
import P6.a_2

class CharacterEditViewModel(
    val reportRepo: ReportRepository,
    val invoiceRepo: FactorRepository,
) :
    ViewModel() {
    /**
     * Starts with a value, as do date and billPeriod, so the !! reads below hold unless null is
     * stored later.
     */
    val saleType:MutableLiveData<FactorType> = MutableLiveData(FactorType.SaleFactor)

    val factors: MutableLiveData<List<Factor>> = MutableLiveData()
    val products: MutableLiveData<ProductsReport> =
        MutableLiveData(ProductsReport(emptyList(),""))
    val date: MutableLiveData<RangedDate> =
        MutableLiveData(a_2().run { RangedDate(this.d, this.c,this.b) })

    val searchText: MutableLiveData<String> = MutableLiveData()
    val loading: MutableLiveData<Boolean> = MutableLiveData(false)

    val billPeriod: MutableLiveData<WorkPeriod> =
        MutableLiveData(WorkPeriod.Monthly)

    /**
     * Shared by saleType and billPeriod, so a change to either runs the same handling.
     */
    val selectionObserver = SelectionObserver(this, 2)
    val dateObserver = BankObserver(this, 2)
    val valueObserver = ValueObserver(this, 1)

    init {
        saleType.observeForever(selectionObserver)
        billPeriod.observeForever(selectionObserver)
        date.observeForever(dateObserver)
        searchText.observeForever(valueObserver)
    }

    /**
     * Removes every observer added in init; a new observer registered there needs a matching
     * removal here.
     */
    override fun c() {
        saleType.removeObserver(selectionObserver)
        billPeriod.removeObserver(selectionObserver)
        date.removeObserver(dateObserver)
        searchText.removeObserver(valueObserver)
    }

    suspend fun dateObserverCoroutine(){
        this@CharacterEditViewModel.products.postValue(reportRepo.generateInvoiceReport(
            this@CharacterEditViewModel.saleType.value!!,
            this@CharacterEditViewModel.date.value!!,
            this@CharacterEditViewModel.billPeriod.value!!
        ))
    }

   suspend fun updateInvoices(){
       // A missing search text searches with an empty string.
       val text = this@CharacterEditViewModel.searchText.value?:""
        val type = this@CharacterEditViewModel.saleType.value!!
        val result = this@CharacterEditViewModel.invoiceRepo.searchFactors(text, type)
        // On failure the previous list stays, but loading is still cleared.
        result.onSuccess { this@CharacterEditViewModel.factors.postValue(it) }
        this@CharacterEditViewModel.loading.postValue(false)
    }
}
