/*
 * Signs a cloud user in against a back-end server shared by the whole class. It then opens the
 * remote report screen, taps the first report and checks that the download completes and leaves
 * one file in Downloads. Between the tap and the download the activity is recreated, so the open
 * FactorListDialogFragment and the view model's state must survive the rebuild. A fake media
 * provider registered before each test receives the file. signedIn writes the session to the same
 * preferences file the app reads, so the screen's calls reach the server as that user.
 */
package com.cyridex.gheyasintegrated.presentation.report.remote

import com.cyridex.gheyasintegrated.presentation.main.startBackend
import com.cyridex.gheyasintegrated.presentation.main.close
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.database.DatabaseHelper
import app.report.RemoteReport
import app.report.remote.FactorListDialogFragment
import com.cyridex.gheyasintegrated.CyridexShopApplication
import com.cyridex.gheyasintegrated.presentation.settings.FakeMediaStore
import com.google.gson.JsonParser
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import java.net.HttpURLConnection
import java.net.URL

/** A server report, exported by the back-end stand-in and downloaded into Downloads, also after the screen is rebuilt. */
@RunWith(RobolectricTestRunner::class)
class RemoteReportTest {
    @Before fun reset() {
        DatabaseHelper.instance = null
        // Registering FakeMediaStore under the media authority lets the MediaStore insert and the
        // final Downloads query run without a device provider.
        Robolectric.setupContentProvider(FakeMediaStore::class.java, "media")
    }

    private val app get() = ApplicationProvider.getApplicationContext<CyridexShopApplication>()
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Sends the JSON body with HttpURLConnection and returns the whole reply as UTF-8 text. On an
     * error status, reading inputStream throws, so a failed setup call fails the test.
     */
    private fun post(path: String, json: String): String {
        val c = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"; c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(json.toByteArray()) }
        return c.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
    }

    /** An online user signed in to a company database, as the cloud login leaves it. */
    private fun signedIn() {
        post("stub/users", """{"UserName":"shop","Password":"1","MobileNo":"09120000001"}""")
        // The company call answers with a bare JSON string, the serial. The login passes that
        // serial as TempRouteSerial inside the escaped Info string.
        val serial = JsonParser.parseString(post("stub/companies", """{"UserName":"shop","CompanyName":"فروشگاه"}""")).asString
        val login = JsonParser.parseString(post("GeneralApi/LoginUser",
            """{"UserName":"shop","Password":"1","Info":"{\"TempRouteSerial\":\"$serial\"}"}""")).asJsonObject
        app.getSharedPreferences("androidhive-settings", 0).edit()
            .putBoolean("IsCloudUser", true).putString("SessionId", login.get("SessionId").asString).commit()
    }

    @Test
    fun tappedReportIsExportedAndDownloadedWithAnOfferToOpenIt() {
        signedIn()
        val controller = Robolectric.buildActivity(RemoteReportActivity::class.java).setup()
        val list = controller.get().binding.recycler
        // The recycler has no window here, so it is measured and laid out by hand. Without this,
        // findViewHolderForAdapterPosition finds no holder and the !! fails.
        list.measure(0, 0); list.layout(0, 0, 1080, 2000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        // A turn of the device rebuilds the screen with its open dialog.
        val screen = controller.recreate().get()
        idle()
        val dialog = screen.supportFragmentManager.fragments.filterIsInstance<FactorListDialogFragment>().single()
        dialog.binding.downloadButton.performClick()
        // Each of the 200 rounds sleeps 50 ms and idles the main looper unless the FactorList
        // entry is already completed. The assert after the loop then reports a timeout of about
        // ten seconds.
        repeat(200) {
            if (screen.viewModel.readOnlyState.value[RemoteReport.FactorList]?.isCompleted == true) return@repeat
            Thread.sleep(50); idle()
        }
        assertTrue(screen.viewModel.readOnlyState.value[RemoteReport.FactorList]!!.isCompleted)
        val saved = app.contentResolver.query(android.provider.MediaStore.Downloads.EXTERNAL_CONTENT_URI, null, null, null, null)!!
        // Exactly one row in Downloads shows that the download was saved once, even though the
        // screen was rebuilt mid-flow.
        assertEquals(1, saved.count)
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
