package com.cyridex.gheyasintegrated.presentation.invoicing

import app.database.DatabaseHelper
import app.model.FactorType
import com.cyridex.gheyasintegrated.data.source.local.db.model.Factor
import com.cyridex.gheyasintegrated.data.source.local.db.model.RizFactor
import com.cyridex.gheyasintegrated.presentation.invoicing.InvoicingTestKit.current
import com.cyridex.gheyasintegrated.presentation.invoicing.InvoicingTestKit.db
import com.cyridex.gheyasintegrated.presentation.invoicing.InvoicingTestKit.idle
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.AddToCartFragment
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.FactorInsertedFragment
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.FactorRegisterFragment
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.NewInvoiceActivity
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.btnBack
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.rvProducts
import app.util.Preferences
import com.cyridex.gheyasintegrated.data.source.local.db.model.ProductPrice
import com.cyridex.sefaro.R
import org.robolectric.shadows.ShadowDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NewInvoiceTest {
    @Before fun reset() { DatabaseHelper.instance = null }

    @Test
    /** Dashboard tile -> register -> product list: two products picked (one twice), party chosen, saved with cash. */
    fun aSaleWithTwoProductsIsSavedWithItsLines() {
        InvoicingTestKit.signIn()
        InvoicingTestKit.product(1, "چای", 1000)
        InvoicingTestKit.product(2, "قهوه", 3000)
        val party = InvoicingTestKit.party(5, "علی")
        val activity = Robolectric.buildActivity(NewInvoiceActivity::class.java, InvoicingTestKit.newInvoiceIntent(FactorType.SaleFactor)).setup().get()
        idle()
        val register = current(activity) as FactorRegisterFragment
        register.binding.bottomLayout.performClick()
        idle()
        val cart = current(activity) as AddToCartFragment
        val rows = cart.binding.rvProducts
        rows.measure(0, 0); rows.layout(0, 0, 1000, 2000)
        rows.getChildAt(0).performClick()
        rows.getChildAt(1).performClick()
        rows.getChildAt(1).performClick()
        cart.binding.btnBack.performClick()
        idle()
        val back = current(activity) as FactorRegisterFragment
        back.viewModel.tarafH.value = party
        back.binding.txtCashPayment.performClick()
        idle(3)
        val factor = db.selectList(Factor::class.java, null, null, null).single()
        assertEquals("1 1 5", "${factor.code} ${factor.state} ${factor.code_Tarafh}")
        val lines = db.selectList(RizFactor::class.java, null, null, "Code_kala")
        assertEquals(listOf(1L to 2.0, 2L to 1.0), lines.map { it.code_kala to it.qty })
        assertEquals(listOf(1000.0 * 2, 3000.0), lines.map { it.sumMablagh })
        assertTrue(current(activity) is FactorInsertedFragment)
    }

    /** Saving needs a party, and a non-premium user who has used the 100 free invoices is stopped with the upgrade dialog. */
    @Test
    fun registerRefusesWithoutPartyAndPastTheFreeInvoices() {
        InvoicingTestKit.signIn()
        InvoicingTestKit.product(1, "چای", 1000)
        val party = InvoicingTestKit.party(5, "علی")
        val activity = Robolectric.buildActivity(NewInvoiceActivity::class.java, InvoicingTestKit.newInvoiceIntent(FactorType.SaleFactor)).setup().get()
        idle()
        val register = current(activity) as FactorRegisterFragment
        register.viewModel.productPrices.value = mutableListOf(ProductPrice().apply {
            setCode(1L); setName("چای"); setPrice(1000.0); setCount(1.0); setDiscount(0.0); setUnitCode(1L)
        })
        fun saved() = db.selectList(Factor::class.java, null, null, null).size

        register.binding.txtCashPayment.performClick()
        idle()
        assertEquals(register.getString(R.string.field_required), register.binding.tvLayName.error)
        assertEquals(0, saved())

        register.viewModel.tarafH.value = party
        Preferences(InvoicingTestKit.app).editor.putInt("FreeInvoicesCount", 100).commit()
        register.binding.txtCashPayment.performClick()
        idle()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(0, saved())

        Preferences(InvoicingTestKit.app).setPremium()
        register.binding.txtCashPayment.performClick()
        idle()
        assertEquals(1, saved())
    }
}
