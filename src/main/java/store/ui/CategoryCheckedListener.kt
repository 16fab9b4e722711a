/*
 * Copies a checkbox toggle into the view model's group list: the entry with the same category code
 * gets the new checked flag, then the list is written back so observers see the change.
 */
package store.ui

import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala_Category
import com.cyridex.gheyasintegrated.presentation.store.ChooseCategoriesActivity

class CategoryCheckedListener(
    private val activity: ChooseCategoriesActivity): (Kala_Category, Boolean) -> Unit{
    override fun invoke(category: Kala_Category, checked: Boolean) {
        activity.viewModel.groups.value?.find { it.category.code == category.code }?.checked =
            checked
        activity.viewModel.groups.value =
            activity.viewModel.groups.value
    }
}
