/*
 * Tests the report screen's two chart pages: the invoice chart (ChartFragment) and the product pie
 * (ChartFragment2). The offline tests write Factor and RizFactor rows straight into the database
 * with invoice(). They then open ReportActivity, set the view model's period and range, and poll
 * its LiveData with waitFor until the expected values arrive. The online tests start a back-end
 * with startBackend and sign in. They create invoices and products over HTTP with the
 * BackendServer extensions, then drive the same screens. Every test first clears the
 * DatabaseHelper singleton, so the next getInstance builds a helper for that test's application.
 */
package app.report

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.chart.ChartPeriod
import app.chart.ChartRange
import app.database.DatabaseHelper
import com.cyridex.gheyasintegrated.CyridexShopApplication
import com.cyridex.gheyasintegrated.presentation.report.ReportActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import time.DateTimeProvider
import com.cyridex.gheyasintegrated.presentation.main.close
import com.cyridex.gheyasintegrated.presentation.main.http
import com.cyridex.gheyasintegrated.presentation.main.onlineSession
import com.cyridex.gheyasintegrated.presentation.main.prefs
import com.cyridex.gheyasintegrated.presentation.main.startBackend
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** The invoice chart and the product pie of the report screen, on the shipped schema. */
@RunWith(RobolectricTestRunner::class)
class ReportTest {
    @Before fun reset() { DatabaseHelper.instance = null }

    /**
     * Read once per test instance. It is stored as SalMali on every row and used as the year of
     * every date string, so all seeded invoices share one year.
     */
    private val year = DateTimeProvider().currentYear
    private val db get() = DatabaseHelper.getInstance(ApplicationProvider.getApplicationContext<CyridexShopApplication>())

    /** One sale invoice (State 2) with one line per product code and amount. */
    private fun invoice(code: Int, date: String, vararg lines: Pair<Int, Int>) {
        // Writes one Factor row with State 2, StateSanad 0 and ID equal to Code. Each line then
        // adds one RizFactor row with Qty 1, the amount as SumMablagh, and zero tax, duty and
        // discount, so a line's total is its amount. For example, invoice(1, d, 10 to 1000, 11 to
        // 500) yields one header and two lines summing 1500.
        val w = db.writableDatabase
        w.execSQL("INSERT INTO Factor (Code, Code_Tarafh, DateF, StateSanad, State, SalMali, ID) VALUES (?, 0, ?, 0, 2, ?, ?)", arrayOf(code, date, year, code))
        for ((kala, amount) in lines) {
            // INSERT OR IGNORE lets the same product code appear in many invoices: product 10
            // below is named once and later inserts are skipped.
            w.execSQL("INSERT OR IGNORE INTO Kala (Code, Name) VALUES (?, ?)", arrayOf(kala, "کالا $kala"))
            w.execSQL("INSERT INTO RizFactor (Factor_No, Code_Anbar, Code_kala, Code_Unit, Qty, SalMali, SumMablagh, MablaghAvarez, MablaghMaliyat, Takhfif_Riz) VALUES (?, 1, ?, 1, 1, ?, ?, 0, 0, 0)", arrayOf(code, kala, year, amount))
        }
    }

    /**
     * setup() runs the activity through create, start and resume, so its fragments and view models
     * exist on return.
     */
    private fun screen(): ReportActivity = Robolectric.buildActivity(ReportActivity::class.java).setup().get()

    /** The invoice chart once its first load (today) is in, so a later pick is not overwritten by it. */
    private fun chart(): ChartFragment = screen().supportFragmentManager.fragments.filterIsInstance<ChartFragment>().single()
        .also { chart -> waitFor<Any>({ chart.viewModel.reportLiveData.value }) }

    /** The product pie, the report screen's second page. */
    private fun pie(): ChartFragment2 = screen().also { it.binding.view.currentItem = 1; shadowOf(Looper.getMainLooper()).idle() }
        .supportFragmentManager.fragments.filterIsInstance<ChartFragment2>().single()

