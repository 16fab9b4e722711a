/*
 * Robolectric tests drive the online sign-in paths against a stub BackendServer. The paths are
 * website registration of a signed-up install at the splash, SSO through the web view, password
 * login, picking one of a phone number's databases, and re-login when a session has gone stale.
 * Each test arranges users on the server and drives the activity or fragment through its bindings.
 * It then polls with waitFor for the asynchronous network results. Finally it reads the stored
 * preferences and, where needed, asks the server again what it recorded.
 */
package com.cyridex.gheyasintegrated.presentation.main

import android.content.Intent
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.backup.AppComponent
import app.database.DatabaseHelper
import com.cyridex.gheyasintegrated.CyridexShopApplication
import com.cyridex.gheyasintegrated.presentation.main.onlineLogin.ChooseDbFragment
import com.cyridex.gheyasintegrated.presentation.main.onlineLogin.LoginFragment
import com.cyridex.gheyasintegrated.presentation.main.onlineLogin.OnlineLoginActivity
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class OnlineLoginTest {
    private lateinit var server: BackendServer

    @Before fun reset() { DatabaseHelper.instance = null; server = startBackend() }

    @After fun stop() = server.close()

    /**
     * Idles the main looper so pending navigation settles, then returns the primary navigation
     * fragment of the nav host's child manager; because F is reified the cast is checked, so a
     * wrong fragment type throws ClassCastException.
     */
    private inline fun <reified F> shown(activity: OnlineLoginActivity): F {
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentById(com.cyridex.sefaro.R.id.online_login_nav_host)!!.childFragmentManager.primaryNavigationFragment as F
    }

    /**
     * Reads the first entry of the LockSerials array from a user's JSON, such as the string
     * addUser returns.
     */
    private fun serialOf(user: String) = JsonParser.parseString(user).asJsonObject["LockSerials"].asJsonArray[0].asString

    @Test
    fun signedUpInstallIsRegisteredByTheSplash() {
        // nothing in the app opens the sign-up form (its opener, StartUpActivity, is missing): it is started directly
        val signUp = Robolectric.buildActivity(SignUpActivity::class.java).setup().get()
        signUp.binding.userNameInput.setText("Reza"); signUp.binding.phoneInput.setText("09121112222")
        signUp.binding.submitButton.performClick()
        // Submitting stored a CustomerID, and the server's customer record must later carry this
        // same id.
        val id = prefs().prefs.getString("CustomerID", null)!!
        // Building the splash is the only step after sign-up, and it must register the stored
        // customer on its own.
        Robolectric.buildActivity(SplashScreen::class.java).setup()
        assertTrue(waitFor { prefs().prefs.getString("IdentityKey", null) != null }) // written after RegisterInWebsite
        assertTrue(prefs().prefs.getBoolean("RegisterInWebsite", false))
        assertEquals("1", prefs().prefs.getString("IdentityKey", null))
        // stub/customers lists registered customers; the first must carry the id, name and phone
        // given above.
        val customer = JsonParser.parseString(server.call("stub/customers")).asJsonArray[0].asJsonObject
        assertEquals(listOf(id, "Reza", "09121112222"), listOf("CustomerID", "Name", "TelNo").map { customer[it].asString })
    }

    @Test
    fun ssoSignInStoresTheSessionAndOpensTheDashboard() {
        val serial = serialOf(server.addUser("sara", "pw1", "09120000001"))
        val activity = Robolectric.buildActivity(OnlineLoginActivity::class.java).setup().get()
        val web = shadowOf(activity.findViewById<WebView>(com.cyridex.sefaro.R.id.web_view))
        // The web view must start on the stub's sso/authorize page.
        assertTrue(web.lastLoadedUrl.startsWith(server.baseUrl() + "sso/authorize"))
        // the user signs in on the page; it redirects back with the code
        val redirect = http.newCall(okhttp3.Request.Builder().url("${web.lastLoadedUrl}&username=sara&password=pw1").build())
            .execute().use { it.header("Location")!! }
        // a code that the server refuses is reported on the login screen
        web.webViewClient.onPageStarted(activity.findViewById(com.cyridex.sefaro.R.id.web_view), redirect.replace(Regex("code=[^&]*"), "code=bad"), null)
        assertTrue(waitFor { shown<LoginFragment>(activity).binding.errorText.text.toString() == "invalid code" })
        // The unaltered redirect carries the code the server issued.
        web.webViewClient.onPageStarted(activity.findViewById(com.cyridex.sefaro.R.id.web_view), redirect, null)
        assertTrue(waitFor { shadowOf(activity).nextStartedActivity?.component?.className == LandingActivity::class.java.name })
        val p = prefs().prefs
        assertTrue(p.getString("SessionId", "")!!.isNotBlank())
        assertEquals(serial, p.getString("LockSerial", null))
        // sara is the only user on this test's server, and UserCode is expected as 1.
        assertEquals(1L, p.getLong("UserCode", 0))
        assertTrue(p.getString("ExpireDate", "")!!.isNotBlank())
    }

    @Test
    fun passwordLoginShowsTheErrorThenOpensTheDashboard() {
        server.addUser("omid", "secret", "09120000002")
        val activity = Robolectric.buildActivity(OnlineLoginActivity::class.java).setup().get()
        val b = shown<LoginFragment>(activity).binding
        b.usernameInput.setText("omid"); b.passwordInput.setText("wrong")
        b.loginButton.performClick()
        assertTrue(waitFor { b.errorText.text.toString() == "wrong user name or password" })
        // After a failed login the loading indicator must be hidden again.
        assertEquals(View.GONE, b.loadingIndicator.visibility)
        // With rememberCheckBox on, the successful login must also save AutoLogin and the user
        // name checked below.
        b.passwordInput.setText("secret"); b.rememberCheckBox.isChecked = true
        b.loginButton.performClick()
        assertTrue(waitFor { shadowOf(activity).nextStartedActivity?.component?.className == LandingActivity::class.java.name })
        assertTrue(activity.isFinishing)
        val p = prefs().prefs
        assertTrue(p.getBoolean("AutoLogin", false))
        assertEquals("omid", p.getString("Username", null))
        assertTrue(p.getString("SessionId", "")!!.isNotBlank())
    }

    @Test
    fun chooseDbKeepsThePickedDatabaseOfThePhoneNumber() {
        // nima ends with two companies, his own and second shop; a user with another phone number
        // is added so that the count of 2 shows the list holds only the phoneNo extra's databases.
        val nima = server.addUser("nima", "pw", "09120000003")
        server.call("stub/companies", """{"UserName":"nima","CompanyName":"second shop"}""")
        server.addUser("other", "pw", "09129999999")
        val intent = Intent(ApplicationProvider.getApplicationContext(), OnlineLoginActivity::class.java).putExtra("phoneNo", "09120000003")
        val activity = Robolectric.buildActivity(OnlineLoginActivity::class.java, intent).setup().get()
        val fragment = shown<ChooseDbFragment>(activity)
        val list = fragment.binding.recyclerView
        assertTrue(waitFor { list.adapter!!.itemCount == 2 })
        // Exact measure specs give the RecyclerView a real size, so both rows get laid-out
        // holders.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 2000)
        val names = (0..1).map { (list.findViewHolderForAdapterPosition(it) as onlinelogin.DbListAdapter.Holder).name.text.toString() }
        assertEquals(listOf("nima shop", "second shop"), names)
        // Submit stays disabled until a row is picked.
        assertFalse(fragment.binding.submitButton.isEnabled)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("second shop", fragment.viewModel.cloudUser?.companyName)
        // submit keeps the chosen database and goes back to the sign-in form, which names it
        assertTrue(fragment.binding.submitButton.isEnabled)
        fragment.binding.submitButton.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val p = prefs().prefs
        val chosen = fragment.viewModel.cloudUser!!.lockSerial
        // The second company has a lock serial of its own, different from nima's first, and that
        // serial is the one stored.
        assertNotEquals(serialOf(nima), chosen)
        assertEquals(chosen, p.getString("LockSerial", null))
        assertEquals("second shop" to "nima", p.getString("CompanyName", null) to p.getString("CustomerName", null))
        assertTrue(p.getString("ExpireDate", "")!!.isNotBlank())
        val host = activity.supportFragmentManager.findFragmentById(com.cyridex.sefaro.R.id.online_login_nav_host)!!
        // single() requires the login form to be the only fragment left in the host after submit.
        val login = host.childFragmentManager.fragments.single() as LoginFragment
        assertEquals("second shop", login.binding.descriptionText.text.toString())
        // signing in opens the dashboard on that database
        login.binding.usernameInput.setText("nima"); login.binding.passwordInput.setText("pw")
        login.binding.loginButton.performClick()
        assertTrue(waitFor { shadowOf(activity).nextStartedActivity?.component?.className == LandingActivity::class.java.name })
        // Asking the server for company info with the stored session shows that the login used the
        // chosen database.
        val company = http.newCall(okhttp3.Request.Builder().url(server.baseUrl() + "GeneralApi/GetCompanyInfo")
            .header("x-user-token", p.getString("SessionId", "")!!).build()).execute().use { it.body!!.string() }
        assertEquals("second shop", JsonParser.parseString(company).asJsonObject["Name"].asString)
    }

    @Test
    fun expiredSessionLogsInAgainOrSendsToTheLogin() {
        val serial = serialOf(server.addUser("mina", "pw", "09120000004"))
        val app = ApplicationProvider.getApplicationContext<CyridexShopApplication>()
        prefs().editor.putBoolean("IsCloudUser", true).putBoolean("AutoLogin", true).putString("Username", "mina")
            .putString("Password", "pw").putString("LockSerial", serial).putString("SessionId", "stale").commit()
        // Hilt's generated component is cast to AppComponent to reach accountRepositoryProvider
        // without building any screen.
        val component = app.componentManager.generatedComponent() as AppComponent
        val parties = component.accountRepositoryProvider.get()
        // With AutoLogin on and credentials stored, the request made with the stale session still
        // succeeds and the session id is replaced.
        assertTrue(runBlocking { parties.getAllAudienceGroups() }.isSuccess)
        assertNotEquals("stale", prefs().prefs.getString("SessionId", null))

        // With AutoLogin off the stale session is not renewed: the call fails and the app starts
        // OnlineLoginActivity, which is recorded on the application's shadow.
        prefs().editor.putBoolean("AutoLogin", false).putString("SessionId", "stale").commit()
        assertTrue(runBlocking { parties.getAllAudienceGroups() }.isFailure)
        assertEquals(OnlineLoginActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }
}
