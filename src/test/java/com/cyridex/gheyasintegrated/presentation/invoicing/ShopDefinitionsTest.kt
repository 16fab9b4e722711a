/*
 * Robolectric tests cover the shop definitions tab and the screens it opens: the tax list with its
 * detail form, and the product categories list with its define screen. Each test clicks binding
 * views and catches the started intent through shadowOf. Because Robolectric only records started
 * activities, the test builds the target activity from that intent by hand and answers pickers
 * with receiveResult. Results are checked in the list adapter, in rendered rows, or in Kala and
 * Kala_Category rows read back from the database.
 */
package com.cyridex.gheyasintegrated.presentation.invoicing

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.database.DatabaseHelper
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala_Category
import com.cyridex.gheyasintegrated.presentation.invoicing.InvoicingTestKit.current
import com.cyridex.gheyasintegrated.presentation.invoicing.InvoicingTestKit.db
import com.cyridex.gheyasintegrated.presentation.invoicing.InvoicingTestKit.idle
import com.cyridex.sefaro.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ShopDefinitionsTest {
    @Before fun reset() { DatabaseHelper.instance = null }

    /** Definitions tab: discounts say "under construction", tolls open the tax list, categories their list. */
    @Test
    fun definitionRowsOpenTheirScreens() {
        val activity = Robolectric.buildActivity(ShopMainActivity::class.java).setup().get()
        // Selecting this item on the bottom navigation is what moves shop_container to the
        // definitions fragment.
        activity.findViewById<BottomNavigationView>(R.id.shop_bottom_nav).selectedItemId = R.id.shopDefinitionsFragment
        idle()
        val rows = current(activity, R.id.shop_container).requireView().findViewById<RecyclerView>(R.id.recycler_definition)
        rows.measure(0, 0); rows.layout(0, 0, 1000, 2000)
        // Row order is 0 discounts, 1 taxes, 2 categories; one idle after each click lets the
        // dialog or the start be recorded before the assertion.
        fun click(i: Int) { rows.findViewHolderForAdapterPosition(i)!!.itemView.performClick(); idle(1) }
        click(0)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // Dismissed so the dialog is no longer showing when the next rows are clicked.
        ShadowDialog.getLatestDialog().dismiss()
        click(1)
        assertEquals(TaxListActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        click(2)
        assertEquals(ProductCategoriesActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /** A tax defined from the tax list replaces that year's rates in the list; without its year the screen stays open. */
    @Test
    fun definedTaxIsStoredAndListed() {
        val list = Robolectric.buildActivity(TaxListActivity::class.java).setup().get()
        idle()
        // Each tax is flattened to salMali, percentMaliat and percentAvarez joined by spaces, so
        // whole lists compare as strings.
        fun taxes() = list.adapter.currentList.map { "${it.salMali} ${it.percentMaliat} ${it.percentAvarez}" }
        // A snapshot of the rates already present keeps the final check independent of whatever
        // the list starts with.
        val before = taxes()
        list.binding.actionButton.performClick()
        val started = shadowOf(list).nextStartedActivityForResult
        val detail = Robolectric.buildActivity(TaxDetailActivity::class.java, started.intent).setup().get()
        assertEquals("ذخیره", detail.binding.saveButton.text.toString())
        detail.binding.firstInput.setText("9")
        detail.binding.secondInput.setText("1")
        // This first save has no salMali, and the check below expects the detail screen to stay
        // open.
        detail.binding.saveButton.performClick()
        idle()
        assertTrue(!detail.isFinishing)
        detail.binding.salMaliInput.setText("1404")
        detail.binding.saveButton.performClick()
        idle(2)
        assertTrue(detail.isFinishing)
        // The list gets a canceled result yet must still show the new tax, so its reload does not
        // depend on RESULT_OK.
        shadowOf(list).receiveResult(started.intent, Activity.RESULT_CANCELED, null)
        idle()
        // The 1404 entry is replaced and the new one comes last; for example, a list of 1403 9 1
        // and 1404 10 0 must become 1403 9 1 and 1404 9 1.
        assertEquals(before.filterNot { it.startsWith("1404 ") } + "1404 9 1", taxes())
    }

    /** A rate with a fraction is listed with the exact sum of both percents. */
    @Test
    fun aFractionalTaxIsListedWithItsSum() {
        val list = Robolectric.buildActivity(TaxListActivity::class.java).setup().get()
        list.binding.actionButton.performClick()
        val started = shadowOf(list).nextStartedActivityForResult
        val detail = Robolectric.buildActivity(TaxDetailActivity::class.java, started.intent).setup().get()
        detail.binding.salMaliInput.setText("1404")
        detail.binding.firstInput.setText("9.5")
        detail.binding.secondInput.setText("1")
        detail.binding.saveButton.performClick()
        idle(2)
        shadowOf(list).receiveResult(started.intent, Activity.RESULT_CANCELED, null)
        idle()
        val rows = list.binding.recyclerView
        rows.measure(0, 0); rows.layout(0, 0, 1000, 2000)
        // 9.5 plus 1 gives 10.5, shown in txt_code as 10.5%; any laid-out row may hold it, since
        // its position in the list is not fixed.
        assertTrue((0 until rows.childCount).any { rows.getChildAt(it).findViewById<TextView>(R.id.txt_code).text == "10.5%" })
    }

    /** A category defined from the categories list is stored with the products picked for it. */
    @Test
    fun definedCategoryTakesItsProducts() {
        InvoicingTestKit.product(1, "چای", 1000)
        InvoicingTestKit.product(2, "قند", 500)
        val list = Robolectric.buildActivity(ProductCategoriesActivity::class.java).setup().get()
        idle()
        // Here deleteButton is the control that starts DefineProductCategoryActivity for a result.
        list.binding.deleteButton.performClick()
        val define = Robolectric.buildActivity(DefineProductCategoryActivity::class.java, shadowOf(list).nextStartedActivityForResult.intent).setup().get()
        idle()
        define.binding.addDescLayout.performClick()
        val picker = shadowOf(define).nextStartedActivityForResult.intent
        // The product picker answers with product codes as a LongArray under "selected"; only
        // product 1 is picked.
        shadowOf(define).receiveResult(picker, Activity.RESULT_OK, Intent().putExtra("selected", longArrayOf(1)))
        idle()
        define.binding.nameEdit.setText("نوشیدنی")
        define.binding.saveButton.performClick()
        idle()
        val category = db.selectList(Kala_Category::class.java, null, "Name = 'نوشیدنی'", null).single()
        val parents = db.selectList(Kala::class.java, null, "Code IN (1, 2)", null).associate { it.code to it.parentCode }
        // Only the picked product takes the new category's code as parentCode, while product 2
        // keeps null.
        assertEquals(mapOf(1L to category.code, 2L to null), parents)
    }

    /** A category opened from its list shows its name and products; products picked there are stored under it. */
    @Test
    fun openedCategoryShowsAndTakesItsProducts() {
        InvoicingTestKit.product(1, "چای", 1000)
        InvoicingTestKit.product(2, "قند", 500)
        db.save(Kala_Category().apply { code = 7; name = "نوشیدنی" }, null)
        // Product 1 is linked to category 7 with raw SQL, so the define screen must load it as
        // already belonging there.
        db.writableDatabase.execSQL("UPDATE Kala SET ParentCode = 7 WHERE Code = 1")
        val list = Robolectric.buildActivity(ProductCategoriesActivity::class.java).setup().get()
        idle()
        val rows = list.binding.listView
        rows.measure(0, 0); rows.layout(0, 0, 1000, 2000)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // A row click starts the define screen with a plain start, hence nextStartedActivity
        // instead of the for-result variant used for a new category.
        val define = Robolectric.buildActivity(DefineProductCategoryActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        idle()
        // Name and products come from category 7: product 1 alone, as seeded.
        assertEquals("نوشیدنی [چای]", "${define.binding.nameEdit.text} ${define.viewModel.products.value!!.map { it.name }}")
        define.binding.addDescLayout.performClick()
        val picker = shadowOf(define).nextStartedActivityForResult.intent
        shadowOf(define).receiveResult(picker, Activity.RESULT_OK, Intent().putExtra("selected", longArrayOf(1, 2)))
        idle()
        define.binding.saveButton.performClick()
        idle()
        // Both picked products end with parentCode 7: product 1 keeps it and product 2 gains it.
        assertEquals(listOf(7L, 7L), db.selectList(Kala::class.java, null, "Code IN (1, 2)", null).map { it.parentCode })
    }
}
