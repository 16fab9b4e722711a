/*
 * Checks the invoices dashboard that ShopMainActivity shows in shop_container. Invoices are
 * written straight into the database with InvoicingTestKit, one dated today and one on another
 * date. The dashboard must list only today's invoice, its card must start a new buy invoice for
 * today, and a delete from a row must only touch the current year's invoice when an older year
 * holds the same number.
 */
package com.cyridex.gheyasintegrated.presentation.invoicing

import app.database.DatabaseHelper
import app.model.FactorType
import app.state.BottomSheetState
import com.cyridex.gheyasintegrated.data.source.local.db.model.Factor
import com.cyridex.gheyasintegrated.data.source.local.db.model.RizFactor
import com.cyridex.gheyasintegrated.presentation.invoicing.InvoicingTestKit.current
import com.cyridex.gheyasintegrated.presentation.invoicing.InvoicingTestKit.idle
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.NewInvoiceActivity
import com.cyridex.sefaro.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import time.DateTimeProvider

/**
 * Each test stores product 1 and party 5 before its invoices.
 */
@RunWith(RobolectricTestRunner::class)
class InvoicesFragmentTest {
    /**
     * Clears DatabaseHelper's shared instance so rows from an earlier test are not reused.
     */
    @Before fun reset() { DatabaseHelper.instance = null }

    /** The invoices dashboard lists today's invoices only, and a card starts a new invoice of its type. */
    @Test
    fun todaysInvoicesAreListedAndACardStartsANewInvoice() {
        val today = DateTimeProvider().currentDate()
        InvoicingTestKit.product(1, "چای", 1000)
        InvoicingTestKit.party(5, "علی")
        InvoicingTestKit.invoice(1, FactorType.SaleFactor, today, 5, 1, 2.0, 1000.0)
        // The older date is not today, so only invoice 1 is counted.
        InvoicingTestKit.invoice(2, FactorType.SaleFactor, "1390/01/01", 5, 1, 1.0, 1000.0)
        val activity = Robolectric.buildActivity(ShopMainActivity::class.java).setup().get()
        idle()
        val dashboard = current(activity, R.id.shop_container) as InvoicesFragment
        assertEquals(1, dashboard.adapter.itemCount)

        // cardThree starts a buy invoice dated today, passed as the bottomSheetState and dateF
        // extras.
        dashboard.binding.cardThree.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(NewInvoiceActivity::class.java.name, next.component?.className)
        assertEquals(FactorType.BuyFactor, (next.getSerializableExtra("bottomSheetState") as BottomSheetState).factorType)
        assertEquals(today, next.getStringExtra("dateF"))
    }

    /** Numbers restart each fiscal year: deleting today's sale 1 from the dashboard leaves last year's sale 1 and its lines. */
    @Test
    fun deletingTodaysInvoiceKeepsLastYearsOfTheSameNumber() {
        val today = DateTimeProvider().currentDate()
        // The year is the first four characters of the date: "1404/02/10" gives 1404.
        val year = today.substring(0, 4).toInt()
        InvoicingTestKit.product(1, "چای", 1000)
        InvoicingTestKit.party(5, "علی")
        InvoicingTestKit.invoice(1, FactorType.SaleFactor, today, 5, 1, 2.0, 1000.0)
        // Same code 1 in the year before, so both invoices share a number and differ only in
        // salMali.
        InvoicingTestKit.invoice(1, FactorType.SaleFactor, "${year - 1}/12/01", 5, 1, 1.0, 1000.0)
        val activity = Robolectric.buildActivity(ShopMainActivity::class.java).setup().get()
        idle()
        val rows = (current(activity, R.id.shop_container) as InvoicesFragment).binding.itemList
        // Measuring and laying out the list creates its row views. The first row is today's
        // invoice, the only one listed.
        rows.measure(0, 0); rows.layout(0, 0, 1000, 2000)
        rows.getChildAt(0).findViewById<android.view.View>(R.id.img_delete).performClick()
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        idle(2)
        val db = InvoicingTestKit.db
        assertEquals(listOf(year - 1L), db.selectList(Factor::class.java, null, null, null).map { it.salMali })
        // The line of last year's invoice is kept too. Its salMali is an Int, while the Factor's
        // is a Long.
        assertEquals(listOf(year - 1), db.selectList(RizFactor::class.java, null, null, null).map { it.salMali })
    }
}
