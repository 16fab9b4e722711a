/*
 * Runs the app's WorkManager workers directly, without scheduling them, against a back-end server
 * shared by the class. It also checks that a finished sale queues AbraLogWorker and that closing
 * its done page starts NoticeActivity. run builds WorkerParameters by hand, creates the worker
 * through the application's own worker factory so the worker gets the app's dependencies, and
 * awaits doWork on the test thread. Results are read back from the androidhive-settings
 * preferences file and from WorkManager's tag query.
 */
package com.cyridex.gheyasintegrated.presentation.settings

import com.cyridex.gheyasintegrated.presentation.main.startBackend
import com.cyridex.gheyasintegrated.presentation.main.close
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.database.DatabaseHelper
import com.cyridex.gheyasintegrated.CyridexShopApplication
import com.cyridex.gheyasintegrated.data.source.local.db.model.Gn_CompanyInfo
import com.cyridex.gheyasintegrated.data.source.local.db.model.LUsers
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import android.view.View
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.model.FactorType
import com.cyridex.gheyasintegrated.data.source.local.db.model.ProductPrice
import com.cyridex.gheyasintegrated.presentation.NoticeActivity
import com.cyridex.gheyasintegrated.presentation.invoicing.InvoicingTestKit
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.FactorInsertedFragment
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.FactorRegisterFragment
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.NewInvoiceActivity
import com.cyridex.gheyasintegrated.presentation.main.call
import com.cyridex.gheyasintegrated.presentation.main.waitFor
import com.cyridex.sefaro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import java.util.UUID
import java.util.concurrent.Executors

/** The background workers, built and run as WorkManager does, against the back-end stand-in. */
@RunWith(RobolectricTestRunner::class)
class BackgroundWorkTest {
    @Before fun reset() { DatabaseHelper.instance = null }

    private val app get() = ApplicationProvider.getApplicationContext<CyridexShopApplication>()
    private val prefs get() = app.getSharedPreferences("androidhive-settings", 0)

    /** Builds the worker through the application's WorkManager configuration and runs its doWork. */
    private fun run(type: Class<out ListenableWorker>): ListenableWorker.Result {
        val executor = Executors.newSingleThreadExecutor()
        val config = app.workManagerConfiguration
        // The run attempt count is 1 and the generation is 0. The two lambdas are the progress and
        // foreground updaters, and each returns a future that is never completed.
        val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 1, 0,
            executor, WorkManagerTaskExecutor(executor), config.workerFactory,
            { _, _, _ -> SettableFuture.create() }, { _, _, _ -> SettableFuture.create() })
        // createWorkerWithDefaultFallback asks the configured factory first and falls back to
        // reflective construction; the !! fails the test if neither gives a worker.
        val worker = config.workerFactory.createWorkerWithDefaultFallback(app, type.name, params)!!
        // The cast means every worker run here must extend CoroutineWorker. runBlocking holds the
        // test thread until doWork returns its Result.
        return runBlocking { (worker as androidx.work.CoroutineWorker).doWork() }
    }

    @Test
    fun abraLogWorkerCreatesTheOfflineUserThenSyncsItsFreeInvoices() {
        val db = DatabaseHelper.getInstance(app)
        // An active LUsers row and a Gn_CompanyInfo row are the local data the worker reads;
        // abraLogWorkerFailsWithoutALocalUser shows that without a user it returns failure.
        db.save(LUsers().apply { userCode = 1; userName = "مدیر"; userTelNo = "09120000001"; setIsActiveUser(true) }, null)
        db.save(Gn_CompanyInfo().apply { softWareName = "فروشگاه" }, null)
        assertEquals(ListenableWorker.Result.success(), run(AbraLogWorker::class.java))
        // After the first success FreeInvoicesCount is still unset, which the -1 default shows.
        // Only the second run stores a value, 1, so the two runs do different work.
        assertEquals(-1, prefs.getInt("FreeInvoicesCount", -1))
        assertEquals(ListenableWorker.Result.success(), run(AbraLogWorker::class.java))
        assertEquals(1, prefs.getInt("FreeInvoicesCount", -1))
    }

    @Test
    fun abraLogWorkerFailsWithoutALocalUser() {
        assertEquals(ListenableWorker.Result.failure(), run(AbraLogWorker::class.java))
    }

    @Test
    fun submitInvoiceWorkerFailsWhileTheServerRefusesPremium() {
        // With only WebUserID set in preferences, the worker's result must be failure, not success
        // or retry.
        prefs.edit().putString("WebUserID", "12").commit()
        assertEquals(ListenableWorker.Result.failure(), run(SubmitInvoiceWorker::class.java))
    }

    /** How the program starts both jobs: the done page of a saved invoice queues the log worker, and leaving it shows the notice. */
    @Test
    fun afterAnInvoiceTheLogWorkerIsQueuedAndClosingShowsTheFreeInvoiceNotice() {
        // WorkManager's queue outlives a test
        val queued = { WorkManager.getInstance(app).getWorkInfosByTag(AbraLogWorker::class.java.name).get().count { it.state == WorkInfo.State.ENQUEUED } }
        // Entries from earlier tests stay in the queue, so the count is taken as a baseline, and
        // exactly one more is expected after the sale.
        val before = queued()
        InvoicingTestKit.signIn()
        // A stored FreeInvoicesCount and a notice added on the server are the state from which
        // closing the done page leads to NoticeActivity.
        prefs.edit().putInt("FreeInvoicesCount", 30).commit()
        server.call("stub/notices", """{"Subject":"۳۰ فاکتور","Body":"-","Tozihat":"70"}""")
        val activity = Robolectric.buildActivity(NewInvoiceActivity::class.java, InvoicingTestKit.newInvoiceIntent(FactorType.SaleFactor)).setup().get()
        InvoicingTestKit.idle()
        val register = InvoicingTestKit.current(activity) as FactorRegisterFragment
        // The price rows and the party are set straight on the view model, skipping the pickers,
        // so the cash payment click can save at once.
        register.viewModel.productPrices.value = mutableListOf(ProductPrice().apply { setCode(1L); setName("چای"); setPrice(1000.0); setCount(1.0); setDiscount(0.0); setUnitCode(1L) })
        register.viewModel.tarafH.value = InvoicingTestKit.party(5, "علی")
        register.binding.txtCashPayment.performClick()
        // Idling three times lets the save and the switch to FactorInsertedFragment finish; the
        // cast fails if the flow did not reach the done page.
        InvoicingTestKit.idle(3)
        val done = InvoicingTestKit.current(activity) as FactorInsertedFragment
        assertEquals(before + 1, queued())
        done.requireView().findViewById<View>(R.id.img_close).performClick()
        // The start is polled with waitFor, not read once, because it follows work that finishes
        // between looper runs; waitFor returns false after ten seconds, failing the assert.
        assertTrue(waitFor { shadowOf(app).nextStartedActivity?.component?.className == NoticeActivity::class.java.name })
    }

    companion object {
        private lateinit var server: BackendServer

        /**
         * One server serves every test in the class; startBackend also sets the URL property the
         * app reads.
         */
        @BeforeClass @JvmStatic fun startServer() { server = startBackend() }

        @AfterClass @JvmStatic fun stopServer() = server.close()
    }
}
