/*
 * Puts a loaded product list into DefineProductCategoryActivity's recycler, with a new adapter on
 * each call.
 */
package app.ui.actions

import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.shop.KalaListAdapter
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala
import com.cyridex.gheyasintegrated.presentation.invoicing.DefineProductCategoryActivity

/** Kind 1 shows the category's products; a row's delete icon removes it through ActionInvoker2. */
class CategoryActionHandler(private val kind: Int, private val target: Any) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            1 -> {
                val activity = target as DefineProductCategoryActivity
                // The layout manager is set only when it is absent, so later lists reuse it and
                // only the adapter is replaced.
                if (activity.binding.recycler.layoutManager == null)
                    activity.binding.recycler.layoutManager = LinearLayoutManager(activity)
                // This is an unchecked cast: only List is checked here, so a wrong element type
                // fails later, where an element is read.
                @Suppress("UNCHECKED_CAST")
                activity.binding.recycler.adapter = KalaListAdapter(value as List<Kala>, ActionInvoker2(1, activity))
            }
        }
    }
}
