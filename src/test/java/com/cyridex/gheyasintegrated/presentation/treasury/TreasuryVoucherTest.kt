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
        Treasury.voucher(1, 1, 1, 700.0)
        Treasury.voucher(2, 1, 2, 200.0)
        val activity = launch(TreasuryActivity::class.java)
        assertEquals("500 ریال", Treasury.text(activity, R.id.cash_desk_remain))
        assertEquals("700 ریال", Treasury.text(activity, R.id.receive_cash))
        assertEquals("200 ریال", Treasury.text(activity, R.id.pay_cash))
        assertEquals("200 ریال", Treasury.text(activity, R.id.pay_total))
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
        assertEquals(CashPaymentActivity::class.java.name, cashIntent.component!!.className)
        val cash = launch(CashPaymentActivity::class.java, cashIntent)
        cash.binding.amountInput.setText("700")
        cash.binding.dailyButton.performClick()
        settle()
        assertTrue(cash.isFinishing)
        shadowOf(screen).receiveResult(cashIntent, Activity.RESULT_OK, shadowOf(cash).resultIntent)
        settle()
        screen.binding.btnSendAll.performClick()
        settle(10)
        assertTrue(screen.isFinishing)
        assertEquals(1, count("Trs_SanadS", "Code = 1"))
        assertEquals(1, count("Trs_Rizsanad", "CodeSanads = 1 and CodeNoeAmaliyat = 1 and CodeSandog = 1 and CodeTarafHesab = 1 and Mablagh = 700"))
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
    fun voucherDetailShowsArticles() {
        Treasury.party()
        Treasury.voucher(1, 1, 1, 700.0)
        val activity = launch(TreasuryArticleDetailsActivity::class.java,
            Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), TreasuryArticleDetailsActivity::class.java).putExtra("sanadCode", 1L))
        val shown = texts(activity.window.decorView)
        assertTrue(shown.any { it.contains("700") })
        assertTrue(shown.any { it.contains("علی") })
    }
}
