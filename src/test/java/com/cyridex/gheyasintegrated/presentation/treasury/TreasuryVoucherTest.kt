/*
 * Tests the local treasury flow: the overview totals, creating vouchers with cash, bank, POS and
 * cheque lines, and the voucher list, detail, failure and invoice-link behaviour. Each voucher
 * test opens the voucher screen with an operation and a party. It adds a line through the matching
 * form, hands that form's result back with receiveResult, presses send, and checks the rows
 * written. Sends are followed by settle(10), giving the save a longer run than a default settle.
 * The @Before hook clears the cached database helper so each test starts from a newly created one.
 */
package com.cyridex.gheyasintegrated.presentation.treasury

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.database.DatabaseHelper
import app.model.OperationType
import com.cyridex.gheyasintegrated.presentation.treasury.Treasury.count
import com.cyridex.gheyasintegrated.presentation.treasury.Treasury.db
import com.cyridex.gheyasintegrated.presentation.treasury.Treasury.launch
import com.cyridex.gheyasintegrated.presentation.treasury.Treasury.settle
import com.cyridex.gheyasintegrated.presentation.treasury.Treasury.texts
import com.cyridex.sefaro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TreasuryVoucherTest {
    @Before fun reset() { DatabaseHelper.instance = null }

    @Test
    fun overviewShowsLatestVouchersAndDailyTotals() {
        Treasury.party()
        // The receipt is above Int.MAX_VALUE (2,147,483,647). The remaining balance checks out:
        // 3,000,000,700 received minus 200 paid gives 3,000,000,500, shown with grouping
        // separators and the currency suffix.
        Treasury.voucher(1, 1, 1, 3_000_000_700.0)
        Treasury.voucher(2, 1, 2, 200.0)
        val activity = launch(TreasuryActivity::class.java)
        assertEquals("3,000,000,500 ریال", Treasury.text(activity, R.id.cash_desk_remain))
        assertEquals("3,000,000,700 ریال", Treasury.text(activity, R.id.receive_cash))
        assertEquals("200 ریال", Treasury.text(activity, R.id.pay_cash))
        assertEquals("200 ریال", Treasury.text(activity, R.id.pay_total))
        // a shown total no longer has the loading shimmer over it
        assertFalse(activity.findViewById<com.facebook.shimmer.ShimmerFrameLayout>(R.id.pay_total_shimmer).isShimmerVisible)
        // Both seeded vouchers appear in the recent list.
        assertEquals(2, activity.findViewById<RecyclerView>(R.id.recent_recycler).adapter!!.itemCount)
    }

    @Test
    fun receiptVoucherWithCashArticleIsSaved() {
        val party = Treasury.party()
        val intent = Intent().putExtra("noeAmaliyat", OperationType.Receive).putExtra("tarafH", party)
        val screen = launch(TreasuryAddArticleActivity::class.java,
            intent.setClass(androidx.test.core.app.ApplicationProvider.getApplicationContext(), TreasuryAddArticleActivity::class.java))
        screen.binding.btnAddCash.performClick()
        val cashIntent = shadowOf(screen).nextStartedActivityForResult.intent
        // The cash button starts the cash form for a result.
        assertEquals(CashPaymentActivity::class.java.name, cashIntent.component!!.className)
        val cash = launch(CashPaymentActivity::class.java, cashIntent)
        cash.binding.amountInput.setText("700")
        cash.binding.dailyButton.performClick()
        settle()
        // The daily button saves the amount and finishes the form with its result.
        assertTrue(cash.isFinishing)
        shadowOf(screen).receiveResult(cashIntent, Activity.RESULT_OK, shadowOf(cash).resultIntent)
        settle()
        screen.binding.btnSendAll.performClick()
        settle(10)
        assertTrue(screen.isFinishing)
        assertEquals(1, count("Trs_SanadS", "Code = 1"))
        // The saved line carries receipt operation 1, cash desk 1, party 1 and the amount 700.
        assertEquals(1, count("Trs_Rizsanad", "CodeSanads = 1 and CodeNoeAmaliyat = 1 and CodeSandog = 1 and CodeTarafHesab = 1 and Mablagh = 700"))
    }

    @Test
    fun paymentVoucherWithBankArticleIsSaved() {
        val party = Treasury.party()
        // Bank 1 is a top-level account, so the bank form lists it.
        db.save(com.cyridex.gheyasintegrated.data.source.local.db.model.BANK().apply { code = 1; name = "ملت"; parentCode = 0 }, null)
        val context = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>()
        val screen = launch(TreasuryAddArticleActivity::class.java, Intent(context, TreasuryAddArticleActivity::class.java)
            .putExtra("noeAmaliyat", OperationType.Pay).putExtra("tarafH", party))
        screen.binding.btnAddBank.performClick()
        val bankIntent = shadowOf(screen).nextStartedActivityForResult.intent
        val bank = launch(BankPaymentActivity::class.java, bankIntent)
        bank.binding.bankList.setText("ملت")
        bank.binding.bankList.onItemClickListener!!.onItemClick(null, null, 0, 0)
        bank.binding.amountEditText.setText("400")
        bank.binding.saveButton.performClick()
        settle()
        assertTrue(bank.isFinishing)
        shadowOf(screen).receiveResult(bankIntent, Activity.RESULT_OK, shadowOf(bank).resultIntent)
        settle()
        screen.binding.btnSendAll.performClick()
        settle(10)
        // A bank line stores the bank code and leaves CodeSandog null.
        assertEquals(1, count("Trs_Rizsanad", "CodeSanads = 1 and CodeNoeAmaliyat = 2 and CodeBank = 1 and CodeSandog is null and Mablagh = 400"))
    }

    @Test
    fun receiptVoucherWithPosArticleIsSaved() {
        val party = Treasury.party()
        db.save(com.cyridex.gheyasintegrated.data.source.local.db.model.BANK().apply { code = 1; name = "ملت"; parentCode = 0 }, null)
        // The POS device is code 2 under bank 1. The saved line records the device's code, 2, in
        // CodeBank.
        db.save(com.cyridex.gheyasintegrated.data.source.local.db.model.BANK().apply { code = 2; name = "کارتخوان"; parentCode = 1 }, null)
        val context = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>()
        val screen = launch(TreasuryAddArticleActivity::class.java, Intent(context, TreasuryAddArticleActivity::class.java)
            .putExtra("noeAmaliyat", OperationType.Receive).putExtra("tarafH", party))
        screen.binding.btnAddPos.performClick()
        val posIntent = shadowOf(screen).nextStartedActivityForResult.intent
        val pos = launch(PosPaymentActivity::class.java, posIntent)
        pos.binding.posDropdown.onItemClickListener!!.onItemClick(null, null, 0, 0)
        pos.binding.amountEdit.setText("900")
        pos.binding.saveButton.performClick()
        assertTrue(pos.isFinishing)
        shadowOf(screen).receiveResult(posIntent, Activity.RESULT_OK, shadowOf(pos).resultIntent)
        settle()
        assertEquals(900.0, screen.viewModel.posAmount.value!!, 0.0)
        screen.binding.btnSendAll.performClick()
        settle(10)
        assertEquals(1, count("Trs_Rizsanad", "CodeSanads = 1 and CodeNoeAmaliyat = 1 and CodeBank = 2 and Mablagh = 900"))
    }

    @Test
    fun paidChequeArticleTakesTheNextChequeNumber() {
        val party = Treasury.party()
        db.save(com.cyridex.gheyasintegrated.data.source.local.db.model.BANK().apply { code = 1; name = "ملت"; parentCode = 0 }, null)
        db.save(com.cyridex.gheyasintegrated.data.source.local.db.model.DASTACHAK().apply { code = 1; name = "دسته یک"; code_Bank = 1 }, null)
        // Cheque 41 already exists in CHAK, and the next paid cheque is expected to take 42.
        db.writableDatabase.execSQL("insert into CHAK (Code, Mablagh) values (41, 10)")
        val context = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>()
        val screen = launch(TreasuryAddArticleActivity::class.java, Intent(context, TreasuryAddArticleActivity::class.java)
            .putExtra("noeAmaliyat", OperationType.Pay).putExtra("tarafH", party))
        screen.binding.btnAddCheque.performClick()
        val chequeIntent = shadowOf(screen).nextStartedActivityForResult.intent
        val cheque = launch(ChequePaymentActivity::class.java, chequeIntent)
        cheque.binding.chequeBookList.setText("دسته یک")
        cheque.binding.chequeBookList.onItemClickListener!!.onItemClick(null, null, 0, 0)
        cheque.binding.amountInput.setText("600")
        cheque.binding.confirmButton.performClick()
        assertTrue(cheque.isFinishing)
        // The form returns the line as a TreasuryArticle under the "data" extra. It carries the
        // cheque's code 42, book 1, amount 600 and payment operation 2.
        val article = shadowOf(cheque).resultIntent.getSerializableExtra("data") as app.treasury.model.TreasuryArticle
        assertEquals(42L, article.cheque!!.code)
        assertEquals(1L, article.cheque!!.chequeBookCode)
        assertEquals(600.0, article.rizsanad!!.mablagh, 0.0)
        assertEquals(2L, article.rizsanad!!.codeNoeAmaliyat)
        shadowOf(screen).receiveResult(chequeIntent, Activity.RESULT_OK, shadowOf(cheque).resultIntent)
        settle()
        assertEquals(600.0, screen.viewModel.chequeAmount.value!!, 0.0)
        screen.binding.btnSendAll.performClick()
        settle(10)
        // Sending stores the cheque itself, linked to book 1 and party 1.
        assertEquals(1, count("CHAK", "Code = 42 and Mablagh = 600 and Code_Dastachak = 1 and Code_TarafH = 1"))
        // The voucher line refers to the cheque through Code_Check_Par.
        assertEquals(1, count("Trs_Rizsanad", "CodeSanads = 1 and Code_Check_Par = 42 and Mablagh = 600"))
    }

    @Test
    fun voucherListShowsVouchers() {
        Treasury.party()
        Treasury.voucher(1, 1, 1, 700.0)
        Treasury.voucher(2, 1, 2, 200.0)
        val activity = launch(TreasuryActivity::class.java)
        activity.findViewById<android.view.View>(R.id.treasury_manager).performClick()
        settle(10)
        val host = activity.supportFragmentManager.findFragmentById(R.id.container)!!
        val manager = host.childFragmentManager.fragments.single() as TreasuryManagerFragment
        assertEquals(2, manager.binding.list.adapter!!.itemCount)
    }

    @Test
    fun voucherListSearchesByNumberAndRefusesToDeleteAnInvoiceVoucher() {
        Treasury.party()
        Treasury.voucher(1, 1, 1, 700.0)
        Treasury.voucher(2, 1, 1, 300.0)
        // Voucher 2 is linked to invoice 5 through FactorCode, so the list refuses to delete it.
        db.writableDatabase.execSQL("update Trs_SanadS set FactorCode = 5 where Code = 2")
        val activity = launch(TreasuryActivity::class.java)
        activity.findViewById<android.view.View>(R.id.treasury_manager).performClick()
        settle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.container)!!
        val manager = host.childFragmentManager.fragments.single() as TreasuryManagerFragment
        manager.binding.search.setText("2")
        // The search runs through the list's paging, so this waits longer before reading the
        // snapshot.
        settle(10)
        val adapter = manager.binding.list.adapter as app.ui.shop.TreasuryEventBinder
        assertEquals(listOf(2L), adapter.snapshot().items.map { it.sanadCode })
        // Both deletes are requested; only voucher 1, which has no invoice, loses its header and
        // line.
        adapter.onItemMenuClick(2L)
        adapter.onItemMenuClick(1L)
        settle(10)
        assertEquals(1, count("Trs_SanadS", "Code = 2"))
        assertEquals(1, count("Trs_Rizsanad", "CodeSanads = 2"))
        assertEquals(0, count("Trs_SanadS", "Code = 1"))
        assertEquals(0, count("Trs_Rizsanad", "CodeSanads = 1"))
    }

    @Test
    fun voucherDetailShowsArticlesAndSumsThemByKind() {
        Treasury.party()
        Treasury.voucher(1, 1, 1, 700.0)
        db.save(com.cyridex.gheyasintegrated.data.source.local.db.model.BANK().apply { code = 1; name = "ملت"; parentCode = 0 }, null)
        // Adds a 250 bank line to voucher 1 next to its 700 cash line.
        db.save(com.cyridex.gheyasintegrated.data.source.local.db.model.Trs_Rizsanad().apply {
            codeSanads = 1; codeTarafHesab = 1; codeNoeAmaliyat = 1; mablagh = 250.0; codeBank = 1
        }, null)
        val activity = launch(TreasuryArticleDetailsActivity::class.java,
            Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), TreasuryArticleDetailsActivity::class.java).putExtra("sanadCode", 1L))
        val shown = texts(activity.window.decorView)
        assertTrue(shown.contains("علی"))
        // 700 cash plus 250 bank gives 950. The bank line counts in bankRootTotal, and with no
        // cheque the cheque total is 0.
        assertEquals(950.0, activity.viewModel.totalAmount.value!!, 0.0)
        assertEquals(700.0, activity.viewModel.cashTotal.value!!, 0.0)
        assertEquals(250.0, activity.viewModel.bankRootTotal.value!!, 0.0)
        assertEquals(0.0, activity.viewModel.chequeTotal.value!!, 0.0)
    }

    @Test
    fun voucherWhoseChequeCannotBeStoredIsNotSavedAndTheFailureIsShown() {
        val party = Treasury.party()
        // A received cheque row with code 5 already exists. The article below reuses code 5, and
        // the save is expected to fail.
        db.save(com.cyridex.gheyasintegrated.data.source.local.db.model.HS_ChequeProps().apply { code = 5; mablagh = 10.0; chkNo = "1" }, null)
        val context = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>()
        val screen = launch(TreasuryAddArticleActivity::class.java, Intent(context, TreasuryAddArticleActivity::class.java)
            .putExtra("noeAmaliyat", OperationType.Receive).putExtra("tarafH", party))
        // The cheque line is added straight to the view model's article list instead of going
        // through the cheque form.
        screen.viewModel.articles.value!!.add(app.treasury.model.TreasuryArticle(app.treasury.model.ArticleType.Cheque,
            com.cyridex.gheyasintegrated.data.source.local.db.model.Trs_Rizsanad().apply { mablagh = 500.0 },
            cheque = app.treasury.viewmodel.ChequePaymentData(code = 5, mablagh = 500.0, chequeNo = 77)))
        screen.binding.btnSendAll.performClick()
        settle(10)
        // The screen stays open and shows a Snackbar with the save failure message. Neither the
        // header nor any line is kept.
        assertTrue(!screen.isFinishing)
        fun views(v: android.view.View): List<android.view.View> =
            listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        assertTrue(views(screen.window.decorView).any { it.javaClass.name.contains("Snackbar") })
        assertTrue(views(screen.window.decorView).any { (it as? android.widget.TextView)?.text?.toString() == "خطا در ثبت ریزسند های سند" })
        assertEquals(0, count("Trs_SanadS"))
        assertEquals(0, count("Trs_Rizsanad"))
        // Tables still accept a voucher after the failed save.
        Treasury.voucher(1, 1, 1, 700.0)
        assertEquals(1, count("Trs_SanadS"))
        // An invoice paid with that cheque is not stored either, and its save says so.
        val invoices = Treasury.graph.productRepositoryProvider.get()
        // Saving an invoice paid with the same cheque returns a failed Result carrying the same
        // message.
        val saved = kotlinx.coroutines.runBlocking {
            invoices.saveFactor(com.cyridex.gheyasintegrated.data.source.local.db.model.Factor().apply { code = 3; code_Tarafh = 1; dateF = "1403/01/01"; state = 2; salMali = 1403 }, party, emptyList(),
                listOf(app.treasury.model.TreasuryArticle(app.treasury.model.ArticleType.Cheque, com.cyridex.gheyasintegrated.data.source.local.db.model.Trs_Rizsanad().apply { mablagh = 500.0 },
                    cheque = app.treasury.viewmodel.ChequePaymentData(code = 5, mablagh = 500.0, chequeNo = 77))))
        }
        assertEquals("خطا در ثبت ریزسند های سند", saved.exceptionOrNull()?.message)
        // No invoice is written, and the one voucher from before is untouched.
        assertEquals(0, count("Factor"))
        assertEquals(1, count("Trs_SanadS"))
    }

    /** Invoice numbers restart each fiscal year: each year's invoice 7 shows, and deletes with it, only its own payments. */
    @Test
    fun sameNumberedInvoicesOfTwoYearsKeepTheirOwnPayments() = kotlinx.coroutines.runBlocking {
        Treasury.party()
        Treasury.voucher(1, 1, 1, 700.0)
        Treasury.voucher(2, 1, 1, 300.0)
        // Both vouchers point at invoice 7, and Salmali = 1402 + Code gives voucher 1 the value
        // 1403 and voucher 2 the value 1404.
        db.writableDatabase.execSQL("update Trs_SanadS set FactorCode = 7, Salmali = 1402 + Code")
        val invoices = Treasury.graph.productRepositoryProvider.get()
        // Year 1404 resolves to voucher 2 with 300, and year 1403 resolves to voucher 1 with 700.
        assertEquals(listOf(300.0), invoices.getFactorTransactions(7, 1404).getOrThrow().map { it.rizsanad!!.mablagh })
        assertEquals(listOf(700.0), invoices.getFactorTransactions(7, 1403).getOrThrow().map { it.rizsanad!!.mablagh })
        // Calling setFactorStatus with true for invoice 7 of 1403 removes voucher 1 and its line,
        // while voucher 2 of 1404 stays.
        invoices.setFactorStatus(com.cyridex.gheyasintegrated.data.source.local.db.model.Factor().apply { code = 7; salMali = 1403 }, true).getOrThrow()
        assertEquals(listOf(2L), db.selectList(com.cyridex.gheyasintegrated.data.source.local.db.model.Trs_SanadS::class.java, null, null, null).map { it.code })
        assertEquals(1, count("Trs_Rizsanad", "CodeSanads = 2"))
        assertEquals(0, count("Trs_Rizsanad", "CodeSanads = 1"))
    }
}
