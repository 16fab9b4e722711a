/*
 * Runs the store profile, store edit, user detail and user edit screens online against a back-end
 * started fresh for each test. Screens save through the app, and the test reads the results back
 * through the sync repository of an online session to confirm that the server holds them. The
 * database singleton is cleared and the server started before each test, and the server is closed
 * after it. Each launch ends with a waitFor whose condition is always false.
 */
package com.cyridex.gheyasintegrated.presentation.settings

import android.app.Activity
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.database.DatabaseHelper
import com.cyridex.gheyasintegrated.CyridexShopApplication
import com.cyridex.gheyasintegrated.presentation.main.close
import com.cyridex.gheyasintegrated.presentation.main.onlineSession
import com.cyridex.gheyasintegrated.presentation.main.startBackend
import com.cyridex.gheyasintegrated.presentation.main.waitFor
import com.cyridex.sefaro.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/** The store and user screens on the program's own path: online, against the back-end stand-in. */
@RunWith(RobolectricTestRunner::class)
class SettingsOnlineTest {
    private lateinit var server: BackendServer

    /**
     * Clearing the singleton keeps a database helper from an earlier test from being reused.
     */
    @Before fun reset() { DatabaseHelper.instance = null; server = startBackend() }

    @After fun stop() = server.close()

    private val app get() = ApplicationProvider.getApplicationContext<CyridexShopApplication>()

    /**
     * The intent is pointed at the activity class and driven through Robolectric's setup (create,
     * start, resume, visible).
     */
    private fun <T : Activity> launch(type: Class<T>, intent: Intent = Intent()): T =
        Robolectric.buildActivity(type, intent.setClass(app, type)).setup().get().also { waitFor(1) { false } }

    @Test
    fun storeEditedOnlineIsSavedOnTheServerAndShownOnTheProfile() {
        // Session s1 is the server account that the screens' saves are compared against.
        val company = server.onlineSession("s1").syncRepositoryProvider.get()
        // the landing screen keeps the server's company info on the device
        DatabaseHelper.getInstance(app).apply { deleteRows("Gn_CompanyInfo", ""); save(runBlocking { company.getCompanyInfo().getOrThrow() }, null) }
        val profile = launch(StoreProfileActivity::class.java)
        // The server's company for s1 is named "s1 shop", so this shows that the profile reads the
        // row copied onto the device just above.
        assertTrue(waitFor { profile.companyInfo.value?.softWareName == "s1 shop" })

        val edit = launch(StoreEditActivity::class.java)
        val nameLayout = edit.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.store_name_layout)
        val name = nameLayout.editText!!
        // An empty store name must stop the save: the layout shows the required-field error and
        // the screen stays open.
        name.setText("")
        edit.binding.saveButton.performClick()
        assertEquals(edit.getString(R.string.field_required), nameLayout.error)
        assertFalse(edit.isFinishing)
        name.setText("فروشگاه نو")
        edit.binding.saveButton.performClick()
        assertTrue(waitFor { edit.isFinishing })
        // The new name is read back from the server, not from the device, so the online path did
        // the saving.
        assertEquals("فروشگاه نو", runBlocking { company.getCompanyInfo().getOrThrow().softWareName })
        val again = launch(StoreProfileActivity::class.java)
        assertTrue(waitFor { again.companyInfo.value?.softWareName == "فروشگاه نو" })
    }

    @Test
    fun userEditedOnlineKeepsTheSignatureOnTheServer() {
        val company = server.onlineSession("u1").syncRepositoryProvider.get()
        // The user handed to the detail screen is fetched from the server first.
        val user = runBlocking { company.getCompanyFile("").getOrThrow() }
        val detail = launch(UserDetailActivity::class.java, Intent().putExtra("user", user))
        detail.binding.editButton.performClick()
        // The edit screen is started from the exact intent for which the detail screen asked a
        // result, so it carries that intent's extras.
        val edit = launch(UserEditActivity::class.java, shadowOf(detail).nextStartedActivityForResult.intent)
        // The user is loaded asynchronously, so the test waits until it is u1 before it edits
        // anything.
        assertTrue(waitFor { edit.viewModel.usersLiveData.value?.userName == "u1" })
        // Setting pendingSearch to "signature" before the 4 by 4 bitmap arrives makes the bitmap
        // become the user's signature.
        edit.viewModel.pendingSearch = "signature"
        UserEditActivity.BitmapTarget(edit).onResourceReady(android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888), null)
        edit.binding.forwardButton.performClick()
        assertTrue(waitFor { edit.isFinishing })
        // The stored image is read back from the server through getCompanyLogo and must hold some
        // bytes.
        val stored = runBlocking { company.getCompanyLogo().getOrThrow() }
        assertTrue(stored!!.isNotEmpty())
    }
}
