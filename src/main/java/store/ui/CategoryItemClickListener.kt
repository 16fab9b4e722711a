package store.ui

import android.view.View
import android.widget.AdapterView
import com.cyridex.gheyasintegrated.presentation.store.ProductDefineActivity

/**
 * The category dropdown lists kalaCategories in order, so the picked position is that category.
 */
class CategoryItemClickListener(private val activity: ProductDefineActivity) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        activity.viewModel.kalaCategory.value = activity.viewModel.kalaCategories.value?.get(position)
    }
}
