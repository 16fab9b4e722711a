/*
 * Holds a selected category and its products. A forever observer on selectedCategory reloads
 * products through ForwardingObserver kind 0 whenever the category changes, and onCleared removes
 * it.
 */
package app.invoicing

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.database.DatabaseHelper
import app.ui.TaxCalculator as FactorUtils
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala_Category

class ProductCategoryViewModel(
    val bll: DatabaseHelper,
    factorUtils: FactorUtils
) : ViewModel() {

    val selectedCategory =
        MutableLiveData(Kala_Category().apply {
            // The starting code is the largest stored Code plus one when queryMax returns a
            // String, so "12" gives 13. A null or non-String result gives 1.
            code = (bll.queryMax(
                Kala_Category::class.java,
                "Kala_Category",
                "Code",
                null
            ) as? String)?.toLong()?.plus(1) ?: 1L
        })
    val products = MutableLiveData<List<Kala>>(mutableListOf())

    val categoryObserver = ForwardingObserver(this, 0)


    init {
        // Because selectedCategory already holds a value, observeForever delivers it at once, so a
        // product query runs during construction.
        selectedCategory.observeForever(categoryObserver)
    }

    override fun onCleared() {
        // Without this, the forever observer would keep holding this view model after it is
        // cleared.
        selectedCategory.removeObserver(categoryObserver)
    }

}
