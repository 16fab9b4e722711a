/*
 * Checks that a unit typed into the add-unit form is written to the local Kala_Unit table and
 * appears in the unit list, which is reached through entry 0 of the store definitions tab.
 */
package com.cyridex.gheyasintegrated.presentation.store

import app.database.DatabaseHelper
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala_Unit
import com.cyridex.gheyasintegrated.presentation.store.StoreTestSupport.db
import com.cyridex.gheyasintegrated.presentation.store.StoreTestSupport.definitions
import com.cyridex.gheyasintegrated.presentation.store.StoreTestSupport.idle
import com.cyridex.gheyasintegrated.presentation.store.StoreTestSupport.next
import com.cyridex.gheyasintegrated.presentation.store.StoreTestSupport.open
import com.cyridex.gheyasintegrated.presentation.store.StoreTestSupport.rows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProductUnitsActivityTest {
    @Before fun reset() { DatabaseHelper.instance = null }

    @Test
    fun newUnitIsSavedAndListed() {
        val units = open(ProductUnitsActivity::class.java, definitions(0))
        units.binding.fabButton.performClick()
        val add = open(AddProductUnitActivity::class.java, next(units))
        add.binding.addressInput.setText("کیلوگرم")
        // The title text works as the save control here; the form is finishing afterwards.
        add.binding.titleText.performClick()
        idle(40)
        val unit = db.selectList(Kala_Unit::class.java, null, "", null).single()
        assertEquals("کیلوگرم", unit.name)
        assertTrue(add.isFinishing)

        // The list is not refreshed by the form, so the test reloads through the view model and
        // pumps the looper before counting.
        units.viewModel.loadUnits(); idle(40)
        assertEquals(1, rows(units.binding.recycler))
    }
}
