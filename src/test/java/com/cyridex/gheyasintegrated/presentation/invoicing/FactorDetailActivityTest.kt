/*
 * Opens FactorDetailActivity on a sale stored through InvoicingTestKit and checks what its view
 * model shows, and that editing from the detail rewrites the same invoice. The Factor is read back
 * from DatabaseHelper and passed under "factor", with v_SumMablagh filled in by hand. The edit
 * flow goes from the detail's button into NewInvoiceActivity, then the register page, the line
 * editor and the submit button. The invoices dashboard is then opened to see the updated total
 * under the same code.
 */
package com.cyridex.gheyasintegrated.presentation.invoicing

import android.content.Intent
import app.database.DatabaseHelper
import app.model.FactorType
import com.cyridex.gheyasintegrated.data.source.local.db.model.Factor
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
import com.cyridex.gheyasintegrated.data.source.local.db.model.RizFactor
import com.cyridex.gheyasintegrated.data.source.local.db.model.Trs_Rizsanad
import com.cyridex.gheyasintegrated.data.source.local.db.model.Trs_SanadS
import com.cyridex.gheyasintegrated.presentation.invoicing.InvoicingTestKit.current
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.EditProductFragment
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.FactorInsertedFragment
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.FactorRegisterFragment
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.NewInvoiceActivity
import com.cyridex.sefaro.R
import org.junit.Assert.assertTrue
import time.DateTimeProvider

/**
 * Both tests store a product of price 1000 and party 5 before they build any screen.
 */
@RunWith(RobolectricTestRunner::class)
class FactorDetailActivityTest {
    /**
     * Clears DatabaseHelper's shared instance so rows from an earlier test are not reused.
     */
    @Before fun reset() { DatabaseHelper.instance = null }

    /** The detail of a saved sale shows its lines, their totals and its party. */
    @Test
    fun showsLinesTotalsAndParty() {
        InvoicingTestKit.product(1, "چای", 1000)
        InvoicingTestKit.party(5, "علی")
        // One line of 3 units at 1000 gives a sale worth 3 × 1000 = 3000.
        InvoicingTestKit.invoice(1, FactorType.SaleFactor, "1403/05/01", 5, 1, 3.0, 1000.0)
        // The invoice lists hand over the invoice with its total, as their query computes it.
        val sale = db.selectList(Factor::class.java, null, null, null).single().apply { v_SumMablagh = 3000L }
        val intent = Intent(app, FactorDetailActivity::class.java).putExtra("factor", sale)
        val vm = Robolectric.buildActivity(FactorDetailActivity::class.java, intent).setup().get().viewModel
        // idle(3) pumps the looper for 30 rounds of 100 ms.
        idle(3)
        assertEquals(listOf("چای" to 3.0), vm.items.value!!.map { it.name to it.count })
        // Quantity 3 at 1000 with no discount or tax on the line gives a price, total and payable
        // of 3000.0 each.
        assertEquals("3 3000.0 3000.0 3000.0 علی", "${vm.quantity.value} ${vm.price.value} ${vm.total.value} ${vm.payable.value} ${vm.taraf.value?.name}")
    }

    /** The detail's edit button opens the invoice in the register screen; a line's new count saved updates that invoice, not a new one, and its payment stays once. */
    @Test
    fun editingFromTheDetailUpdatesTheSameInvoice() {
        // Dated today so the dashboard at the end lists the invoice. The first four characters of
        // the date give the fiscal year.
        val today = DateTimeProvider().currentDate()
        // Stores a WebUserID before the edit flow starts.
        InvoicingTestKit.signIn()
        InvoicingTestKit.product(1, "چای", 1000)
        InvoicingTestKit.party(5, "علی")
        InvoicingTestKit.invoice(1, FactorType.SaleFactor, today, 5, 1, 3.0, 1000.0)
        // A voucher header tied to invoice 1, in the same fiscal year as the invoice.
        db.save(Trs_SanadS().apply { code = 1; factorCode = 1; salmali = today.take(4).toInt() }, null)
        // One payment of 400 by party 5, which must still be there, and only once, after the edit.
        db.save(Trs_Rizsanad().apply { codeSanads = 1; codeSandog = 1; codeTarafHesab = 5; codeNoeAmaliyat = 1; mablagh = 400.0 }, null)
        val sale = db.selectList(Factor::class.java, null, null, null).single().apply { v_SumMablagh = 3000L }
        val detail = Robolectric.buildActivity(FactorDetailActivity::class.java, Intent(app, FactorDetailActivity::class.java).putExtra("factor", sale)).setup().get()
        idle(3)
        // savePosButton on the detail starts NewInvoiceActivity for this invoice.
        detail.binding.savePosButton.performClick()
        val edit = shadowOf(detail).nextStartedActivity
        assertEquals(NewInvoiceActivity::class.java.name, edit.component?.className)
        val activity = Robolectric.buildActivity(NewInvoiceActivity::class.java, edit).setup().get()
        idle(3)
        // The register page opens holding the stored line of 3.
        val register = current(activity) as FactorRegisterFragment
        assertEquals(listOf("چای" to 3.0), register.viewModel.productPrices.value!!.map { it.name to it.count })
        // Tapping the line's price opens EditProductFragment for that line.
        register.adapter.onPriceClick(register.viewModel.productPrices.value!!.single())
        idle()
        val line = current(activity) as EditProductFragment
        // Sets the count to 5 on the view model's line directly, then confirms with buttonThree.
        line.viewModel.productPrice.value!!.count = 5.0
        line.binding.buttonThree.performClick()
        idle()
        (current(activity) as FactorRegisterFragment).binding.submitButton.performClick()
        idle(3)
        // FactorInsertedFragment is shown once the submit has gone through.
        assertTrue(current(activity) is FactorInsertedFragment)
        // Still one line, under invoice 1, now with quantity 5. Saving as a new invoice would have
        // added a line under another number.
        assertEquals(listOf(1L to 5.0), db.selectList(RizFactor::class.java, null, null, null).map { it.factor_No to it.qty })
        assertEquals(listOf(400.0), db.selectList(Trs_Rizsanad::class.java, null, null, null).map { it.mablagh })

        val main = Robolectric.buildActivity(ShopMainActivity::class.java).setup().get()
        idle()
        val dashboard = current(main, R.id.shop_container) as InvoicesFragment
        // The dashboard shows code 1 with 5 × 1000 = 5000.
        assertEquals(listOf(1L to 5000L), dashboard.adapter.currentList.map { it.code to it.v_SumMablagh })
    }
}
