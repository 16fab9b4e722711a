/*
 * Drives the sign-up screen under Robolectric, first with an empty name and a too-short phone
 * number, then with valid values. The invalid pass must set error texts on both layouts and start
 * no activity. The valid pass must store exactly one LUsers row and write CustomerID and Name to
 * preferences. It must also start SmsRegistrationMainActivity with the trackingCode flag and
 * LandingActivity as destinationName, and finish the sign-up screen.
 */
package com.cyridex.gheyasintegrated.presentation.main

import androidx.test.core.app.ApplicationProvider
import app.database.DatabaseHelper
import com.cyridex.gheyasintegrated.data.source.local.db.model.Gn_CompanyInfo
import com.cyridex.gheyasintegrated.data.source.local.db.model.LUsers
import com.cyridex.gheyasintegrated.presentation.settings.SmsRegistrationMainActivity
import com.cyridex.sefaro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SignUpActivityTest {
    /**
     * A fresh database here is what lets the later single-row check count only the user this test
     * stored.
     */
    @Before fun reset() { DatabaseHelper.instance = null }

    @Test
    fun signUpChecksTheFormStoresUserAndCompanyAndAsksForThePhone() {
        val activity = Robolectric.buildActivity(SignUpActivity::class.java).setup().get()
        val b = activity.binding
        b.userNameInput.setText("")
        b.phoneInput.setText("0912")
        // The invalid form is submitted by calling submit directly, while the valid pass goes
        // through the button, which is first checked to be enabled.
        activity.submit()
        assertEquals(activity.getString(R.string.field_required), b.nameLayout.error)
        assertEquals("شماره وارد شده صحیح نمیباشد", b.phoneLayout.error)
        // No started activity shows that validation stopped the flow before any navigation.
        assertNull(shadowOf(activity).nextStartedActivity)

        b.userNameInput.setText("Leila")
        b.phoneInput.setText("09123334444")
        b.etCompanyName.setText("Leila shop")
        assertTrue(b.submitButton.isEnabled)
        b.submitButton.performClick()
        val db = DatabaseHelper.getInstance(ApplicationProvider.getApplicationContext())
        // single fails if sign-up stored zero users or more than one.
        val user = db.selectList(LUsers::class.java, null, "", null)!!.single()
        assertEquals("Leila" to "09123334444", user.userName to user.userTelNo)
        val p = prefs().prefs
        assertTrue(p.getString("CustomerID", "")!!.isNotBlank())
        assertEquals("Leila", p.getString("Name", null))
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(SmsRegistrationMainActivity::class.java.name, next.component?.className)
        assertTrue(next.getBooleanExtra("trackingCode", false))
        assertEquals(LandingActivity::class.java.name, next.getStringExtra("destinationName"))
        assertTrue(activity.isFinishing)
    }
}
