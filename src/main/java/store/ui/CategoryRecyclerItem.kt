/*
 * Holds one category row and its checkbox state; both fields are mutable.
 */
package store.ui

import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala_Category

data class CategoryRecyclerItem(
    var category: Kala_Category,
    var checked: Boolean
)
