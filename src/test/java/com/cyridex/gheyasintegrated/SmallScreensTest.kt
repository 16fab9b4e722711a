/*
 * Covers three small flows under Robolectric: a free-invoice notice leading to NoticeActivity, a
 * rate-us deep link leading to RateUsDialog, and an SMS code reaching CodeValidationFragment. One
 * back-end server is started in the companion before any test and closed after all of them, so
 * every test shares it. postNotice seeds that server over a plain HttpURLConnection. Each test
 * first clears the DatabaseHelper singleton.
 */
package com.cyridex.gheyasintegrated

import com.cyridex.gheyasintegrated.presentation.main.startBackend
import com.cyridex.gheyasintegrated.presentation.main.close
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.backup.RateUsDialog
import app.backup.syncFreeInvoices
import app.database.DatabaseHelper
import com.cyridex.gheyasintegrated.data.source.local.db.model.LUsers
import com.cyridex.gheyasintegrated.presentation.NoticeActivity
import com.cyridex.gheyasintegrated.presentation.settings.CodeValidationFragment
import com.cyridex.gheyasintegrated.presentation.settings.SmsRegistrationMainActivity
import com.cyridex.sefaro.R
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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

/** The notice popup, the rate-us deep link and the SMS code receiver. */
@RunWith(RobolectricTestRunner::class)
class SmallScreensTest {
    @Before fun reset() { DatabaseHelper.instance = null }

    /**
     * A getter, so each use fetches the application of the test that is running.
     */
    private val app get() = ApplicationProvider.getApplicationContext<CyridexShopApplication>()
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun postNotice(json: String) {
        val c = URL(server.baseUrl() + "stub/notices").openConnection() as HttpURLConnection
        c.requestMethod = "POST"; c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(json.toByteArray()) }
        // Opening the input stream sends the request and waits for the response; for an error
        // status it throws, failing the test. Closing it releases the connection.
        c.inputStream.close()
    }

    @Test
    fun freeInvoiceNoticeOpensTheNoticeScreenWhoseButtonOpensItsLink() {
        // Two notices are posted, and the test expects the second one's subject, body and link to
        // appear, not the first's.
        postNotice("""{"Subject":"دیگر","Body":"-","Tozihat":"50"}""")
        postNotice("""{"Subject":"۴۰ فاکتور رایگان مانده","Body":"اشتراک بخرید","Tozihat":"60","WebLink":"https://shop.example/buy"}""")
        runBlocking { syncFreeInvoices(app, 40) }
        var next: Intent? = null
        // Polls up to 100 times, 50 ms apart, idling the main looper, until the application
        // records a started activity.
        repeat(100) { if (next == null) { Thread.sleep(50); idle(); next = shadowOf(app).nextStartedActivity } }
        assertEquals(NoticeActivity::class.java.name, next!!.component!!.className)

        // The activity is built from the captured intent, so it receives the extras
        // syncFreeInvoices put there.
        val notice = Robolectric.buildActivity(NoticeActivity::class.java, next).setup().get()
        assertEquals("۴۰ فاکتور رایگان مانده", notice.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("اشتراک بخرید", notice.findViewById<TextView>(R.id.description).text.toString())
        notice.findViewById<android.view.View>(R.id.button).performClick()
        // The button starts a view intent whose data is the notice's WebLink.
        assertEquals(Uri.parse("https://shop.example/buy"), shadowOf(notice).nextStartedActivity.data)
    }

    @Test
    fun rateUsLinkShowsTheDialogThatOpensTheStore() {
        // The link carries title and message as query parameters, which should reappear in the
        // dialog's text.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.vendor.example/dialog?title=a&message=b"))
        // The manifest must resolve this link to exactly one activity, TransparentDialogActivity.
        val resolved = app.packageManager.queryIntentActivities(link, 0).map { it.activityInfo.name }
        assertEquals(listOf(TransparentDialogActivity::class.java.name), resolved)
        val host = Robolectric.buildActivity(TransparentDialogActivity::class.java, link).setup().get()
        // Idling lets the dialog fragment's transaction commit before the fragment is looked up.
        idle()
        val dialog = host.supportFragmentManager.fragments.filterIsInstance<RateUsDialog>().single()
        assertEquals("a", dialog.requireView().findViewById<TextView>(R.id.rate_title).text.toString())
        assertEquals("b", dialog.requireView().findViewById<TextView>(R.id.rate_message).text.toString())
        dialog.requireView().findViewById<android.view.View>(R.id.submit_button).performClick()
        // The submit button opens the store's details URI built from this app's package name.
        assertEquals(Uri.parse("market://details?id=" + app.packageName), shadowOf(host).nextStartedActivity.data)
    }

    @Test
    fun smsCodeReachesTheVerificationScreen() {
        // Saves a user with a phone number before the registration screen opens.
        DatabaseHelper.getInstance(app).save(LUsers().apply { userCode = 1; userName = "مدیر"; userTelNo = "09120000001" }, null)
        val host = Robolectric.buildActivity(SmsRegistrationMainActivity::class.java).setup().get()
        // Navigates straight to the validation page instead of walking through the earlier pages.
        val nav = (host.supportFragmentManager.findFragmentById(R.id.sms_registration_container) as NavHostFragment).navController
        nav.navigate(R.id.smsValidationCodeFragment)
        idle()
        val page = (host.supportFragmentManager.findFragmentById(R.id.sms_registration_container) as NavHostFragment)
            .childFragmentManager.fragments.filterIsInstance<CodeValidationFragment>().single()
        // Broadcasts an SMS_RETRIEVED intent carrying a Status and the message text, the extras
        // SmsRetriever defines for this action.
        fun sms(status: Int, text: String) = app.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(status)).putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, text))
        // A timeout status carrying digits must not fill the code; the final assertion expects
        // only the later code.
        sms(CommonStatusCodes.TIMEOUT, "کد 11111")
        idle()
        // The five-digit code is expected to be extracted from surrounding text.
        sms(CommonStatusCodes.SUCCESS, "کد تایید شما: 48213 است")
        idle()
        assertEquals("48213", page.binding.codeView.getCode())
    }

    companion object {
        private lateinit var server: BackendServer

        @BeforeClass @JvmStatic fun startServer() { server = startBackend() }

        @AfterClass @JvmStatic fun stopServer() = server.close()
    }
}
