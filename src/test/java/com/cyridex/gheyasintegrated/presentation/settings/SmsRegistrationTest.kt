/*
 * Walks SMS registration against the stub back-end. The phone page validates the number and stores
 * it on the local user. The code page asks the server to text a code, and a broadcast in the form
 * the SMS retriever sends fills that code in. The last step registers a web user and starts online
 * login with the number. The stub's endpoints are queried to see which texts were sent and which
 * web users exist.
 */
package com.cyridex.gheyasintegrated.presentation.settings

import android.app.Activity
import android.content.Intent
import android.view.View
import app.util.Preferences
import com.cyridex.gheyasintegrated.data.source.local.db.model.Gn_CompanyInfo
import com.cyridex.gheyasintegrated.presentation.main.onlineLogin.OnlineLoginActivity
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.gson.JsonParser
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.database.DatabaseHelper
import com.cyridex.gheyasintegrated.data.source.local.db.model.LUsers
import com.cyridex.sefaro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import com.cyridex.gheyasintegrated.presentation.main.close
import com.cyridex.gheyasintegrated.presentation.main.startBackend
import com.cyridex.gheyasintegrated.presentation.main.waitFor
import com.cyridex.gheyasintegrated.presentation.main.call
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SmsRegistrationTest {
    private lateinit var server: stubs.backend.BackendServer

    /**
     * Each test gets a cleared database singleton and a freshly started server.
     */
    @Before fun reset() { DatabaseHelper.instance = null; server = startBackend() }

    @org.junit.After fun stop() = server.close()

    @Test
    fun phoneIsVerifiedByTheTextedCodeAndTheWebUserRegistered() {
        val db = DatabaseHelper.getInstance(ApplicationProvider.getApplicationContext())
        db.save(LUsers().apply { userCode = 1; userName = "Leila" }, null)
        db.save(Gn_CompanyInfo().apply { setName("Leila shop") }, null)
        // Creates on the server an account whose mobile is the number typed later on the phone
        // page.
        server.call("stub/users", """{"UserName":"leila","Password":"pw","MobileNo":"09127778888","CompanyName":"Leila cloud"}""")
        val intent = Intent(ApplicationProvider.getApplicationContext(), SmsRegistrationMainActivity::class.java).putExtra("trackingCode", true)
        val activity = Robolectric.buildActivity(SmsRegistrationMainActivity::class.java, intent).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.sms_registration_container) as NavHostFragment
        // The page on screen is read as the nav host's primary navigation fragment.
        val phonePage = host.childFragmentManager.primaryNavigationFragment as RegisterPhoneFragment
        phonePage.binding.phoneInput.setText("")
        phonePage.binding.btnContinue.performClick()
        // An empty number is rejected with the bad_phone error and no navigation happens.
        assertEquals(activity.getString(R.string.bad_phone), phonePage.binding.phoneLayout.error)

        phonePage.binding.phoneInput.setText("09127778888")
        phonePage.binding.btnContinue.performClick()
        // Idling lets the number's save and the move to the code page finish.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The number lands on the single local user seeded above.
        assertEquals("09127778888", db.selectList(LUsers::class.java, null, "", null)!!.single().userTelNo)
        assertEquals(R.id.smsValidationCodeFragment, host.navController.currentDestination?.id)
        val codePage = host.childFragmentManager.primaryNavigationFragment as CodeValidationFragment
        assertTrue(codePage.binding.txtMobile.text.contains("09127778888"))

        // continue asks the server to text a code to that number
        codePage.binding.btnContinue.performClick()
        // Polls the stub's record of texts sent to that mobile until one of them contains
        // "Verify".
        assertTrue(waitFor { server.call("stub/sms?mobile=09127778888").contains("Verify") })
        // The code the page holds must be the second entry of the first text's Parameter array.
        assertEquals(codePage.pendingCode, JsonParser.parseString(server.call("stub/sms?mobile=09127778888"))
            .asJsonArray[0].asJsonObject["Parameter"].asJsonArray[1].asString)
        // the texted code is five digits, what the SMS receiver picks out and the code view takes
        assertTrue(codePage.pendingCode!!.matches(Regex("\\d{5}")))
        assertTrue(waitFor { codePage.binding.inputLayout.visibility == View.VISIBLE })

        // the phone's SMS retriever hands the text to the receiver; the code fills the fields
        val sms = Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> code: ${codePage.pendingCode}\nBwlTu4JeNNh")
        // Stands in for the SMS retriever: a SUCCESS status and a message that carries the pending
        // code.
        activity.sendBroadcast(sms)
        // Filling the code also hides the explanation, and the test waits for both.
        assertTrue(waitFor { codePage.binding.codeView.getCode() == codePage.pendingCode && codePage.binding.explainLayout.visibility == View.GONE })
        codePage.binding.btnContinue.performClick()
        // the web user is registered; the cloud account of that number is then offered for sign-in
        var next: Intent? = null
        // nextStartedActivity is consumed when it is read, so the intent is kept in next at the
        // moment the poll finds it.
        assertTrue(waitFor { shadowOf(activity).nextStartedActivity?.also { next = it } != null })
        assertEquals(OnlineLoginActivity::class.java.name, next!!.component?.className)
        assertEquals("09127778888", next!!.getStringExtra("phoneNo"))
        // The registration screen also reports RESULT_OK to its caller.
        assertTrue(waitFor { shadowOf(activity).resultCode == Activity.RESULT_OK })
        // Exactly one web user must exist on the server, and it holds the verified number.
        val webUser = JsonParser.parseString(server.call("stub/webusers")).asJsonArray.single().asJsonObject
        assertEquals("09127778888", webUser["TelNo"].asString)
        // The web user's id is kept in the app's Preferences, and the account starts as not
        // premium.
        val p = Preferences(activity)
        assertEquals(webUser["WebUserId"].asString, p.getWebUserId())
        assertFalse(p.isPremium)
    }
}
