/*
 * Item click handler that narrows the price filter to the clicked store.
 */
package app.callbacks2

import android.view.View
import android.widget.AdapterView
import com.cyridex.gheyasintegrated.data.source.local.db.model.online.Store
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.FactorRegisterFragment

class StoreFilterItemClickListener(private val fragment: FactorRegisterFragment, private val stores: List<Store>) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        fragment.viewModel.priceFilter.run {
            // position indexes stores directly, so that list must follow the adapter's order; copy
            // keeps the other fields, and a null filter stays null.
            value = value?.copy(StoreCode = stores[position].code)
        }
    }
}
