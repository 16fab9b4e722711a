package app.callbacks2

import android.widget.Filter
import com.cyridex.gheyasintegrated.data.source.local.db.model.online.Store

class StoreNameFilter(
    val stores: List<Store>,
    val adapter: StoreNameAdapter,
) : Filter() {

    // Always returns every store name, regardless of the constraint.
    override fun performFiltering(constraint: CharSequence?): FilterResults {
        val results = FilterResults()
        // One name per store, in store order; an empty store list gives an empty list and count 0.
        results.values = stores.map { it.name }
        results.count = stores.map { it.name }.size
        return results
    }

    /**
     * Only notifies the adapter; nothing from results is written into its items.
     */
    override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
        adapter.notifyDataSetChanged()
    }
}
