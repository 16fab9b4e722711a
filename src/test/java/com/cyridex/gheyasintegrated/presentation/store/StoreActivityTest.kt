/*
 * Opens the store home from the dashboard with twelve local products, then checks three things:
 * the home list holds ten rows, the add button starts the product form, and deleting the first row
 * through its popup menu removes that product from the database.
 */
package com.cyridex.gheyasintegrated.presentation.store

import android.widget.PopupMenu
import app.database.DatabaseHelper
import com.cyridex.gheyasintegrated.presentation.store.StoreTestSupport.idle
import com.cyridex.gheyasintegrated.presentation.store.StoreTestSupport.kala
import com.cyridex.gheyasintegrated.presentation.store.StoreTestSupport.kalaNames
import com.cyridex.gheyasintegrated.presentation.store.StoreTestSupport.next
import com.cyridex.gheyasintegrated.presentation.store.StoreTestSupport.storeHome
import com.cyridex.sefaro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu

@RunWith(RobolectricTestRunner::class)
class StoreActivityTest {
    @Before fun reset() { DatabaseHelper.instance = null }

    @Test
    fun storeHomeShowsTenProductsDefinesAndDeletes() {
        (1L..12L).forEach { kala(it, "کالا %02d".format(it)) }
        val home = storeHome()
        val list = home.binding.recyclerView
        // Without measure and layout the RecyclerView binds no holders, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(0, 0); list.layout(0, 0, 1000, 5000)
        // Twelve products exist, but the home list holds ten.
        assertEquals(10, list.adapter!!.itemCount)

        home.binding.btnAdd.performClick()
        assertEquals(ProductDefineActivity::class.java.name, next(home.requireActivity()).component?.className)

        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.more).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        val delete = (0 until menu.menu.size()).map { menu.menu.getItem(it) }.first { it.title == home.getString(R.string.delete) }
        // The popup's listener is called directly and no dialog is confirmed; the first row is
        // product 1, and eleven products remain.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(delete)
        idle()
        assertFalse("کالا 01" in kalaNames())
        assertEquals(11, kalaNames().size)
    }
}
