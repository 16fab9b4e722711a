/*
 * An ArrayAdapter of store-name strings whose getFilter hands filtering to a new StoreNameFilter
 * built from the same store list and this adapter.
 */
package app.callbacks2

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.Filter
import com.cyridex.gheyasintegrated.data.source.local.db.model.online.Store
import com.cyridex.sefaro.R
import java.util.ArrayList

class StoreNameAdapter(
    val stores: List<Store>, context: Context, items: ArrayList<String>,
) : ArrayAdapter<String>(context, R.layout.simple_item, items) {


    override fun getFilter(): Filter {
        return StoreNameFilter(stores, this)
    }
}
