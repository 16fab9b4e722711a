/*
 * Tests the product search's stock card on local data. A scanned barcode narrows the list to one
 * product's invoice lines with a running balance, and a tapped row can be shared as HTML. The
 * running total goes up or down by invoice state, and rows dated before a chosen date are flagged.
 * The private rows helper waits, lays out the list and reads each row's text.
 */
package com.cyridex.gheyasintegrated.presentation.store

import android.app.Activity
import android.content.Intent
import com.cyridex.gheyasintegrated.presentation.BarcodeScannerActivity
import org.robolectric.Shadows.shadowOf
import store.ui.StoreFilter
import app.database.DatabaseHelper
import com.cyridex.gheyasintegrated.presentation.store.StoreTestSupport.idle
import com.cyridex.gheyasintegrated.presentation.store.StoreTestSupport.kala
import com.cyridex.gheyasintegrated.presentation.store.StoreTestSupport.move
import com.cyridex.gheyasintegrated.presentation.store.StoreTestSupport.next
import com.cyridex.gheyasintegrated.presentation.store.StoreTestSupport.search
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StoreSearchFragmentTest {
    @Before fun reset() { DatabaseHelper.instance = null }

    /**
     * Sleeps, pumps, lays out and reads every row as the text of its TextView item.
     */
    private fun rows(f: StoreSearchFragment): List<String> {
        Thread.sleep(700); idle(40)
        val list = f.binding.list
        list.measure(0, 0); list.layout(0, 0, 1000, 5000)
        return (0 until list.adapter!!.itemCount).map {
            (list.findViewHolderForAdapterPosition(it)!!.itemView as android.widget.TextView).text.toString()
        }
    }

    @Test
    fun stockCardOfTheScannedProductIsSharedAsHtml() {
        // Products 1 and 2 with barcodes 1001 and 2001; two of the three invoices are for product
        // 1.
        kala(1, "چای", "1001"); kala(2, "قهوه", "2001")
        move(1, 1, "1403/01/05", 1, 10.0)
        move(2, 2, "1403/01/09", 1, 4.0)
        move(3, 1, "1403/01/07", 2, 3.0)
        val f = search()
        f.binding.scan.performClick()
        val scan = shadowOf(f.requireActivity()).nextStartedActivityForResult
        assertEquals(BarcodeScannerActivity::class.java.name, scan.intent.component?.className)
        // The scanner is not run; its reply carries barcode 1001.
        shadowOf(f.requireActivity()).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra("barcode", "1001"))
        val shown = rows(f)
        // Only product 1's two invoice lines are shown.
        assertEquals(2, shown.size)
        // A row starts with the name and date and ends with the quantity and running total: the
        // buy of 10 gives 10.0 then 10.0.
        assertTrue(shown[0], shown[0].startsWith("چای\n1403/01/05") && shown[0].endsWith("10.0  10.0"))
        // The sale of 4 is shown as -4.0, leaving 10 − 4 = 6.0.
        assertTrue(shown[1], shown[1].endsWith("-4.0  6.0"))

        // A row is selected before sharing.
        f.binding.list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        f.binding.share.performClick()
        val chooser = next(f.requireActivity())
        // Sharing goes through a chooser; the wrapped send intent is in EXTRA_INTENT.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("text/html", send.type)
        assertTrue(send.getCharSequenceExtra(Intent.EXTRA_TEXT).toString().contains("چای"))
    }

    @Test
    fun stockRunsInAndOutByInvoiceTypeAndGreysRowsBeforeTheChosenDate() {
        kala(1, "چای", "1001")
        move(1, 1, "1403/01/01", 1, 10.0) // buy: in
        move(2, 2, "1403/01/02", 1, 4.0) // sale: out
        move(3, 8, "1403/01/03", 1, 1.0) // sale return: in
        move(4, 7, "1403/01/04", 1, 2.0) // buy return: out
        move(5, 3, "1403/01/05", 1, 9.0) // any other type moves nothing
        val f = search()
        // The name search finds product 1, and the selection date is compared with each row's
        // date.
        f.viewModel.filterState.value = StoreFilter(search = "چای", selection = "1403/01/03")
        val vm = f.viewModel
        rows(f)
        val card = vm.pagedResults.value!!.single()!!
        // Traced by state: 1 adds 10 → 10, 2 takes 4 → 6, 8 adds 1 → 7, 7 takes 2 → 5, 3 changes
        // nothing → 5.
        assertEquals(listOf(10.0, 6.0, 7.0, 5.0, 5.0), card.map { it.total })
        // Rows dated before the selection are filteredOut; the row on that date and later rows are
        // not.
        assertEquals(listOf(true, true, false, false, false), card.map { it.filteredOut })
    }
}
