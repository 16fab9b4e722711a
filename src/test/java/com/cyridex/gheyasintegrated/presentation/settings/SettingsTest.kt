/*
 * Drives the settings hub and the screens it reaches using only the local database and the
 * settings preferences file. No back-end is started. Tests seed a user and company row with
 * knownStore, open screens with launch, which idles the main looper once after setup, and poll
 * slow work with waitFor. Results are read back from where the screens wrote them: the company and
 * user rows, password hashes and print choices in preferences, the walkthrough flags, and the work
 * manager queue.
 */
package com.cyridex.gheyasintegrated.presentation.settings

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.database.DatabaseHelper
import app.security.PasswordEncryptor
import com.cyridex.gheyasintegrated.CyridexShopApplication
import com.cyridex.gheyasintegrated.data.source.local.db.model.Gn_CompanyInfo
import com.cyridex.gheyasintegrated.data.source.local.db.model.LUsers
import com.cyridex.sefaro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The settings hub and the screens it opens, on the local database. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @Before fun reset() { DatabaseHelper.instance = null }

    private val app get() = ApplicationProvider.getApplicationContext<CyridexShopApplication>()
    private val db get() = DatabaseHelper.getInstance(app)
    /**
     * The preferences file that the password, print and walkthrough screens use; mode 0 is
     * private.
     */
    private val prefs get() = app.getSharedPreferences("androidhive-settings", 0)

    /**
     * Seeds one active user with code 1 and one company row with the given name and optional logo
     * bytes.
     */
    private fun knownStore(name: String = "فروشگاه نمونه", logo: ByteArray? = null) {
        db.save(LUsers().apply { userCode = 1; userName = "مدیر"; setIsActiveUser(true) }, null)
        db.save(Gn_CompanyInfo().apply { softWareName = name; logoImage = logo }, null)
    }

    /**
     * Without an intent Robolectric builds the default one; a given intent first has its class set
     * to the activity. Posted work then runs when the main looper is idled.
     */
    private fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T =
        (if (intent == null) Robolectric.buildActivity(type) else Robolectric.buildActivity(type, intent.setClass(app, type)))
            .setup().get().also { ShadowLooper.idleMainLooper() }

    /**
     * Tries up to 100 times, 50 ms apart (about five seconds), idling the main looper between
     * tries; on timeout it returns quietly, so callers assert afterwards.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(100) { if (done()) return; Thread.sleep(50); ShadowLooper.idleMainLooper() }
    }

    @Test
    fun hubRowsOpenTheirScreens() {
        knownStore()
        val hub = launch(SettingsActivity::class.java)
        val list = hub.binding.itemsList
        // Measuring and laying out at 1080 by 4000 makes the RecyclerView bind its rows, so
        // holders exist for the positions clicked below.
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        // Rows 1, 2, 4 and 5 are clicked, and each click's started activity is reduced to its
        // simple class name.
        val opened = listOf(1, 2, 4, 5).map { pos ->
            list.findViewHolderForAdapterPosition(pos)!!.itemView.performClick()
            shadowOf(hub).nextStartedActivity.component!!.className.substringAfterLast('.')
        }
        assertEquals(listOf("StoreProfileActivity", "UserDetailActivity", "FactorSettingsActivity", "BackupManagement"), opened)
    }

    @Test
    fun storeEditSavesTheCompanyInfoAndTheProfileShowsIt() {
        knownStore("قدیمی")
        val edit = launch(StoreEditActivity::class.java)
        val name = edit.findViewById<View>(R.id.store_name_layout).let { (it as com.google.android.material.textfield.TextInputLayout).editText!! }
        name.setText("فروشگاه نو")
        edit.binding.saveButton.performClick()
        waitFor { edit.isFinishing }
        // Exactly one company row must remain, holding the new name, so the edit updates the
        // seeded row instead of adding a second one.
        assertEquals(listOf("فروشگاه نو"), db.selectList(Gn_CompanyInfo::class.java, null, "", null).map { it.softWareName })
        val profile = launch(StoreProfileActivity::class.java)
        waitFor { profile.companyInfo.value?.softWareName != null }
        assertEquals("فروشگاه نو", profile.companyInfo.value!!.softWareName)
    }

    @Test
    fun passwordIsStoredAsHashAndTheLockChecksIt() {
        // In admin mode the save succeeds with only the new and confirm fields filled, and the
        // value lands under AdminPassword.
        val screen = launch(Password::class.java, Intent().putExtra("isAdminMode", true))
        screen.binding.newPasswordInput.setText("1234")
        screen.binding.confirmPasswordInput.setText("1234")
        screen.binding.saveButton.performClick()
        assertTrue(screen.isFinishing)
        // The stored value must equal what PasswordEncryptor's encrypt produces for "1234".
        assertEquals(PasswordEncryptor.getInstance().encrypt("1234"), prefs.getString("AdminPassword", null))
        assertTrue(prefs.getBoolean("HavePassword", false))

        // Types the code on a fresh lock screen by clicking the keypad view tagged with each
        // digit, then the view tagged "ok".
        fun tryCode(code: String): Activity {
            val lock = launch(Lock::class.java)
            val pad = lock.findViewById<View>(R.id.keypad)
            (code.map { it.toString() } + "ok").forEach { pad.findViewWithTag<View>(it).performClick() }
            return lock
        }
        // A wrong code leaves the lock open; the right one finishes it with RESULT_OK.
        val wrong = tryCode("9999")
        assertFalse(wrong.isFinishing)
        val right = tryCode("1234")
        assertTrue(right.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(right).resultCode)
    }

    @Test
    fun passwordChangeNeedsTheCurrentOneAndMatchingConfirmation() {
        // commit writes synchronously, so the screen opened below already sees a stored hash and
        // asks for the current password.
        prefs.edit().putString("UserPassword", PasswordEncryptor.getInstance().encrypt("1111")).putBoolean("HavePassword", true).commit()
        fun save(current: String, new: String, confirm: String): Activity {
            val screen = launch(Password::class.java)
            screen.binding.currentPasswordInput.setText(current)
            screen.binding.newPasswordInput.setText(new)
            screen.binding.confirmPasswordInput.setText(confirm)
            screen.binding.saveButton.performClick()
            return screen
        }
        // Each refused case keeps the screen open: a wrong current password, a mismatched
        // confirmation and an empty new password.
        assertFalse(save("2222", "3333", "3333").isFinishing)
        assertFalse(save("1111", "3333", "4444").isFinishing)
        assertFalse(save("1111", "", "").isFinishing)
        assertTrue(save("1111", "3333", "3333").isFinishing)
        // Only the last, valid save replaces the stored hash.
        assertEquals(PasswordEncryptor.getInstance().encrypt("3333"), prefs.getString("UserPassword", null))
    }

    @Test
    fun factorSettingsSaveThePrintChoices() {
        knownStore()
        val screen = launch(FactorSettingsActivity::class.java)
        // The view model's live values are set directly, and the close button is reached by
        // reflection through the private binding field.
        screen.viewModel.footer.value = "با تشکر از خرید شما"
        screen.viewModel.showFooter.value = true
        (FactorSettingsActivity::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(screen) as app.ui.binding.ActivityFactorSettingsBinding).closeButton.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("با تشکر از خرید شما", prefs.getString("FactorFooter", null))
        assertTrue(prefs.getBoolean("ShouldShowFooter", false))
    }

    @Test
    fun devToolsResetWalkthroughsAndOpenTheDatabaseAndWorkScreens() {
        knownStore(logo = byteArrayOf(1, 2, 3))
        // Both walkthrough flags start true and devtoolsActive is set before the hub opens.
        prefs.edit().putBoolean("main-walkthrough", true).putBoolean("settingsWalkthrough", true).putBoolean("devtoolsActive", true).commit()
        val hub = launch(SettingsActivity::class.java)
        // A single ACTION_DOWN touch on the app info bar must start DevToolsActivity.
        hub.binding.appInfoBar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        val open = shadowOf(hub).nextStartedActivity
        assertEquals(DevToolsActivity::class.java.name, open.component!!.className)
        val tools = launch(DevToolsActivity::class.java, open)
        // dateText resets the walkthroughs, priceText opens the database viewer and totalText
        // opens the work screen.
        tools.binding.dateText.performClick()
        // true is the default, so a missing key would fail too: the reset has to write false.
        assertFalse(prefs.getBoolean("main-walkthrough", true) || prefs.getBoolean("settingsWalkthrough", true))
        tools.binding.priceText.performClick()
        val openDb = shadowOf(tools).nextStartedActivity
        assertEquals(AndroidDatabaseManager::class.java.name, openDb.component!!.className)
        val manager = launch(AndroidDatabaseManager::class.java, openDb)
        // The manager builds its layout in code: the content's first child holds the table spinner
        // at index 0 and, at index 1, a container whose first TextView prints the rows.
        val page = manager.window.decorView.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as android.view.ViewGroup
        val tables = page.getChildAt(0) as android.widget.Spinner
        tables.setSelection((0 until tables.count).first { tables.getItemAtPosition(it) == "Gn_CompanyInfo" })
        ShadowLooper.idleMainLooper()
        val rows = ((page.getChildAt(1) as android.view.ViewGroup).getChildAt(0) as android.widget.TextView).text.toString()
        // The seeded name and the 3-byte logo must both appear, with the blob printed as "[3
        // bytes]" instead of its contents.
        assertTrue(rows, rows.contains("فروشگاه نمونه") && rows.contains("[3 bytes]"))
        tools.binding.totalText.performClick()
        val next = shadowOf(tools).nextStartedActivity
        assertEquals(WorkStatesActivity::class.java.name, next.component!!.className)

        val works = launch(WorkStatesActivity::class.java, next)
        val buttons = (works.window.decorView.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as android.view.ViewGroup).getChildAt(0) as android.view.ViewGroup
        // Counts work in the ENQUEUED state by waiting on the work manager's query future.
        val enqueued = { androidx.work.WorkManager.getInstance(app).getWorkInfos(androidx.work.WorkQuery.fromStates(androidx.work.WorkInfo.State.ENQUEUED)).get().size }
        val before = enqueued()
        buttons.getChildAt(0).performClick()
        buttons.getChildAt(1).performClick()
        // The first two buttons must each enqueue exactly one more request.
        assertEquals(before + 2, enqueued())
    }

    @Test
    fun userEditKeepsAPickedSignatureAndACameraPhotoOnTheLocalUser() {
        db.save(LUsers().apply { userCode = 0; userName = "مدیر"; signatureImage = byteArrayOf(1, 2, 3) }, null)
        // The user is read back from the database so that the detail screen gets the row as it was
        // stored.
        val user = db.selectList(LUsers::class.java, null, "UserCode = 0", null).single()
        val detail = launch(UserDetailActivity::class.java, Intent().putExtra("user", user))
        detail.binding.editButton.performClick()
        val ask = shadowOf(detail).nextStartedActivityForResult
        assertEquals(UserEditActivity::class.java.name, ask.intent.component!!.className)
        val edit = launch(UserEditActivity::class.java, ask.intent)
        // The edit screen loads the user asynchronously, so the test waits for the signature
        // before it compares bytes.
        waitFor { edit.viewModel.usersLiveData.value?.signatureImage != null }
        assertEquals(listOf<Byte>(1, 2, 3), edit.viewModel.usersLiveData.value!!.signatureImage.toList())
        edit.viewModel.pendingSearch = "signature"
        UserEditActivity.BitmapTarget(edit).onResourceReady(android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888), null)
        // Keeps the bytes that the 4 by 4 bitmap became, for comparison with the saved row.
        val picked = edit.viewModel.usersLiveData.value!!.signatureImage.toList()
        // The camera option, once allowed, takes a photo into a file that becomes the user's image.
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        edit.binding.userImageButton.performClick()
        val options = (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView
        // Position 1 in the dialog's list is the camera option.
        options.performItemClick(null, 1, 1)
        ShadowLooper.idleMainLooper()
        val camera = shadowOf(edit).nextStartedActivityForResult
        // The camera intent names the target Uri under EXTRA_OUTPUT; the test plays the camera by
        // writing a PNG there through the content resolver.
        val photo = camera.intent.getParcelableExtra<android.net.Uri>(android.provider.MediaStore.EXTRA_OUTPUT)!!
        app.contentResolver.openOutputStream(photo)!!.use {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it)
        }
        // Returning RESULT_OK to the camera request lets the screen turn that file into the user's
        // picThumb.
        shadowOf(edit).receiveResult(camera.intent, Activity.RESULT_OK, null)
        waitFor { edit.viewModel.usersLiveData.value?.picThumb != null }
        assertTrue(edit.viewModel.usersLiveData.value!!.picThumb != null)
        edit.binding.forwardButton.performClick()
        waitFor { edit.isFinishing }
        assertTrue(edit.isFinishing)
        val saved = db.selectList(LUsers::class.java, null, "UserCode = 0", null).single()
        // After the forward button finishes the screen, both the picked signature bytes and a
        // non-null picThumb must be on the stored row.
        assertEquals(picked to true, saved.signatureImage.toList() to (saved.picThumb != null))
    }
}
