/*
 * Forwards a product checkbox toggle to the multi-select adapter, with that product and its new
 * checked state.
 */
package store.ui

import android.widget.CompoundButton
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala

class ProductCheckedChangeListener(
    private val adapter: MultiSelectProductAdapter,
    private val item: Kala
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        adapter.onCheckedChanged(item, isChecked)
    }
}
