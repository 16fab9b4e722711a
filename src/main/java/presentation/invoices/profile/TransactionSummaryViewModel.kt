/*
 * Holds the selected filter parameters for a treasury report, feeding them into a paged data
 * source and raw SQL totals. Changes to the parameters reach an observer registered in init and
 * removed in onCleared. getReport reuses one source until it is invalidated, so the pager gets a
 * fresh source only after invalidation.
 */
package presentation.invoices.profile

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.liveData
import android.database.Cursor
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.database.DatabaseHelper
import app.treasury.params.DataParams
import app.model.OperationType
import app.paging.DataRequest
import app.repository.TreasuryRepository

class TransactionSummaryViewModel(
    val database: DatabaseHelper,
    val repository: TreasuryRepository,
) : ViewModel() {

    /**
     * Holds the current report parameters; getReport and queryTotals both read it with !!, so it
     * must stay non-null.
     */
    val _state = MutableLiveData(DataParams())

    val primaryTotals = MutableLiveData<Pair<Int, Int>>(0 to 0)
    val secondaryTotals = MutableLiveData<Pair<Int, Int>>(0 to 0)
    val counter = MutableLiveData<Int>(0)
    /**
     * Stores the last paging source handed out by getReport.
     */
    var businessLogic: DataRequest? = null

    // Pages of 100 rows starting at key 1, cached in the view model's scope
    val pagingFlow = run {
        // Pager calls this factory for each new generation of data.
        val sourceFactory: () -> DataRequest = { getReport() }
        Pager(
                    PagingConfig(100),
                    1,
                    sourceFactory,
        ).liveData.cachedIn(
            viewModelScope,
        )
    }


    val stateObserver = SelectionObserver(this, 0)


    init {
        // observeForever is not tied to a lifecycle, so the observer must be removed by hand in
        // onCleared.
        _state.observeForever(stateObserver)

    }



    public override fun onCleared() {
        _state.removeObserver(stateObserver)
    }

    // Reuses the current paging source until it has been invalidated
    fun getReport(): DataRequest {
        // null != false is true, so a missing source is also created here, alongside an
        // invalidated one.
        if (businessLogic?.invalid != false)
            businessLogic = DataRequest(this.repository, _state.value!!)
        return businessLogic!!
    }


    // Returns (document count, amount sum) for the operation type and the selected party
    fun queryTotals(opType: OperationType): Pair<Int, Int> {
        val command = "select SUM(Mablagh) as sum, COUNT(DISTINCT sanad.Code) as count from Trs_Rizsanad as rizSanad " +
                    "left join Trs_SanadS as sanad on rizSanad.CodeSanads = sanad.Code " +
                    "WHERE rizSanad.CodeNoeAmaliyat = ${opType.code} AND rizSanad.CodeTarafHesab = ${_state.value!!.tarafHesabCode}"
        val cursor: Cursor = database.executeQuery(command)[0]
        // use closes the cursor after both columns are read.
        val (sum, count) = cursor.use {
            it.getInt(it.getColumnIndex("sum")) to it.getInt(it.getColumnIndex("count"))
        }
        // The result is ordered count first, then sum, the reverse of the destructuring above.
        return Pair(count, sum)
    }

}
