package app.callbacks2

import androidx.lifecycle.MutableLiveData
import app.repository.FactorRepository
import app.state.BottomSheetState
import com.cyridex.gheyasintegrated.data.source.local.db.model.Factor
import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH

/** The new-invoice view model under the names the factor set-up coroutine uses. */
typealias InvoiceViewModel = ListViewModel

val ListViewModel.repository: FactorRepository get() = invoiceRepo
val ListViewModel.factorLiveData: MutableLiveData<Factor> get() = factor
val ListViewModel.stateLiveData: MutableLiveData<BottomSheetState> get() = parentInfo
val ListViewModel.tarafhLiveData: MutableLiveData<TarafH?> get() = tarafH
