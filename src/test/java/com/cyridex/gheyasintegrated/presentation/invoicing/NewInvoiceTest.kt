/*
 * Walks the new-invoice flow of NewInvoiceActivity with local data. It covers building the cart on
 * AddToCartFragment, saving from FactorRegisterFragment, the checks that block a save, a split
 * payment through the cash and bank screens, and what a newly opened buy is given. Each test signs
 * in, seeds products and parties through InvoicingTestKit, opens the activity with an intent for
 * one factor type, and then reads the rows written to Factor, RizFactor, Trs_SanadS and
 * Trs_Rizsanad through db.selectList. Robolectric does not run screens launched for a result, so
 * the tests build those screens from the recorded intent and hand their result back themselves.
 */
package com.cyridex.gheyasintegrated.presentation.invoicing

import app.database.DatabaseHelper
import app.model.FactorType
import app.model.OperationType
import com.cyridex.gheyasintegrated.data.source.local.db.model.Factor
import com.cyridex.gheyasintegrated.data.source.local.db.model.RizFactor
import com.cyridex.gheyasintegrated.presentation.invoicing.InvoicingTestKit.current
import com.cyridex.gheyasintegrated.presentation.invoicing.InvoicingTestKit.db
import com.cyridex.gheyasintegrated.presentation.invoicing.InvoicingTestKit.app
import com.cyridex.gheyasintegrated.presentation.invoicing.InvoicingTestKit.idle
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.AddToCartFragment
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.FactorInsertedFragment
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.FactorRegisterFragment
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.NewInvoiceActivity
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.btnBack
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.btnCashDesk
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.rvProducts
import app.util.Preferences
import com.cyridex.gheyasintegrated.data.source.local.db.model.ProductPrice
import com.cyridex.sefaro.R
import org.robolectric.shadows.ShadowDialog
import android.app.Activity
import android.content.Intent
import com.cyridex.gheyasintegrated.data.source.local.db.model.BANK
import com.cyridex.gheyasintegrated.data.source.local.db.model.Trs_Rizsanad
import com.cyridex.gheyasintegrated.data.source.local.db.model.Trs_SanadS
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.MultipleTypeBalanceFragment
import com.cyridex.gheyasintegrated.presentation.treasury.BankPaymentActivity
import com.cyridex.gheyasintegrated.presentation.treasury.CashPaymentActivity
import org.robolectric.Shadows.shadowOf
import app.invoicing.ui.FactorBalanceFragment
import app.widget.FactorItemView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NewInvoiceTest {
    /**
     * Setting the singleton to null before each test keeps one test's database instance out of the
     * next test.
     */
    @Before fun reset() { DatabaseHelper.instance = null }

    @Test
    /** Dashboard tile -> register -> product list: two products picked (one twice), party chosen, saved with cash: one cash line of the whole amount in a voucher of the invoice. */
    fun aSaleWithTwoProductsIsSavedWithItsLines() {
        InvoicingTestKit.signIn()
        InvoicingTestKit.product(1, "چای", 1000)
        InvoicingTestKit.product(2, "قهوه", 3000)
        val party = InvoicingTestKit.party(5, "علی")
        // The intent carries the sale type, and the activity opens on the register fragment.
        val activity = Robolectric.buildActivity(NewInvoiceActivity::class.java, InvoicingTestKit.newInvoiceIntent(FactorType.SaleFactor)).setup().get()
        idle()
        val register = current(activity) as FactorRegisterFragment
        // The bottom layout swaps the register for the product list.
        register.binding.bottomLayout.performClick()
        idle()
        val cart = current(activity) as AddToCartFragment
        cart.binding.btnCashDesk.performClick() // the list's "new product" opens the product form
        // Robolectric records the started activity instead of running it, so only its component
        // class is checked.
        assertEquals(com.cyridex.gheyasintegrated.presentation.store.ProductDefineActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        val rows = cart.binding.rvProducts
        // A RecyclerView creates no child views until it is measured and laid out. The 1000 by
        // 2000 layout leaves room for both rows, so getChildAt can reach them.
        rows.measure(0, 0); rows.layout(0, 0, 1000, 2000)
        // Row 0 is tapped once and row 1 twice. The assertions below expect product 1 at quantity
        // 2 and product 2 at quantity 1, so row 1 holds product 1 in this list's order.
        rows.getChildAt(0).performClick()
        rows.getChildAt(1).performClick()
        rows.getChildAt(1).performClick()
        cart.binding.btnBack.performClick()
        idle()
        val back = current(activity) as FactorRegisterFragment
        // The party is set on the view model directly instead of through a picker.
        back.viewModel.tarafH.value = party
        back.binding.txtCashPayment.performClick()
        idle(3)
        val factor = db.selectList(Factor::class.java, null, null, null).single()
        // The invoice gets code 1 as the first one, the state a sale is stored with here, and
        // party code 5.
        assertEquals("1 2 5", "${factor.code} ${factor.state} ${factor.code_Tarafh}")
        // Ordering by Code_kala fixes the line order whatever order the taps came in.
        val lines = db.selectList(RizFactor::class.java, null, null, "Code_kala")
        assertEquals(listOf(1L to 2.0, 2L to 1.0), lines.map { it.code_kala to it.qty })
        // Each line sum is price times quantity: 1000 × 2 = 2000 for product 1, and 3000 × 1 for
        // product 2.
        assertEquals(listOf(1000.0 * 2, 3000.0), lines.map { it.sumMablagh })
        assertTrue(current(activity) is FactorInsertedFragment)
        val cash = db.selectList(Trs_Rizsanad::class.java, null, null, null).single()
        val voucher = db.selectList(Trs_SanadS::class.java, null, null, null).single()
        // The single cash line holds the whole 2000 + 3000 = 5000, with cash desk 1, operation
        // type 1 and party 5, and points to the voucher by its code. The voucher points back at
        // invoice 1 and carries the fiscal year.
        assertEquals("5000.0 1 1 5 ${voucher.code} 1 1403", "${cash.mablagh} ${cash.codeSandog} ${cash.codeNoeAmaliyat} ${cash.codeTarafHesab} ${cash.codeSanads} ${voucher.factorCode} ${voucher.salmali}")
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
        // Filling productPrices directly gives the register one line without going through the
        // cart screen.
        register.viewModel.productPrices.value = mutableListOf(ProductPrice().apply {
            setCode(1L); setName("چای"); setPrice(1000.0); setCount(1.0); setDiscount(0.0); setUnitCode(1L)
        })
        // A local function, so each check counts the saved invoices afresh.
        fun saved() = db.selectList(Factor::class.java, null, null, null).size

        register.binding.txtCashPayment.performClick()
        idle()
        // With no party, the name field shows the required-field error and nothing is written.
        assertEquals(register.getString(R.string.field_required), register.binding.tvLayName.error)
        assertEquals(0, saved())

        register.viewModel.tarafH.value = party
        // Setting the counter to 100 puts the non-premium user at the free-invoice limit before
        // the next click.
        Preferences(InvoicingTestKit.app).editor.putInt("FreeInvoicesCount", 100).commit()
        register.binding.txtCashPayment.performClick()
        idle()
        // The save is refused again, this time with a dialog showing.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(0, saved())

        // Once the user is premium the limit no longer stops the save, and the same click writes
        // one invoice.
        Preferences(InvoicingTestKit.app).setPremium()
        register.binding.txtCashPayment.performClick()
        idle()
        assertEquals(1, saved())
    }

    /** A sale paid 600 in cash and 400 by bank on the split-payment screen keeps both lines in a voucher of the invoice; its detail shows them. */
    @Test
    fun aSplitPaymentIsStoredWithTheInvoiceAndShownOnItsDetail() {
        InvoicingTestKit.signIn()
        InvoicingTestKit.product(1, "چای", 1000)
        val party = InvoicingTestKit.party(5, "علی")
        // One bank is saved so that the bank screen's list has an entry to pick at position 0.
        db.save(BANK().apply { code = 1; name = "ملت"; parentCode = 0 }, null)
        val activity = Robolectric.buildActivity(NewInvoiceActivity::class.java, InvoicingTestKit.newInvoiceIntent(FactorType.SaleFactor)).setup().get()
        idle()
        val register = current(activity) as FactorRegisterFragment
        register.viewModel.productPrices.value = mutableListOf(ProductPrice().apply {
            setCode(1L); setName("چای"); setPrice(1000.0); setCount(1.0); setDiscount(0.0); setUnitCode(1L)
        })
        register.viewModel.tarafH.value = party
        // On this screen the cancel button leads to the split-payment fragment, as the cast below
        // expects.
        register.binding.cancelButton.performClick()
        idle()
        val split = current(activity) as MultipleTypeBalanceFragment
        // pay() clicks a payment button, builds the screen from the intent that was recorded for a
        // result, and lets fill complete that screen. It then hands the screen's result intent
        // back to the activity, since Robolectric neither runs the launched screen nor delivers
        // its result.
        fun pay(button: android.view.View, type: Class<out Activity>, fill: (Activity) -> Unit) {
            button.performClick()
            val intent = shadowOf(activity).nextStartedActivityForResult.intent
            val screen = Robolectric.buildActivity(type, intent).setup().get()
            fill(screen)
            idle()
            shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, shadowOf(screen).resultIntent)
            idle()
        }
        // Pays 600 in cash, confirmed with the daily button.
        pay(split.binding.button1, CashPaymentActivity::class.java) { (it as CashPaymentActivity).binding.amountInput.setText("600"); it.binding.dailyButton.performClick() }
        pay(split.binding.button4, BankPaymentActivity::class.java) {
            (it as BankPaymentActivity).binding.bankList.setText("ملت")
            // setText alone picks no item, so the item click at position 0 selects the bank.
            it.binding.bankList.onItemClickListener!!.onItemClick(null, null, 0, 0)
            it.binding.amountEditText.setText("400")
            it.binding.saveButton.performClick()
        }
        // The cash list and the bank list each hold one row, and the other two lists are empty.
        assertEquals(listOf(1, 1, 0, 0), split.binding.run { listOf(list1, list2, list3, list4) }.map { it.adapter!!.itemCount })
        // Button 6 saves the invoice together with both payments.
        split.binding.button6.performClick()
        idle(3)
        val sale = db.selectList(Factor::class.java, null, null, null).single()
        // The voucher is found by the invoice code, and then its lines by the voucher code.
        // Ordering by Mablagh puts the 400 line first.
        val voucher = db.selectList(Trs_SanadS::class.java, null, "FactorCode = ${sale.code}", null).single()
        val lines = db.selectList(Trs_Rizsanad::class.java, null, "CodeSanads = ${voucher.code}", "Mablagh")
        // The bank line has no cash desk and bank 1, and the cash line has desk 1 and no bank.
        // Both keep operation type 1 and party 5, and 400 + 600 covers the single line of 1000.
        assertEquals(listOf("400.0 null 1 1 5", "600.0 1 null 1 5"), lines.map { "${it.mablagh} ${it.codeSandog} ${it.codeBank} ${it.codeNoeAmaliyat} ${it.codeTarafHesab}" })

        // The detail gets the saved invoice with a total of 1000, the line's price times count, so
        // what remains is 1000 − 400 − 600 = 0.
        val detail = Robolectric.buildActivity(FactorDetailActivity::class.java, Intent(app, FactorDetailActivity::class.java)
            .putExtra("factor", sale.apply { v_SumMablagh = 1000L })).setup().get()
        idle(3)
        assertEquals(listOf(400.0, 600.0), detail.viewModel.rizsanadList.value!!.map { it.mablagh }.sorted())
        assertEquals(0.0, detail.viewModel.remained.value!!, 0.0)
        // Page 2 of the pager is the payments tab that holds FactorBalanceFragment.
        detail.binding.viewPager.currentItem = 2
        idle(2)
        val payments = detail.supportFragmentManager.fragments.filterIsInstance<FactorBalanceFragment>().single().binding
        // Each row's FactorItemView yields its first two TextViews, joined by a space.
        fun rows(row: android.view.ViewGroup) = (0 until row.childCount).map { (row.getChildAt(it) as FactorItemView).let { v -> (0..1).joinToString(" ") { i -> (v.getChildAt(i) as android.widget.TextView).text } } }
        // The cash row's first text is empty, hence the leading space. The bank row starts with
        // the bank's name.
        assertEquals(listOf(" 600.0"), rows(payments.fourthRow))
        assertEquals(listOf("ملت 400.0"), rows(payments.secondRow))
    }

    /** The register screen sets up the new invoice as it opens: its number and date, and a buy's payments are paid out (the cash screen opens as a payment). */
    @Test
    fun aNewBuyIsNumberedOnOpeningAndItsPaymentsArePaidOut() {
        InvoicingTestKit.signIn()
        // One sale already exists, so the new buy's code comes out as 2. Numbering here counts the
        // earlier sale even though its type differs.
        InvoicingTestKit.invoice(1, FactorType.SaleFactor, time.DateTimeProvider().currentDate(), 5, 1, 1.0, 1000.0)
        val activity = Robolectric.buildActivity(NewInvoiceActivity::class.java, InvoicingTestKit.newInvoiceIntent(FactorType.BuyFactor)).setup().get()
        idle()
        val register = current(activity) as FactorRegisterFragment
        val factor = register.viewModel.factor.value!!
        // The code, date and state are set as the register opens, before any line is added.
        assertEquals("2 1403/05/01 1", "${factor.code} ${factor.dateF} ${factor.state}")
        register.binding.cancelButton.performClick()
        idle()
        (current(activity) as MultipleTypeBalanceFragment).binding.button1.performClick()
        // The cash screen is launched for a result, so its intent is read from the pending result
        // requests.
        val cash = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(CashPaymentActivity::class.java.name, cash.component!!.className)
        // For a buy, the operation type passed to the cash screen is Pay.
        assertEquals(OperationType.Pay, cash.getSerializableExtra("trsType"))
    }
}
