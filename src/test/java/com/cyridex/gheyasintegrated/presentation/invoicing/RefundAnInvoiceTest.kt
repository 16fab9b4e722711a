/*
 * Robolectric tests drive a sale return end to end. InvoicingTestKit seeds products, a party and
 * invoices. A Factor then reaches RefundAnInvoiceActivity, either through the intent the refund
 * list starts or directly as the "factor" extra. Pressing refundButton stores the return, and the
 * stored Factor with State 8 and its RizFactor lines are read back through db.selectList to check
 * number, parent state, party, fiscal year and copied lines.
 */
package com.cyridex.gheyasintegrated.presentation.invoicing

import android.content.Intent
import app.database.DatabaseHelper
import app.model.FactorType
import com.cyridex.gheyasintegrated.data.source.local.db.model.Factor
import com.cyridex.gheyasintegrated.data.source.local.db.model.RizFactor
import com.cyridex.gheyasintegrated.presentation.invoicing.InvoicingTestKit.app
import com.cyridex.gheyasintegrated.presentation.invoicing.InvoicingTestKit.db
import com.cyridex.gheyasintegrated.presentation.invoicing.InvoicingTestKit.idle
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RefundAnInvoiceTest {
    /**
     * Nulls the shared DatabaseHelper.instance before each test, so no helper opened in an earlier
     * test is reused.
     */
    @Before fun reset() { DatabaseHelper.instance = null }

    /** The sale-return list shows the sales alone; picking one and refunding a sale-return invoice for the same party with the sale's lines. */
    @Test
    fun refundingASaleRecordsASaleReturn() {
        InvoicingTestKit.product(1, "چای", 1000)
        InvoicingTestKit.party(5, "علی")
        // The kit's invoice arguments run code, type, date, party, product, quantity and price, as
        // the later checks on party 5, product 1 and quantity 2.0 show.
        InvoicingTestKit.invoice(1, FactorType.SaleFactor, time.DateTimeProvider().currentDate(), 5, 1, 2.0, 1000.0)
        // A buy invoice for the same party is seeded so that the itemCount of 1 proves the return
        // list leaves out anything but sales.
        InvoicingTestKit.invoice(9, FactorType.BuyFactor, time.DateTimeProvider().currentDate(), 5, 1, 4.0, 500.0)
        val listIntent = Intent(app, RefundFactorListActivity::class.java)
            .putExtra("invoiceType", FactorType.SaleRefund.toBottomSheetState(app))
        val list = Robolectric.buildActivity(RefundFactorListActivity::class.java, listIntent).setup().get()
        idle(3)
        val rows = list.binding.recycler
        // Measuring and laying out the RecyclerView creates its view holders; without it
        // findViewHolderForAdapterPosition returns null.
        rows.measure(0, 0); rows.layout(0, 0, 1000, 2000)
        assertEquals(1, rows.adapter!!.itemCount)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val intent = shadowOf(list).nextStartedActivity
        assertEquals(1L, (intent.getSerializableExtra("factor") as Factor).code)
        val activity = Robolectric.buildActivity(RefundAnInvoiceActivity::class.java, intent).setup().get()
        idle()
        activity.binding.refundButton.performClick()
        idle(3)
        val refund = db.selectList(Factor::class.java, null, "State = 8", null).single()
        // Expecting 10 means the return is numbered after the highest code already stored, which
        // is 9 from the buy invoice, not after the sale's 1.
        assertEquals("10 2 5", "${refund.code} ${refund.parentState} ${refund.code_Tarafh}")
        val lines = db.selectList(RizFactor::class.java, null, "Factor_No = 10", null)
        assertEquals(listOf(1L to 2.0), lines.map { it.code_kala to it.qty })
    }

    /** Numbers restart each fiscal year: a return of last year's sale 1, while this year has a sale 1, is numbered and filed in this year with its own lines. */
    @Test
    fun aReturnOfLastYearsSaleIsFiledInThisYear() {
        InvoicingTestKit.product(1, "چای", 1000)
        InvoicingTestKit.product(2, "قهوه", 3000)
        InvoicingTestKit.party(5, "علی")
        val today = time.DateTimeProvider().currentDate()
        // Takes the year from the first four characters of the date, matching the year-first form
        // that the seeded last-year date also uses.
        val year = today.substring(0, 4).toInt()
        InvoicingTestKit.invoice(1, FactorType.SaleFactor, "${year - 1}/12/01", 5, 1, 2.0, 1000.0)
        InvoicingTestKit.invoice(1, FactorType.SaleFactor, today, 5, 2, 1.0, 3000.0)
        // The sum 2000 equals quantity 2.0 times price 1000.0 of that sale; it is set on the
        // in-memory copy before the copy goes into the intent.
        val lastYears = db.selectList(Factor::class.java, null, "SalMali = ${year - 1}", null).single().apply { v_SumMablagh = 2000L }
        val intent = Intent(app, RefundAnInvoiceActivity::class.java)
            .putExtra("invoiceType", FactorType.SaleRefund.toBottomSheetState(app)).putExtra("factor", lastYears)
        val activity = Robolectric.buildActivity(RefundAnInvoiceActivity::class.java, intent).setup().get()
        idle()
        activity.binding.refundButton.performClick()
        idle(3)
        val refund = db.selectList(Factor::class.java, null, "State = 8", null).single()
        // This year already holds sale 1, so the return gets number 2 and this year's salMali
        // instead of taking last year's numbering.
        assertEquals("2 $year", "${refund.code} ${refund.salMali}")
        // Filtering by SalMali as well keeps out a same-numbered row of another year; the single
        // line is product 1 with qty 2.0 from last year's sale, not this year's product 2.
        val lines = db.selectList(RizFactor::class.java, null, "Factor_No = 2 AND SalMali = $year", null)
        assertEquals(listOf(1L to 2.0), lines.map { it.code_kala to it.qty })
    }
}
