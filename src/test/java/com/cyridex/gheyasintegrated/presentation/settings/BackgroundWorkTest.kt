package com.cyridex.gheyasintegrated.presentation.settings

import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.database.DatabaseHelper
import app.remote.ServerUrls
import com.cyridex.gheyasintegrated.CyridexShopApplication
import com.cyridex.gheyasintegrated.data.source.local.db.model.Gn_CompanyInfo
import com.cyridex.gheyasintegrated.data.source.local.db.model.LUsers
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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
        val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 1, 0,
            executor, WorkManagerTaskExecutor(executor), config.workerFactory,
            { _, _, _ -> SettableFuture.create() }, { _, _, _ -> SettableFuture.create() })
        val worker = config.workerFactory.createWorkerWithDefaultFallback(app, type.name, params)!!
        return runBlocking { (worker as androidx.work.CoroutineWorker).doWork() }
    }

    @Test
    fun abraLogWorkerCreatesTheOfflineUserThenSyncsItsFreeInvoices() {
        val db = DatabaseHelper.getInstance(app)
        db.save(LUsers().apply { userCode = 1; userName = "مدیر"; userTelNo = "09120000001"; setIsActiveUser(true) }, null)
        db.save(Gn_CompanyInfo().apply { softWareName = "فروشگاه" }, null)
        assertEquals(ListenableWorker.Result.success(), run(AbraLogWorker::class.java))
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
        prefs.edit().putString("WebUserID", "12").commit()
        assertEquals(ListenableWorker.Result.failure(), run(SubmitInvoiceWorker::class.java))
    }

    companion object {
        private lateinit var server: BackendServer

        @BeforeClass @JvmStatic fun startServer() {
            server = BackendServer.start(0)
            System.setProperty(ServerUrls.PROPERTY, server.baseUrl())
        }

        @AfterClass @JvmStatic fun stopServer() {
            server.stop()
            System.clearProperty(ServerUrls.PROPERTY)
        }
    }
}