    /**
     * Polls read up to 400 times, 50 ms apart (about 20 s), idling the main looper between tries
     * so posted LiveData updates are delivered. It returns the first non-null value that satisfies
     * done; if none does, it fails with an AssertionError.
     */
    private fun <T> waitFor(read: () -> T?, done: (T) -> Boolean = { true }): T {
        // repeat is inline, so the return leaves waitFor itself. read runs before the first sleep,
        // so a value that is already ready comes back at once.
        repeat(400) { read()?.takeIf(done)?.let { return it }; Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
        throw AssertionError("timed out")
    }

    @Test
    fun invoiceChartShowsDailySumsAndTheDaysInvoices() {
        val today = DateTimeProvider()
        // The second day is day 1, or day 2 when today is the 1st, so it never equals today and
        // both days lie in the current month.
        val other = if (today.dayOfMonth == 1) 2 else 1
        // Locale.US keeps the digits ASCII whatever the default locale. The format pads to four,
        // two and two digits, so day 7 of month 5 gives "year/05/07".
        fun day(d: Int) = String.format(java.util.Locale.US, "%04d/%02d/%02d", year, today.month, d)
        // Today's invoices add up to 1000 + 500 + 2000 = 3500; the invoice on the other day
        // contributes 700.
        invoice(1, day(today.dayOfMonth), 10 to 1000, 11 to 500)
        invoice(2, day(today.dayOfMonth), 10 to 2000)
        invoice(3, day(other), 10 to 700)
        val chart = chart()
        chart.viewModel.dateRange.value = ChartRange(today.dayOfMonth, today.month, year)
        // chart() already waited for the first load, so this waits for a set with a positive
        // value, which is the reload caused by the new range.
        val line = waitFor({ chart.viewModel.reportLiveData.value }) { set -> set.entries.any { it.y > 0 } }
        // Entries are indexed by day minus one, so the daily line starts at day 1 of the chosen
        // month.
        assertEquals(3500f, line.entries[today.dayOfMonth - 1].y)
        assertEquals(700f, line.entries[other - 1].y)
        // Only today's invoices are listed, code 2 before code 1; invoice 3 on the other day is
        // left out.
        assertEquals(listOf(2, 1), waitFor({ chart.viewModel.invoices.value }) { it.isNotEmpty() }.map { it.code.toInt() })
    }

    @Test
    fun monthlyChartSumsEachMonth() {
        // January holds 100 + 200 = 300 and July holds 50, so the monthly line should read 300 at
        // index 0 and 50 at index 6.
        invoice(1, "$year/01/02", 10 to 100)
        invoice(2, "$year/01/20", 10 to 200)
        invoice(3, "$year/07/01", 10 to 50)
        val chart = chart()
        // The period is set before the range. The wait below requires 12 entries, so a daily set
        // still in flight is not mistaken for the monthly one.
        chart.viewModel.period.value = ChartPeriod.Monthly
        chart.viewModel.dateRange.value = ChartRange(1, 1, year)
        val line = waitFor({ chart.viewModel.reportLiveData.value }) { set -> set.entryCount == 12 && set.entries.any { it.y > 0 } }
        // take(7) covers January through July: the two seeded months and the empty months between
        // them.
        assertEquals(listOf(300f, 0f, 0f, 0f, 0f, 0f, 50f), line.entries.take(7).map { it.y })
    }

    @Test
    fun productPieKeepsTheTopTenByLinesMostFirst() {
        var code = 0
        // Product k gets k invoices of one 100-unit line each; ++code numbers them 1 to 78, all on
        // day 1 of month 2. Because every line is 100, the ranking by line count and by amount
        // agree. Products 12 down to 3 fill the top ten, and products 1 and 2 are dropped.
        for (kala in 1..12) repeat(kala) { invoice(++code, "$year/02/01", kala to 100) }
        val pie = pie()
        // ChartRange takes day, month and year here: day 1 of month 2, the month every seeded
        // invoice falls in.
        pie.viewModel.date.value = ChartRange(1, 2, year)
        val set = waitFor({ pie.viewModel.products.value }) { it.entryCount > 0 }
        assertEquals((12 downTo 3).map { "کالا $it" }, set.entries.map { it.label })
    }

    /** Runs [body] signed in to a fresh back-end stand-in as [user], and closes the stand-in after. */
    private fun online(user: String, body: (BackendServer) -> Unit) = startBackend().let { server ->
        try { server.onlineSession(user); body(server) } finally { server.close() }
    }

    /** A call to the back-end stand-in in the signed-in session. */
    private fun BackendServer.post(path: String, json: String) = http.newCall(Request.Builder().url(baseUrl() + path)
        .header("x-user-token", prefs().prefs.getString("SessionId", "")!!).post(json.toRequestBody("application/json".toMediaType())).build()).execute().close()

    /** A sale invoice kept by the server, one line per product code and amount. */
    private fun BackendServer.invoice(date: String, vararg lines: Pair<Int, Int>) = post("api/v2/sale/shopInvoice/Create",
        """{"DocumentTypeParentCode":2,"DateLocal":"$date","Items":[${lines.joinToString { """{"ProductCode":${it.first},"Qty":1,"SumPrice":${it.second}}""" }}]}""")

    /**
     * Online version of the daily chart test. The server holds 1200 for today and 700 for the
     * other day.
     */
    @Test
    fun onlineChartShowsTheServersInvoicesOfTheDay() {
        // Each online test signs in under its own user name on a freshly started server, which is
        // closed afterwards even if an assertion fails.
        online("chart") { server ->
            val today = DateTimeProvider()
            fun day(d: Int) = String.format(java.util.Locale.US, "%04d/%02d/%02d", year, today.month, d)
            val other = if (today.dayOfMonth == 1) 2 else 1
            server.invoice(day(today.dayOfMonth), 1 to 1200)
            server.invoice(day(other), 1 to 700)
            val chart = chart()
            chart.viewModel.dateRange.value = ChartRange(today.dayOfMonth, today.month, year)
            val line = waitFor({ chart.viewModel.reportLiveData.value }) { set -> set.entries.any { it.y > 0 } }
            assertEquals(1200f, line.entries[today.dayOfMonth - 1].y)
            assertEquals(700f, line.entries[other - 1].y)
            // The server's invoices are compared by dateF: only today's invoice appears in the
            // list.
            assertEquals(listOf(day(today.dayOfMonth)), waitFor({ chart.viewModel.invoices.value }) { it.isNotEmpty() }.map { it.dateF })
            // In online mode the chart's search field is expected to show this fixed label.
            assertEquals("فروش", chart.binding.searchInput.text.toString())
        }
    }

    @Test
    fun onlinePieCountsTheServersInvoiceLines() {
        // Product 1 has one line on 02/01 and one on 02/02, so it scores 2. Product 2 has lines on
        // 02/01, 02/02 and 02/05, so it scores 3. The March invoice's two product-1 lines fall
        // outside month 2; counted, they would lift product 1 to 4 and put it first.
        online("pie") { server ->
            for ((code, name) in listOf(1 to "چای", 2 to "قند")) server.post("api/v2/warehouse/product/create", """{"Code":$code,"Name":"$name"}""")
            // it + 1 gives days 1 and 2 of month 2, formatted as 02/01 and 02/02.
            repeat(2) { server.invoice("$year/02/0${it + 1}", 1 to 100, 2 to 50) }
            server.invoice("$year/02/05", 2 to 50)
            server.invoice("$year/03/01", 1 to 100, 1 to 100)
            val pie = pie()
            pie.viewModel.date.value = ChartRange(1, 2, year)
            val set = waitFor({ pie.viewModel.products.value }) { it.entryCount > 0 }
            assertEquals(listOf("قند" to 3f, "چای" to 2f), set.entries.map { it.label to it.value })
            assertEquals("فروش", pie.binding.searchInput.text.toString())
        }
    }

    /** Online: the monthly chart lists the month's invoices the server keeps, not another month's. */
    @Test
    fun onlineMonthlyChartListsTheMonthsInvoices() {
        // Invoices on 02/03 and 02/20 fall in February and one on 03/01 does not, so the February
        // list should hold exactly the first two.
        online("month") { server ->
            server.invoice("$year/02/03", 1 to 100)
            server.invoice("$year/02/20", 1 to 200)
            server.invoice("$year/03/01", 1 to 50)
            val chart = chart()
            chart.viewModel.period.value = ChartPeriod.Monthly
            // Waits for the 12-entry monthly set before changing the range, so the later range
            // change is not overwritten by the period's own reload.
            waitFor({ chart.viewModel.reportLiveData.value }) { it.entryCount == 12 }
            chart.viewModel.dateRange.value = ChartRange(1, 2, year)
            // Waits until at least two invoices have arrived. The dates are then compared as a
            // set, so the list's order is not checked.
            val list = waitFor({ chart.viewModel.invoices.value }) { it.size >= 2 }
            assertEquals(setOf("$year/02/03", "$year/02/20"), list.map { it.dateF }.toSet())
        }
    }
}
