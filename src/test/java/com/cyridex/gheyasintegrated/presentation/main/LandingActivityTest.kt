/*
 * A Robolectric test runs against a stub BackendServer. It checks that a signed-in cloud user's
 * dashboard copies its company and user into the local database and labels today's Persian date,
 * and that every tile starts its own screen. The user is registered and logged in on the server
 * directly. The session id and flags are committed to prefs before LandingActivity is built, so it
 * starts already signed in.
 */
package com.cyridex.gheyasintegrated.presentation.main

import android.icu.util.PersianCalendar
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.database.DatabaseHelper
import com.cyridex.gheyasintegrated.data.source.local.db.model.Gn_CompanyInfo
import com.cyridex.gheyasintegrated.data.source.local.db.model.LUsers
import com.cyridex.gheyasintegrated.presentation.characters.CharacterDefineActivity
import com.cyridex.gheyasintegrated.presentation.characters.CharactersActivity
import com.cyridex.gheyasintegrated.presentation.invoicing.ShopMainActivity
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.NewInvoiceActivity
import com.cyridex.gheyasintegrated.presentation.report.ReportActivity
import com.cyridex.gheyasintegrated.presentation.settings.SettingsActivity
import com.cyridex.gheyasintegrated.presentation.settings.SmsRegistrationMainActivity
import com.cyridex.gheyasintegrated.presentation.store.ProductDefineActivity
import com.cyridex.gheyasintegrated.presentation.store.StoreActivity
import com.cyridex.gheyasintegrated.presentation.treasury.TreasuryActivity
import com.cyridex.gheyasintegrated.presentation.treasury.TreasuryAddArticleActivity
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class LandingActivityTest {
    private lateinit var server: BackendServer

    /**
     * Each test gets its own stub server, which stop closes again.
     */
    @Before fun reset() { DatabaseHelper.instance = null; server = startBackend() }

    @After fun stop() = server.close()

    @Test
    fun dashboardSyncsTheCloudUserShowsTodayAndItsTilesOpenTheirScreens() {
        server.addUser("hadi", "pw", "09121111111")
        // The session id comes from a real LoginUser call to the stub, so the activity's later
        // requests carry a session the server issued.
        val login = JsonParser.parseString(server.call("GeneralApi/LoginUser", """{"UserName":"hadi","Password":"pw"}""")).asJsonObject
        prefs().editor.putBoolean("IsCloudUser", true).putString("SessionId", login["SessionId"].asString)
            .putBoolean("main-walkthrough", true).commit()
        val activity = Robolectric.buildActivity(LandingActivity::class.java).setup().get()
        val db = DatabaseHelper.getInstance(ApplicationProvider.getApplicationContext())
        // The sync runs asynchronously, so the test polls until a company row appears whose name
        // is the user name followed by shop.
        assertTrue(waitFor { db.selectList(Gn_CompanyInfo::class.java, null, "", null)?.firstOrNull()?.name == "hadi shop" })
        // single() also requires exactly one stored user row.
        assertEquals("hadi", db.selectList(LUsers::class.java, null, "", null)!!.single().userName)
        assertEquals("hadi", activity.viewModel.usersLiveData.value?.userName)

        // An ICU PersianCalendar set to the current time supplies the expected year, day and
        // month.
        val today = PersianCalendar().apply { time = java.util.Date() }
        assertEquals(today.get(PersianCalendar.YEAR).toString(), activity.binding.labelOne.text.toString())
        assertEquals(today.get(PersianCalendar.DAY_OF_MONTH).toString(), activity.binding.labelEight.text.toString())
        // PersianCalendar.MONTH is zero-based, so index 0 of this list is the first Persian month.
        val months = listOf("فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور", "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند")
        assertEquals(months[today.get(PersianCalendar.MONTH)], activity.binding.labelFour.text.toString())

        val b = activity.binding
        // Two screens are reached from two tiles each: NewInvoiceActivity from gridItemThree and
        // buttonThree, and TreasuryAddArticleActivity from gridItemFour and gridItemFive.
        val tiles = listOf<Pair<View, Class<*>>>(
            b.gridItemOne to CharacterDefineActivity::class.java, b.gridItemTwo to ProductDefineActivity::class.java,
            b.gridItemThree to NewInvoiceActivity::class.java, b.gridItemFour to TreasuryAddArticleActivity::class.java,
            b.gridItemFive to TreasuryAddArticleActivity::class.java, b.gridItemSix to SettingsActivity::class.java,
            b.cardOne to CharactersActivity::class.java, b.cardTwo to ShopMainActivity::class.java,
            b.cardThree to StoreActivity::class.java, b.cardFive to TreasuryActivity::class.java,
            b.buttonOne to ReportActivity::class.java, b.buttonThree to NewInvoiceActivity::class.java,
            // no web user yet: the plan button asks for the phone number first
            b.cardFour to SmsRegistrationMainActivity::class.java,
        )
        for ((tile, screen) in tiles) {
            tile.performClick()
            // Idling the main looper runs anything the click posted before the start is checked.
            shadowOf(android.os.Looper.getMainLooper()).idle()
            // nextStartedActivity removes the intent it returns, so each pass sees only its own
            // tile's start; a click that starts nothing yields null and fails.
            assertEquals(screen.name, shadowOf(activity).nextStartedActivity?.component?.className)
        }
    }
}
