/*
 * At construction, counts today's invoices and totals their amounts for each FactorType with one
 * cursor query per type, on the constructing thread. The results go into five count-to-total
 * pairs. The view model also holds a list of factors that loadFactorsBetweenDates fills on IO, and
 * a flag for a details panel.
 */
package app.invoicing

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.database.DatabaseHelper
import app.model.FactorType
import app.repository.FactorRepository
import app.ui.TaxCalculator as FactorUtils
import time.DateTimeProvider
import com.cyridex.gheyasintegrated.data.source.local.db.model.Factor
import androidx.lifecycle.viewModelScope
import app.filter.InvoiceFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InvoicesViewModel(
    val bll: DatabaseHelper,
    val repo: FactorRepository,
    factorUtils: FactorUtils
) : ViewModel() {

    /**
     * Each pair is invoice count to price total for one state. The numeral in the name is not the
     * FactorType order: PreFactor fills totalsForState2 and SaleRefund fills totalsForState3.
     */
    val totalsForState0 = MutableLiveData(0 to 0f)
    val totalsForState1 = MutableLiveData(0 to 0f)
    val totalsForState4 = MutableLiveData(0 to 0f)
    val totalsForState3 = MutableLiveData(
        0 to 0f
    )
    val totalsForState2 = MutableLiveData(0 to 0f)

    val factors: MutableLiveData<List<Factor>> = MutableLiveData(emptyList())

    /**
     * It is declared above init because property initializers and init blocks run in textual
     * order, and the init query reads currentDate() from it.
     */
    val disposables = DateTimeProvider()


    init {
        for (type in FactorType.entries) {
            // The inner select sums SumMablagh - Takhfif_Riz + MablaghMaliyat + MablaghAvarez over
            // the RizFactor rows whose Factor_No and SalMali both match one factor. The outer Sum
            // adds these per-factor totals over factors of this state dated today. Column 0 is the
            // count and column 1 the price.
            val cursor = bll.queryCursor(
                "SELECT " +
                        "count(*) as Count, " +
                        "Sum(" +
                        "(select sum(SumMablagh-Takhfif_Riz+MablaghMaliyat+MablaghAvarez) \n" +
                        "from RizFactor\n" +
                        "where Factor_No=Factor.Code \n" +
                        "AND SalMali=Factor.SalMali)" +
                        ") as Price\n" +
                        "From Factor \n" +
                        "Where State = ${type.state}\n" +
                        "AND DateF = '${disposables.currentDate()}'"
            )
            if (cursor.moveToFirst()) {
                when (type) {
                    FactorType.SaleFactor -> totalsForState0.value =
                        cursor.getInt(0) to cursor.getFloat(1)

                    FactorType.BuyFactor -> totalsForState1.value =
                        cursor.getInt(0) to cursor.getFloat(1)

                    FactorType.PreFactor -> totalsForState2.value =
                        cursor.getInt(0) to cursor.getFloat(1)

                    FactorType.SaleRefund -> totalsForState3.value =
                        cursor.getInt(0) to cursor.getFloat(1)

                    FactorType.BuyRefund -> totalsForState4.value =
                        cursor.getInt(0) to cursor.getFloat(1)

                    // Spend has no totals LiveData, so its row is read and discarded.
                    FactorType.Spend -> {}
                }
            }
            // The cursor is closed on every iteration, whether or not a row was read.
            cursor.close()
        }

        println("init finished")
    }

    val detailsVisible = MutableLiveData(false)

    fun switchVisibility() {
        // A null value counts as false, so the first call sets true.
        detailsVisible.value = detailsVisible.value != true
    }

    fun hideInvoices() {
        detailsVisible.value = false
    }

    fun loadFactorsBetweenDates(from: String, to: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // The repository's date bounds are exclusive, so a single day is matched on DateF itself.
            val filter = if (from == to) InvoiceFilter(date = from) else InvoiceFilter().apply {
                fromDate = from
                toDate = to
            }
            // The whole result list is posted, unlike the reload after a delete, which keeps ten.
            repo.getFilteredFactors(filter).onSuccess { factors.postValue(it) }
        }
    }
}
