/*
 * Runs the treasury screens with an online session against a BackendServer that starts before each
 * test and closes after it. Each test opens a session under its own id and sometimes seeds the
 * server through the session's document repository before driving the screens. Because loads and
 * saves finish asynchronously, most checks poll with waitFor instead of relying only on settle.
 * The manager helper opens the voucher list fragment, and bankArticle adds a bank line through the
 * bank form. Both depend on launch having already settled the activity.
 */
package com.cyridex.gheyasintegrated.presentation.treasury

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.database.DatabaseHelper
import app.model.OperationType
import com.cyridex.gheyasintegrated.data.source.local.db.model.BANK
import com.cyridex.gheyasintegrated.data.source.local.db.model.Trs_Rizsanad
import com.cyridex.gheyasintegrated.data.source.local.db.model.Trs_SanadS
import com.cyridex.gheyasintegrated.presentation.main.close
import com.cyridex.gheyasintegrated.presentation.main.onlineSession
import com.cyridex.gheyasintegrated.presentation.main.startBackend
import com.cyridex.gheyasintegrated.presentation.main.waitFor
import com.cyridex.gheyasintegrated.presentation.treasury.Treasury.launch
import com.cyridex.gheyasintegrated.presentation.treasury.Treasury.settle
import com.cyridex.gheyasintegrated.presentation.treasury.Treasury.texts
import com.cyridex.sefaro.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/** The treasury screens on the program's own path: online, against the back-end stand-in. */
@RunWith(RobolectricTestRunner::class)
class TreasuryOnlineTest {
    /**
     * Assigned in reset and closed in stop, so each test gets its own server.
     */
    private lateinit var server: BackendServer
    /**
     * Looked up again on every read.
     */
    private val context get() = ApplicationProvider.getApplicationContext<android.content.Context>()

    /**
     * The cached database helper is cleared before the backend starts, so the session opens
     * against a newly created helper.
     */
    @Before fun reset() { DatabaseHelper.instance = null; server = startBackend() }

    @After fun stop() = server.close()

