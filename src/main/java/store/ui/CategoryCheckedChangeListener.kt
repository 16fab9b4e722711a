/*
 * Forwards a category checkbox toggle to the adapter, with that row's category and the new checked
 * state.
 */
package store.ui

import android.widget.CompoundButton

class CategoryCheckedChangeListener(
    private val adapter: CategoryAdapter,
    private val item: CategoryRecyclerItem
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        adapter.onCategoryChecked(item.category, isChecked)
    }
}
