package com.cyridex.gheyasintegrated.presentation.store

import android.app.Activity
import android.content.Intent
import app.database.DatabaseHelper
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala_Grp
import com.cyridex.gheyasintegrated.presentation.store.StoreTestSupport.db
import com.cyridex.gheyasintegrated.presentation.store.StoreTestSupport.definitions
import com.cyridex.gheyasintegrated.presentation.store.StoreTestSupport.idle
import com.cyridex.gheyasintegrated.presentation.store.StoreTestSupport.kala
import com.cyridex.gheyasintegrated.presentation.store.StoreTestSupport.next
import com.cyridex.gheyasintegrated.presentation.store.StoreTestSupport.open
import com.cyridex.gheyasintegrated.presentation.store.StoreTestSupport.rows
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProductGroupsActivityTest {
    @Before fun reset() { DatabaseHelper.instance = null }

    @Test
    fun newGroupIsSavedWithItsChosenProducts() {
        kala(1, "چای"); kala(2, "قهوه")
        val groups = open(ProductGroupsActivity::class.java, definitions(1))
        groups.binding.floatBtn.performClick()
        val add = open(AddProductGroupActivity::class.java, shadowOf(groups).nextStartedActivityForResult.intent)
        add.binding.buttonSave.performClick() // a group needs a name
        assertEquals(add.getString(com.cyridex.sefaro.R.string.field_error), add.binding.inputLayout.error)

        add.binding.typeDropdown.setText("نوشیدنی")
        add.binding.buttonSelectProducts.performClick()
        val pick = shadowOf(add).nextStartedActivityForResult
        assertEquals(ChooseMultipleProductsActivity::class.java.name, pick.intent.component?.className)
        shadowOf(add).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putExtra("selected", longArrayOf(2)))
        idle(40)
        add.binding.buttonSave.performClick()
        idle(40)
        val group = db.selectList(Kala_Grp::class.java, null, "", null).single()
        assertEquals("نوشیدنی", group.name)
        assertEquals(listOf("قهوه"), db.selectList(Kala::class.java, null, "Code_grp = ?", null, group.code.toString()).map { it.name })

        groups.viewModel.refresh(); idle(40)
        assertEquals(1, rows(groups.binding.recycler))
    }
}