    /**
     * Clicking the manager card swaps a child fragment into the container host. single() fails if
     * that host holds anything other than exactly one fragment.
     */
    private fun manager(activity: TreasuryActivity): TreasuryManagerFragment {
        activity.findViewById<android.view.View>(R.id.treasury_manager).performClick()
        settle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.container)!!
        return host.childFragmentManager.fragments.single() as TreasuryManagerFragment
    }

    /** A bank article on the server's one bank account "ملت", added to the voucher screen through the bank form. */
    private fun bankArticle(screen: TreasuryAddArticleActivity, amount: String) {
        screen.binding.btnAddBank.performClick()
        // The intent is captured so the bank form's result can be delivered back to the voucher
        // screen under the same request.
        val bankIntent = shadowOf(screen).nextStartedActivityForResult.intent
        val bank = launch(BankPaymentActivity::class.java, bankIntent)
        // The bank list fills from the server asynchronously; selecting before exactly one entry
        // has arrived would pick nothing.
        assertTrue(waitFor { bank.binding.bankList.adapter?.count == 1 })
        bank.binding.bankList.setText("ملت")
        bank.binding.bankList.onItemClickListener!!.onItemClick(null, null, 0, 0)
        bank.binding.amountEditText.setText(amount)
        bank.binding.saveButton.performClick()
        settle()
        // Hands the bank form's result intent to the voucher screen as if the form had returned to
        // it.
        shadowOf(screen).receiveResult(bankIntent, Activity.RESULT_OK, shadowOf(bank).resultIntent)
        settle()
    }

    @Test
    fun receiptRecordedOnItsScreenOnlineIsListedAndShownInDetail() {
        // Opens the online session for this test under id "t1".
        server.onlineSession("t1")
        val screen = launch(TreasuryAddArticleActivity::class.java, Intent(context, TreasuryAddArticleActivity::class.java)
            .putExtra("noeAmaliyat", OperationType.Receive).putExtra("tarafH", Treasury.party()))
        screen.binding.btnAddCash.performClick()
        val cashIntent = shadowOf(screen).nextStartedActivityForResult.intent
        val cash = launch(CashPaymentActivity::class.java, cashIntent)
        cash.binding.amountInput.setText("700")
        cash.binding.dailyButton.performClick()
        settle()
        shadowOf(screen).receiveResult(cashIntent, Activity.RESULT_OK, shadowOf(cash).resultIntent)
        settle()
        screen.binding.btnSendAll.performClick()
        assertTrue(waitFor { screen.isFinishing })
        // The voucher goes to the server, so the local voucher table stays empty.
        assertEquals(0, Treasury.count("Trs_SanadS"))

        val activity = launch(TreasuryActivity::class.java)
        val recent = activity.findViewById<RecyclerView>(R.id.recent_recycler)
        // Both the recent list and the manager list are expected to show the single voucher.
        assertTrue(waitFor { recent.adapter?.itemCount == 1 })
        val list = manager(activity).binding.list
        assertTrue(waitFor { list.adapter!!.itemCount == 1 })
        // snapshot() exposes the loaded items of the list adapter so their fields can be checked.
        val item = (list.adapter as app.ui.shop.TreasuryEventBinder).snapshot().items.single()
        assertEquals(1L to "علی", item.sanadCode to item.nameTarafH)
        assertEquals(700.0, item.sum!!, 0.0)

        val detail = launch(TreasuryArticleDetailsActivity::class.java,
            Intent(context, TreasuryArticleDetailsActivity::class.java).putExtra("sanadCode", 1L))
        // The detail loads remotely; it waits until the cash total arrives before checking the
        // shown party name.
        assertTrue(waitFor { detail.viewModel.cashTotal.value == 700.0 })
        assertTrue(texts(detail.window.decorView).contains("علی"))
    }

    @Test
    fun paymentWithABankArticleRecordedOnlineIsShownAsAPaymentFromTheBankAccount() {
        // The bank is inserted on the server through the session's repository, so the bank form
        // offers it.
        val treasury = server.onlineSession("t5").documentRepositoryProvider.get()
        runBlocking { treasury.insertBank(BANK().apply { name = "ملت" }).getOrThrow() }
        val screen = launch(TreasuryAddArticleActivity::class.java, Intent(context, TreasuryAddArticleActivity::class.java)
            .putExtra("noeAmaliyat", OperationType.Pay).putExtra("tarafH", Treasury.party()))
        bankArticle(screen, "400")
        screen.binding.btnSendAll.performClick()
        assertTrue(waitFor { screen.isFinishing })
        val detail = launch(TreasuryArticleDetailsActivity::class.java,
            Intent(context, TreasuryArticleDetailsActivity::class.java).putExtra("sanadCode", 1L))
        assertTrue(waitFor { detail.viewModel.totalAmount.value == 400.0 })
        assertEquals(OperationType.Pay, detail.viewModel.status.value)
        // The whole 400 counts toward bankRootTotal, the total for lines on the bank account
        // itself.
        assertEquals(400.0, detail.viewModel.bankRootTotal.value!!, 0.0)
    }

    @Test
    fun bankAndPosArticlesOfAReceiptShowInTheirOwnSectionsOnTheScreenAndTheDetail() {
        val treasury = server.onlineSession("t8").documentRepositoryProvider.get()
        runBlocking {
            // The account is inserted first so the branch can name it as parent code 1; posType 1
            // makes the branch a POS device.
            treasury.insertBank(BANK().apply { name = "ملت" }).getOrThrow()
            treasury.insertBankBranch(BANK().apply { name = "کارتخوان"; parentCode = 1; posType = 1 }).getOrThrow()
        }
        val screen = launch(TreasuryAddArticleActivity::class.java, Intent(context, TreasuryAddArticleActivity::class.java)
            .putExtra("noeAmaliyat", OperationType.Receive).putExtra("tarafH", Treasury.party()))
        // The party passed as the "tarafH" extra fills the party name field.
        assertEquals("علی", screen.binding.tarafNameLayout.editText!!.text.toString())
        bankArticle(screen, "1200")
        assertEquals(1200.0, screen.viewModel.bankAmount.value!!, 0.0)
        screen.binding.btnAddPos.performClick()
        val posIntent = shadowOf(screen).nextStartedActivityForResult.intent
        val pos = launch(PosPaymentActivity::class.java, posIntent)
        assertTrue(waitFor { pos.binding.posDropdown.adapter?.count == 1 })
        pos.binding.posDropdown.onItemClickListener!!.onItemClick(null, null, 0, 0)
        pos.binding.amountEdit.setText("800")
        pos.binding.saveButton.performClick()
        shadowOf(screen).receiveResult(posIntent, Activity.RESULT_OK, shadowOf(pos).resultIntent)
        settle()
        // Bank and POS lines are summed separately on the screen: 1200 and 800.
        assertEquals(1200.0 to 800.0, screen.viewModel.bankAmount.value to screen.viewModel.posAmount.value)
        assertEquals(listOf(1200.0), screen.recyclerBankAdapter.currentList.map { it.rizsanad!!.mablagh })
        assertEquals(listOf(800.0), screen.recyclerPosAdapter.currentList.map { it.rizsanad!!.mablagh })
        // The POS section becomes visible once it holds a line.
        assertEquals(android.view.View.VISIBLE, screen.binding.recyclerPos.visibility)
        screen.binding.btnSendAll.performClick()
        assertTrue(waitFor { screen.isFinishing })

        val detail = launch(TreasuryArticleDetailsActivity::class.java,
            Intent(context, TreasuryArticleDetailsActivity::class.java).putExtra("sanadCode", 1L))
        // 1200 from the bank plus 800 from the POS gives a total of 2000. The bank part lands in
        // bankRootTotal and the POS part in bankTotal.
        assertTrue(waitFor { detail.viewModel.totalAmount.value == 2000.0 })
        assertEquals(1200.0 to 800.0, detail.viewModel.bankRootTotal.value to detail.viewModel.bankTotal.value)
        assertTrue(waitFor { detail.binding.firstRecycler.adapter?.itemCount == 1 && detail.binding.fourthRecycler.adapter?.itemCount == 1 })
        assertEquals(800.0, detail.viewModel.posItems.single().rizsanad!!.mablagh, 0.0)
    }

    @Test
    fun voucherListSearchesAndDeletesOnTheServer() {
        val treasury = server.onlineSession("t2").documentRepositoryProvider.get()
        // Saves vouchers 1 and 2 on the server, each with one receipt line.
        for ((code, amount) in listOf(1L to 700.0, 2L to 300.0)) runBlocking {
            treasury.saveVoucher(Trs_SanadS().apply { this.code = code; date = "1405/09/25" },
                listOf(Trs_Rizsanad().apply { codeNoeAmaliyat = 1; codeTarafHesab = 1; v_TarafHName = "علی"; codeSandog = 1; mablagh = amount })).getOrThrow()
        }
        val activity = launch(TreasuryActivity::class.java)
        val manager = manager(activity)
        val adapter = manager.binding.list.adapter as app.ui.shop.TreasuryEventBinder
        assertTrue(waitFor { adapter.itemCount == 2 })
        manager.binding.search.setText("2")
        // Searching for "2" narrows the list to voucher 2.
        assertTrue(waitFor { adapter.snapshot().items.map { it.sanadCode } == listOf(2L) })
        // The menu action deletes voucher 2. Clearing the search then shows only voucher 1.
        adapter.onItemMenuClick(2L)
        manager.binding.search.setText("")
        assertTrue(waitFor { adapter.snapshot().items.map { it.sanadCode } == listOf(1L) })
        // Reading the list from the server confirms the delete reached it and was not only removed
        // from the screen.
        assertEquals(listOf(1L), runBlocking { treasury.getTreasuryList(app.treasury.params.DataParams(), 1).getOrThrow().map { it.sanadCode } })
    }

    @Test
    fun payAndReceiveCardsOpenAVoucherOfTheirOperation() {
        server.onlineSession("t6")
        val activity = launch(TreasuryActivity::class.java)
        // Each card starts a voucher screen, and its operation must match the card clicked.
        for ((card, operation) in listOf(R.id.pay to OperationType.Pay, R.id.receive to OperationType.Receive)) {
            activity.findViewById<android.view.View>(card).performClick()
            val screen = launch(TreasuryAddArticleActivity::class.java, shadowOf(activity).nextStartedActivity)
            assertEquals(operation, screen.viewModel.operationType.value)
        }
        // Expanding the daily details keeps the screen open, while the home view finishes it.
        activity.findViewById<android.view.View>(R.id.expand_daily_details).performClick()
        assertTrue(!activity.isFinishing)
        activity.findViewById<android.view.View>(R.id.home).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun filterByOperationNarrowsTheVoucherListOnTheServer() {
        val treasury = server.onlineSession("t7").documentRepositoryProvider.get()
        // Voucher 1 gets operation 1 and voucher 2 gets operation 2, so filtering by payment
        // should leave only voucher 2.
        for (op in 1L..2L) runBlocking {
            treasury.saveVoucher(Trs_SanadS().apply { code = op; date = "1405/09/25" },
                listOf(Trs_Rizsanad().apply { codeNoeAmaliyat = op; codeTarafHesab = 1; v_TarafHName = "علی"; codeSandog = 1; mablagh = 100.0 })).getOrThrow()
        }
        // Built through a controller so the activity can be paused and resumed after the filter
        // result arrives.
        val controller = Robolectric.buildActivity(TreasuryActivity::class.java).setup().also { settle() }
        val manager = manager(controller.get())
        val adapter = manager.binding.list.adapter as app.ui.shop.TreasuryEventBinder
        assertTrue(waitFor { adapter.itemCount == 2 })
        manager.binding.addButton.performClick()
        val filterIntent = shadowOf(controller.get()).nextStartedActivityForResult.intent
        val filter = launch(TreasuryFilterActivity::class.java, filterIntent)
        // Selects the Pay entry by its ordinal position in the state dropdown.
        filter.binding.stateDropdown.run { onItemClickListener!!.onItemClick(android.widget.ListView(filter), this, OperationType.Pay.ordinal, 0) }
        filter.binding.labelText.performClick()
        shadowOf(controller.get()).receiveResult(filterIntent, Activity.RESULT_OK, shadowOf(filter).resultIntent)
        // The result is delivered first, then the activity goes through pause and resume before
        // the narrowed list is awaited.
        controller.pause().resume()
        assertTrue(waitFor { adapter.snapshot().items.map { it.sanadCode } == listOf(2L) })
    }

    @Test
    fun posDeviceDefinedOnlineIsListedUnderItsBankAccount() {
        server.onlineSession("t3")
        val define = launch(DefineBankAccountActivity::class.java)
        define.binding.nameInput.setText("ملت")
        define.binding.saveButton.performClick()
        assertTrue(waitFor { define.isFinishing })
        val pos = launch(DefinePosActivity::class.java)
        pos.binding.nameEditText.setText("کارتخوان یک")
        pos.binding.terminalEditText.setText("123")
        // The bank list loads from the server; selecting index 0 before it fills would leave no
        // bank chosen.
        assertTrue(waitFor { pos.viewModel.posList.value!!.isNotEmpty() })
        pos.binding.bankSelector.onItemClickListener!!.onItemClick(null, null, 0, 0)
        pos.binding.saveButton.performClick()
        assertTrue(waitFor { pos.isFinishing })
        val devices = launch(PosDevicesActivity::class.java)
        assertTrue(waitFor { devices.adapter.currentList.isNotEmpty() })
        // Each listed device shows its own name together with its parent bank's name from
        // v_ParentName.
        assertEquals(listOf("کارتخوان یک" to "ملت"), devices.adapter.currentList.map { (it as BANK).name to it.v_ParentName })
    }

    @Test
    fun chequeBookFormOffersTheBankAccountsOfTheServer() {
        val treasury = server.onlineSession("t9").documentRepositoryProvider.get()
        runBlocking { treasury.insertBank(BANK().apply { name = "ملت" }).getOrThrow() }
        val define = launch(DefineChequeBookActivity::class.java)
        // The selector gets an adapter only after the server's bank accounts are loaded.
        assertTrue(waitFor { define.binding.bankSelector.adapter != null })
        val banks = define.binding.bankSelector.adapter
        assertEquals(listOf("ملت"), (0 until banks.count).map { banks.getItem(it) })
    }

    @Test
    fun cashDesksAreKeptOnTheDeviceOnline() {
        server.onlineSession("t4")
        val define = launch(DefineCashDeskActivity::class.java)
        (define.binding as app.ui.binding.ActivityDefineCashdeskBinding).nameEdit.setText("صندوق دوم")
        define.binding.saveButton.performClick()
        assertTrue(waitFor { define.isFinishing })
        val desks = launch(CashDesksActivity::class.java)
        // Two desks are expected, the existing one plus the new one, even with an online session
        // active.
        assertTrue(waitFor { desks.binding.recyclerView.adapter!!.itemCount == 2 })
    }
}
