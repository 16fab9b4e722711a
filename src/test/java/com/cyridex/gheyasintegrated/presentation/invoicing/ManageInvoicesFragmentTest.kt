package com.cyridex.gheyasintegrated.presentation.invoicing

import app.database.DatabaseHelper
import app.model.FactorType
import com.cyridex.gheyasintegrated.presentation.invoicing.InvoicingTestKit.current
import com.cyridex.gheyasintegrated.presentation.invoicing.InvoicingTestKit.idle
import com.cyridex.sefaro.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import time.DateTimeProvider

@RunWith(RobolectricTestRunner::class)
class ManageInvoicesFragmentTest {
    @Before fun reset() { DatabaseHelper.instance = null }

    /** From the invoices dashboard, the manage screen pages this fiscal year's invoices; a cleared search lists them all again. */
    @Test
    fun manageScreenListsTheFiscalYearsInvoices() {
        val today = DateTimeProvider().currentDate()
        InvoicingTestKit.product(1, "چای", 1000)
        InvoicingTestKit.party(5, "علی")
        InvoicingTestKit.invoice(1, FactorType.SaleFactor, today, 5, 1, 2.0, 1000.0)
        InvoicingTestKit.party(6, "رضا")
        InvoicingTestKit.invoice(2, FactorType.BuyFactor, today, 6, 1, 5.0, 500.0)
        InvoicingTestKit.invoice(3, FactorType.SaleFactor, "1390/01/01", 5, 1, 1.0, 1000.0)
        val activity = Robolectric.buildActivity(ShopMainActivity::class.java).setup().get()
        idle()
        (current(activity, R.id.shop_container) as InvoicesFragment).binding.iconThree.performClick()
        idle()
        val manage = current(activity, R.id.shop_container) as ManageInvoicesFragment
        assertEquals(2, manage.binding.invoiceList.adapter!!.itemCount)
        manage.binding.edtSearch.setText("رضا")
        idle()
        assertEquals(1, manage.binding.invoiceList.adapter!!.itemCount)
        manage.binding.edtSearch.setText("")
        idle()
        assertEquals(2, manage.binding.invoiceList.adapter!!.itemCount)
    }
}
