/*
 * Looks up the Kala_Category with the given code and posts it as the selected category. If no row
 * matches, selectedCategory keeps its value.
 */
package app.invoicing

import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala_Category

class PopulateCategoryContinuation(
    private val viewModel: ProductCategoryViewModel,
    private val categoryCode: Int
) {
    suspend fun invokeSuspend() {
        val category = viewModel.bll.select(
            Kala_Category::class.java,
            null,
            "Code = $categoryCode",
            null
        ).firstOrNull()

        category?.let {
            // Posting fires the view model's categoryObserver, which then loads that category's
            // products.
            viewModel.selectedCategory.postValue(it)
        }
    }
}
