package com.cyridex.gheyasintegrated.presentation.invoicing

import app.database.DatabaseHelper
import app.model.FactorType
import app.state.BottomSheetState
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

@RunWith(RobolectricTestRunner::class)
class InvoicesFragmentTest {
    @Before fun reset() { DatabaseHelper.instance = null }

    /** The invoices dashboard lists today's invoices only, and a card starts a new invoice of its type. */
    @Test
    fun todaysInvoicesAreListedAndACardStartsANewInvoice() {
        val today = DateTimeProvider().currentDate()
        InvoicingTestKit.product(1, "چای", 1000)
        InvoicingTestKit.party(5, "علی")
        InvoicingTestKit.invoice(1, FactorType.SaleFactor, today, 5, 1, 2.0, 1000.0)
        InvoicingTestKit.invoice(2, FactorType.SaleFactor, "1390/01/01", 5, 1, 1.0, 1000.0)
        val activity = Robolectric.buildActivity(ShopMainActivity::class.java).setup().get()
        idle()
        val dashboard = current(activity, R.id.shop_container) as InvoicesFragment
        assertEquals(1, dashboard.adapter.itemCount)

        dashboard.binding.cardThree.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(NewInvoiceActivity::class.java.name, next.component?.className)
        assertEquals(FactorType.BuyFactor, (next.getSerializableExtra("bottomSheetState") as BottomSheetState).factorType)
        assertEquals(today, next.getStringExtra("dateF"))
    }
}
