/*
 * Drives the invoice management screen, which is reached from the dashboard fragment in the shop
 * container. One test seeds local invoices and checks the list count as the search text changes.
 * The other test runs against a started back end and checks the new button on the empty screen.
 * Each test clears the DatabaseHelper singleton first, and each click is followed by idle() before
 * the fragment in the container is read again.
 */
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
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.FactorRegisterFragment
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.NewInvoiceActivity
import com.cyridex.gheyasintegrated.presentation.main.close
import com.cyridex.gheyasintegrated.presentation.main.onlineSession
import com.cyridex.gheyasintegrated.presentation.main.startBackend
import com.cyridex.gheyasintegrated.presentation.main.waitFor
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ManageInvoicesFragmentTest {
    /**
     * Setting the singleton to null before each test keeps one test's database instance out of the
     * next test.
     */
    @Before fun reset() { DatabaseHelper.instance = null }

    /** From the invoices dashboard, the manage screen pages this fiscal year's invoices; a cleared search lists them all again. */
    @Test
    fun manageScreenListsTheFiscalYearsInvoices() {
        // The date comes from the same provider the app uses, so invoices 1 and 2 are dated today.
        val today = DateTimeProvider().currentDate()
        InvoicingTestKit.product(1, "چای", 1000)
        InvoicingTestKit.party(5, "علی")
        InvoicingTestKit.invoice(1, FactorType.SaleFactor, today, 5, 1, 2.0, 1000.0)
        InvoicingTestKit.party(6, "رضا")
        InvoicingTestKit.invoice(2, FactorType.BuyFactor, today, 6, 1, 5.0, 500.0)
        // Invoice 3 has the same party as invoice 1 but an old date. The count of 2 asserted below
        // shows that it is left out of the list.
        InvoicingTestKit.invoice(3, FactorType.SaleFactor, "1390/01/01", 5, 1, 1.0, 1000.0)
        val activity = Robolectric.buildActivity(ShopMainActivity::class.java).setup().get()
        idle()
        (current(activity, R.id.shop_container) as InvoicesFragment).binding.iconThree.performClick()
        idle()
        val manage = current(activity, R.id.shop_container) as ManageInvoicesFragment
        // The list holds two of the three seeded invoices, the ones dated today.
        assertEquals(2, manage.binding.invoiceList.adapter!!.itemCount)
        // Searching by the second party's name leaves only invoice 2, the buy for party 6.
        manage.binding.edtSearch.setText("رضا")
        idle()
        assertEquals(1, manage.binding.invoiceList.adapter!!.itemCount)
        // An empty search must bring back the full list rather than keep the last filter.
        manage.binding.edtSearch.setText("")
        idle()
        assertEquals(2, manage.binding.invoiceList.adapter!!.itemCount)
    }

    /** Online: with no invoices yet, the manage screen's "new" button opens the new-invoice screen for a sale. */
    @Test
    fun emptyManageScreenOpensANewSaleOnline() {
        // The server is closed in finally, so a failing assertion still releases it.
        val server = startBackend()
        try {
            server.onlineSession("m1")
            InvoicingTestKit.signIn()
            val main = Robolectric.buildActivity(ShopMainActivity::class.java).setup().get()
            (current(main, R.id.shop_container) as InvoicesFragment).binding.iconThree.performClick()
            idle()
            val manage = current(main, R.id.shop_container) as ManageInvoicesFragment
            // The list is loaded from the server, so the empty state is awaited rather than read
            // at once.
            assertTrue(waitFor { manage.binding.emptyView.visibility == android.view.View.VISIBLE })
            // onButtonClick is a nullable function; the !! fails the test if the button has no
            // handler.
            manage.binding.btnNewInvoice.onButtonClick!!()
            // Robolectric only records the started activity. The recorded intent is built into
            // NewInvoiceActivity so that its extras reach the new screen.
            val activity = Robolectric.buildActivity(NewInvoiceActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
            idle()
            // The type in the parent info shows that the new button on the empty screen asks for a
            // sale.
            assertEquals(FactorType.SaleFactor, (current(activity) as FactorRegisterFragment).viewModel.parentInfo.value?.type)
        } finally { server.close() }
    }
}
