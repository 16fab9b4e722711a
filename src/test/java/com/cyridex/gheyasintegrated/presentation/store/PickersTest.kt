/*
 * Checks two pickers that hand their selection back in a result intent. One is the category
 * chooser opened from the add-group screen. The other is the multiple product chooser, which
 * starts with products already chosen. Rows are picked by clicking the checkbox in a bound list
 * row, and the result code and the long array in the result intent are read through Robolectric's
 * shadow.
 */
package com.cyridex.gheyasintegrated.presentation.store

import android.app.Activity
import android.content.Intent
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import app.database.DatabaseHelper
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala_Category
import com.cyridex.gheyasintegrated.presentation.store.StoreTestSupport.db
import com.cyridex.gheyasintegrated.presentation.store.StoreTestSupport.definitions
import com.cyridex.gheyasintegrated.presentation.store.StoreTestSupport.idle
import com.cyridex.gheyasintegrated.presentation.store.StoreTestSupport.kala
import com.cyridex.gheyasintegrated.presentation.store.StoreTestSupport.open
import com.cyridex.gheyasintegrated.presentation.store.StoreTestSupport.rows
import com.cyridex.sefaro.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PickersTest {
    @Before fun reset() { DatabaseHelper.instance = null }

    /**
     * The holder at that position must already be bound, or the !! throws.
     */
    private fun check(list: RecyclerView, position: Int) =
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<CheckBox>(R.id.checkbox).performClick()

    /**
     * Reaches the add-group screen the way the app does: the product groups screen's floating
     * button asks for a result, and that request's intent starts AddProductGroupActivity.
     */
    private fun addGroup(): AddProductGroupActivity {
        val groups = open(ProductGroupsActivity::class.java, definitions(1))
        groups.binding.floatBtn.performClick()
        return open(AddProductGroupActivity::class.java, shadowOf(groups).nextStartedActivityForResult.intent)
    }

    @Test
    fun chosenCategoriesGoBack() {
        // Two categories, with codes 3 and 4.
        listOf(3L to "نوشیدنی", 4L to "خوراکی").forEach { (c, n) -> db.save(Kala_Category().apply { code = c; name = n }, null) }
        val add = addGroup()
        add.binding.buttonCategory.performClick()
        val pick = open(ChooseCategoriesActivity::class.java, shadowOf(add).nextStartedActivityForResult.intent)
        assertEquals(2, rows(pick.binding.rvCategories))
        // Checking row 1 picks only the category with code 4, so the returned array is exactly
        // [4].
        check(pick.binding.rvCategories, 1)
        pick.binding.buttonConfirm.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(pick).resultCode)
        assertArrayEquals(longArrayOf(4), shadowOf(pick).resultIntent.getLongArrayExtra("selectedCategories"))
    }

    @Test
    fun chosenProductsGoBackWithThoseChosenBefore() {
        kala(1, "چای"); kala(2, "قهوه")
        // Product 1 arrives already chosen through the "selected" extra.
        val pick = open(ChooseMultipleProductsActivity::class.java,
            Intent().putExtra("selected", longArrayOf(1)).setClassName("com.cyridex.sefaro", ChooseMultipleProductsActivity::class.java.name))
        // A fixed pause and idling give the list time to fill before the rows are counted.
        Thread.sleep(300); idle(40)
        val list = pick.findViewById<RecyclerView>(R.id.recycler)
        assertEquals(2, rows(list))
        check(list, 0) // قهوه, listed first as SQLite orders the names
        pick.findViewById<android.view.View>(R.id.save).performClick()
        // Checking code 2 adds it to the preselected code 1; the result is compared as a set, so
        // order does not matter.
        assertEquals(setOf(1L, 2L), shadowOf(pick).resultIntent.getLongArrayExtra("selected")!!.toSet())
    }
}
