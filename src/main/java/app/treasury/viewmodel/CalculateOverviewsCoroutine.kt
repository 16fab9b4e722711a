/*
 * Computes twelve money totals from the Trs_Rizsanad, BANK, HS_ChequeProps and CHAK tables and
 * publishes each one to its own state holder on the view model. Each total runs in a separate
 * coroutine on Dispatchers.Default, so the queries overlap and their results may arrive in any
 * order. Each coroutine posts TreasuryEvent.Empty, runs one single-column SQL sum, reads column 0
 * as a Long, closes the cursor and posts TreasuryEvent.Amount.
 */
package app.treasury.viewmodel


import app.treasury.model.TreasuryEvent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Each overview total is queried in its own background coroutine; a NULL sum is reported as 0.
fun CoroutineScope.calculateOverviews(viewModel: TreasuryMainViewModel) {
    // postValue is needed here because this block runs off the main thread. With LiveData, if
    // Empty and the amount are both posted before the main thread dispatches, observers may see
    // only the amount.
    launch(Dispatchers.Default) {
        viewModel.incomeState.postValue(TreasuryEvent.Empty)
        // Both subqueries are wrapped in ifnull, so the difference is never NULL. For example,
        // type-1 rows summing 500 and type-2 rows summing 200 give 300. The result is negative
        // when type 2 exceeds type 1.
        val cursor = viewModel.database.select("select (select ifnull (sum(Mablagh), 0) from Trs_Rizsanad where CodeNoeAmaliyat = 1 and CodeSandog is not null) - (select ifnull (sum(Mablagh), 0) from Trs_Rizsanad where CodeNoeAmaliyat = 2 and CodeSandog is not null) ")
        // getLong reads the sum whole, since rial totals pass the Int range.
        val amount = if (cursor.isNull(0)) 0L else cursor.getLong(0)
        // The cursor can be closed before posting because the Long has already been copied out of
        // it.
        cursor.close()
        viewModel.incomeState.postValue(TreasuryEvent.Amount(amount))
    }
    launch(Dispatchers.Default) {
        viewModel.expenseState.postValue(TreasuryEvent.Empty)
        // Same net as the incomeState query, but over rows with a CodeBank instead of a
        // CodeSandog.
        val cursor = viewModel.database.select("select (select ifnull (sum(Mablagh), 0) from Trs_Rizsanad where CodeNoeAmaliyat = 1 and CodeBank is not null) - (select ifnull (sum(Mablagh), 0) from Trs_Rizsanad where CodeNoeAmaliyat = 2 and CodeBank is not null) ")
        val amount = if (cursor.isNull(0)) 0L else cursor.getLong(0)
        cursor.close()
        viewModel.expenseState.postValue(TreasuryEvent.Amount(amount))
    }
    launch(Dispatchers.Default) {
        viewModel.transferState.postValue(TreasuryEvent.Empty)
        // Only the type-1 side of the incomeState net, with nothing subtracted.
        val cursor = viewModel.database.select("select ifnull (sum(Mablagh), 0) from Trs_Rizsanad where CodeNoeAmaliyat = 1 and CodeSandog is not null")
        val amount = if (cursor.isNull(0)) 0L else cursor.getLong(0)
        cursor.close()
        viewModel.transferState.postValue(TreasuryEvent.Amount(amount))
    }
    launch(Dispatchers.Default) {
        viewModel.receiptState.postValue(TreasuryEvent.Empty)
        // Filtering on bank.ParentCode after a left join drops rows whose CodeBank is NULL or
        // matches no bank, because a NULL ParentCode fails the <> test.
        val cursor = viewModel.database.select("select ifnull (sum(Mablagh), 0) from Trs_Rizsanad as rizSanad left join BANK as bank on rizSanad.CodeBank = bank.Code where rizSanad.CodeNoeAmaliyat = 1 and bank.ParentCode <> 0")
        val amount = if (cursor.isNull(0)) 0L else cursor.getLong(0)
        cursor.close()
        viewModel.receiptState.postValue(TreasuryEvent.Amount(amount))
    }
    launch(Dispatchers.Default) {
        viewModel.paymentState.postValue(TreasuryEvent.Empty)
        // Sums the whole HS_ChequeProps table with no filter.
        val cursor = viewModel.database.select("select ifnull (sum(Mablagh), 0) from HS_ChequeProps")
        val amount = if (cursor.isNull(0)) 0L else cursor.getLong(0)
        cursor.close()
        viewModel.paymentState.postValue(TreasuryEvent.Amount(amount))
    }
    launch(Dispatchers.Default) {
        viewModel.balanceState.postValue(TreasuryEvent.Empty)
        // Complements the receiptState query: together they split type-1 rows with a matched bank
        // by whether ParentCode is 0.
        val cursor = viewModel.database.select("select ifnull (sum(Mablagh), 0) from Trs_Rizsanad as rizSanad left join BANK as bank on rizSanad.CodeBank = bank.Code where rizSanad.CodeNoeAmaliyat = 1 and bank.ParentCode = 0")
        val amount = if (cursor.isNull(0)) 0L else cursor.getLong(0)
        cursor.close()
        viewModel.balanceState.postValue(TreasuryEvent.Amount(amount))
    }
    launch(Dispatchers.Default) {
        viewModel.chequeState.postValue(TreasuryEvent.Empty)
        // Without ifnull, a query that matches no rows yields NULL, which the isNull check below
        // turns into 0L.
        val cursor = viewModel.database.select("select sum(Mablagh) from Trs_Rizsanad where CodeNoeAmaliyat = 1")
        val amount = if (cursor.isNull(0)) 0L else cursor.getLong(0)
        cursor.close()
        viewModel.chequeState.postValue(TreasuryEvent.Amount(amount))
    }
    launch(Dispatchers.Default) {
        viewModel.draftState.postValue(TreasuryEvent.Empty)
        val cursor = viewModel.database.select("select sum(Mablagh) from Trs_Rizsanad where CodeNoeAmaliyat = 2 and CodeSandog is not null")
        val amount = if (cursor.isNull(0)) 0L else cursor.getLong(0)
        cursor.close()
        viewModel.draftState.postValue(TreasuryEvent.Amount(amount))
    }
    launch(Dispatchers.Default) {
        viewModel.reportState.postValue(TreasuryEvent.Empty)
        // As in the receiptState query, the ParentCode filter drops rows with no matching bank.
        val cursor = viewModel.database.select("select Sum(Mablagh) from Trs_Rizsanad as rizSanad left join BANK as bank on rizSanad.CodeBank = bank.Code where rizSanad.CodeNoeAmaliyat = 2 and bank.ParentCode <> 0")
        val amount = if (cursor.isNull(0)) 0L else cursor.getLong(0)
        cursor.close()
        viewModel.reportState.postValue(TreasuryEvent.Amount(amount))
    }
    launch(Dispatchers.Default) {
        viewModel.pendingState.postValue(TreasuryEvent.Empty)
        // Sums all of CHAK without a filter.
        val cursor = viewModel.database.select("select sum(Mablagh) from CHAK")
        val amount = if (cursor.isNull(0)) 0L else cursor.getLong(0)
        cursor.close()
        viewModel.pendingState.postValue(TreasuryEvent.Amount(amount))
    }
    launch(Dispatchers.Default) {
        viewModel.archiveState.postValue(TreasuryEvent.Empty)
        // An inner join here keeps the same rows a left join would keep after the ParentCode
        // filter.
        val cursor = viewModel.database.select("select Sum(Mablagh) from Trs_Rizsanad as rizSanad inner join BANK as bank on rizSanad.CodeBank = bank.Code where rizSanad.CodeNoeAmaliyat = 2 and bank.ParentCode = 0")
        val amount = if (cursor.isNull(0)) 0L else cursor.getLong(0)
        cursor.close()
        viewModel.archiveState.postValue(TreasuryEvent.Amount(amount))
    }
    launch(Dispatchers.Default) {
        viewModel.summaryState.postValue(TreasuryEvent.Empty)
        // Together with the chequeState query, this gives the type-2 total over all rows, whether
        // or not they have a CodeSandog or CodeBank.
        val cursor = viewModel.database.select("select sum(Mablagh) from Trs_Rizsanad where CodeNoeAmaliyat = 2")
        val amount = if (cursor.isNull(0)) 0L else cursor.getLong(0)
        cursor.close()
        viewModel.summaryState.postValue(TreasuryEvent.Amount(amount))
    }
}
