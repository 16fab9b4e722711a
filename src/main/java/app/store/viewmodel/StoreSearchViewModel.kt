/*
 * Drives a stock search screen. filterState holds the current StoreFilter, and each change both
 * invalidates the paging source after a short delay and rebuilds pagedResults, which lists the
 * stock moves of every matching product with a running balance. Scanned text is copied into the
 * filter's search field, and the moves come from the server or from the local invoice tables,
 * depending on the repository type.
 */
package app.store.viewmodel

import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.database.DatabaseHelper
import store.ui.StoreFilter
import api.RemoteStoreRepository
import app.paging.ProductPagingSource
import app.repository.ProductRepository
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class StoreSearchViewModel(bll: DatabaseHelper, private val repository: ProductRepository) :
    ViewModel() {

    val filterState = MutableLiveData(StoreFilter())

    var loadJob: Job? = null

    @JvmField var adapter: ProductPagingSource? = null

    // Waits briefly after a filter change, then invalidates the current paging source
    private val filterObserver = Observer<StoreFilter> {
        viewModelScope.launch {
            delay(500)
            getAdapter()?.invalidate()
        }
    }

    init {
        // observeForever needs no lifecycle owner and stays registered until it is removed, which
        // onCleared does.
        filterState.observeForever(filterObserver)
    }

    override fun onCleared() {
        filterState.removeObserver(filterObserver)
    }

    /**
     * With no group items, the search is paged until a page comes back empty or fails. With items,
     * page 1 gathers the products of every group and page 2 yields null, which ends the loop. Each
     * pass emits all pages so far, so observers see a growing list.
     */
    val pagedResults: LiveData<List<List<ItemInOut.InOut>?>> = filterState.switchMap { filter ->
        liveData(Dispatchers.IO) {
            val pages = mutableListOf<List<ItemInOut.InOut>?>()
            var page = 1
            while (true) {
                val products = if (filter.items.isEmpty()) repository.searchProducts(filter, page).getOrNull()
                else if (page == 1) filter.items.flatMap { repository.getProductsByGroup(it.code).getOrNull().orEmpty() }
                else null
                if (products.isNullOrEmpty()) break
                pages.add(products.flatMap { inOut(it, filter.selection) })
                emit(pages.toList())
                page++
            }
            // Emits an empty list once so observers still get a result when nothing matched.
            if (pages.isEmpty()) emit(pages)
        }
    }

    private val database = bll

    val item = MutableLiveData<Pair<ItemInOut, ItemInOut.InOut>>()

    val scanned = object : MutableLiveData<String?>() {
        override fun setValue(value: String?) {
            super.setValue(value)
            // The value is never null because filterState starts with a StoreFilter; copying the
            // search text in triggers the observer and rebuilds pagedResults.
            filterState.value = filterState.value!!.copy(search = value)
        }
    }

    sealed class ItemInOut {
        data class Item(val i: Kala) : ItemInOut()
        data class InOut(
            val i: Kala,
            val date: String,
            val memo: String,
            val amount: Double,
            val total: Double,
            val filteredOut: Boolean
        ) : ItemInOut()
    }

    // Buys and sale returns bring stock in, sales and buy returns take it out; rows before the
    // selected date are still counted in the running total.
    private suspend fun inOut(kala: Kala, selection: String?): List<ItemInOut.InOut> {
        var total = 0.0
        return moves(kala).map { (date, memo, amount) ->
            total += amount
            // Amounts 5, -2 and 3 give totals 5, 3 and 6. The date check compares strings, and
            // with no selection no row is marked as filtered out.
            ItemInOut.InOut(kala, date, memo, amount, total, selection != null && date < selection)
        }
    }

    // Online the moves are the product's invoice lines on the server, else those of the local invoices.
    private suspend fun moves(kala: Kala): List<Triple<String, String, Double>> =
        if (repository is RemoteStoreRepository) repository.getStockMoves(kala.code).getOrNull().orEmpty().map {
            // Unknown document types count as zero and a missing quantity as 0.0, so such rows
            // leave the running total unchanged.
            val sign = when (it.DocumentTypeCode) { 1L, 8L -> 1.0; 2L, 7L -> -1.0; else -> 0.0 }
            Triple(it.DocumentDateLocal.orEmpty(), it.Summary.orEmpty(), sign * (it.Qty ?: 0.0))
        } else database.readableDatabase.rawQuery(
            "SELECT IFNULL(f.DateF, ''), IFNULL(f.Tozihat, ''), " +
                "CASE WHEN f.State IN (1, 8) THEN r.Qty WHEN f.State IN (2, 7) THEN -r.Qty ELSE 0 END " +
                "FROM RizFactor AS r INNER JOIN Factor AS f ON f.Code = r.Factor_No AND f.SalMali = r.SalMali " +
                "WHERE r.Code_kala = ? ORDER BY f.DateF",
            arrayOf(kala.code.toString())
        ).use { c -> generateSequence { if (c.moveToNext()) Triple(c.getString(0), c.getString(1), c.getDouble(2)) else null }.toList() }

    fun getAdapter(): ProductPagingSource? {
        // A PagingSource cannot be reused once it is invalidated, so a fresh one is built from the
        // current filter.
        if (adapter == null || adapter?.invalid == true) adapter = ProductPagingSource(
            repository = repository,
            filter = filterState.value!!
        )
        return adapter
    }

    fun onKalaDialogConfirmed(kala: Kala) {
        viewModelScope.launch(kotlinx.coroutines.Dispatchers.IO) {
            // Invalidating on success makes the next getAdapter call build a new source without
            // the deleted group.
            repository.deleteProductGroup(kala.code).onSuccess { getAdapter()?.invalidate() }
        }
    }

}
