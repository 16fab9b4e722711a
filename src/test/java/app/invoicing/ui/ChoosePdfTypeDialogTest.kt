/*
 * Robolectric tests for invoice printing. The html helper seeds a party, company info, a user and
 * one sale invoice through InvoicingTestKit, then renders it with the page view for the given
 * PageType and returns the HTML. One test renders every type and reports what each one lacks; the
 * other checks amounts in words and the watermark that premium status removes.
 */
package app.invoicing.ui

import app.database.DatabaseHelper
import app.model.FactorType
import app.ui.NumberToWords
import app.util.Preferences
import com.cyridex.gheyasintegrated.data.source.local.db.model.Factor
import com.cyridex.gheyasintegrated.data.source.local.db.model.Gn_CompanyInfo
import com.cyridex.gheyasintegrated.data.source.local.db.model.LUsers
import com.cyridex.gheyasintegrated.data.source.local.db.model.PageType
import com.cyridex.gheyasintegrated.data.source.local.db.model.ProductPrice
import com.cyridex.gheyasintegrated.presentation.invoicing.InvoicingTestKit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class ChoosePdfTypeDialogTest {
    /**
     * Each test starts without a DatabaseHelper singleton.
     */
    @Before fun reset() { DatabaseHelper.instance = null }

    private fun line(code: Long, name: String, price: Double, count: Double) = ProductPrice().apply {
        setCode(code); setName(name); setPrice(price); setCount(count); setDiscount(0.0); setUnitCode(1L)
    }

    private fun html(type: PageType): String {
        InvoicingTestKit.party(5, "علی")
        InvoicingTestKit.db.save(Gn_CompanyInfo().apply { setName("فروشگاه نمونه") }, null)
        InvoicingTestKit.db.save(LUsers().apply { userCode = 1; userName = "مدیر"; setIsActiveUser(true) }, null)
        InvoicingTestKit.invoice(1, FactorType.SaleFactor, "1403/05/01", 5, 1, 2.0, 1000.0)
        // single() fails unless exactly one Factor row exists.
        val factor = InvoicingTestKit.db.selectList(Factor::class.java, null, null, null).single()
        val printer = ChoosePdfTypeDialog.PageTypeViewFactory.createPageView(type, InvoicingTestKit.app)
        // The two lines total 2 × 1000 + 1 × 3000 = 5000, the amount the A-series pages must spell
        // out in words.
        printer.setFactor(factor, listOf(line(1, "چای", 1000.0, 2.0), line(2, "قهوه", 3000.0, 1.0)))
        var html = ""
        // The HTML is captured in the callback and returned right after, so the callback must run
        // before createPageView returns.
        printer.createPageView("فاکتور فروش") { html = it }
        // Dropping the singleton after rendering means the next call starts from a newly built
        // helper.
        DatabaseHelper.instance = null
        return html
    }

    /** Each of the 12 page types gives the saved invoice's HTML with both lines; the A4/A5 pages add the total in words (receipts don't). */
    @Test
    fun everyPageTypeRendersTheInvoiceLinesAndTotal() {
        // A render failure or missing text for any type becomes one message, so a single run
        // reports every broken type instead of stopping at the first.
        val missing = PageType.values().mapNotNull { type ->
            runCatching { html(type) }.fold(
                { page -> (listOf("چای", "قهوه") + listOf("پنج هزار").filter { type.name.startsWith("A") }).filterNot(page::contains).takeIf { it.isNotEmpty() }?.let { "$type lacks $it" } },
                { "$type: $it" })
        }
        // An empty list means every page type rendered and contained all the expected text.
        assertEquals(emptyList<String>(), missing)
    }

    /** Amounts in Persian words, and the watermark on a premium page type until the user pays. */
    @Test
    fun amountInWordsAndWatermarkForFreeUsers() {
        assertEquals("یک میلیون و دویست و پنجاه هزار", NumberToWords.toWords(BigDecimal(1_250_000), 0))
        assertEquals("صفر", NumberToWords.toWords(BigDecimal.ZERO, 0))
        assertTrue(html(PageType.A4Type3).contains("class=\"watermark\""))
        // After setPremium, the same page type must render without the watermark.
        Preferences(InvoicingTestKit.app).setPremium()
        assertFalse(html(PageType.A4Type3).contains("class=\"watermark\""))
    }
}
