/*
 * Checks where the splash screen hands off: to OnlineLoginActivity with an empty database, and to
 * LandingActivity once an active LUsers row exists. nextScreen builds the splash and advances the
 * main looper by five simulated seconds so delayed navigation can fire. It then returns the class
 * name of the started activity, or null if none was started.
 */
package com.cyridex.gheyasintegrated.presentation.main

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.database.DatabaseHelper
import com.cyridex.gheyasintegrated.CyridexShopApplication
import com.cyridex.gheyasintegrated.data.source.local.db.model.LUsers
import com.cyridex.gheyasintegrated.presentation.main.onlineLogin.OnlineLoginActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashScreenTest {
    @Before
    fun freshDatabase() {
        // The next getInstance opens a new database, so newInstallGoesOnToLogin finds no users.
        DatabaseHelper.instance = null
    }

    private fun nextScreen(): String? {
        val splash = Robolectric.buildActivity(SplashScreen::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        return shadowOf(splash).nextStartedActivity?.component?.className
    }

    @Test
    fun newInstallGoesOnToLogin() {
        assertEquals(OnlineLoginActivity::class.java.name, nextScreen())
    }

    @Test
    fun knownUserGoesOnToDashboard() {
        val db = DatabaseHelper.getInstance(ApplicationProvider.getApplicationContext<CyridexShopApplication>())
        // The active user is saved before nextScreen builds the splash, so the row exists when the
        // splash makes its choice.
        db.save(LUsers().apply { userCode = 1; userName = "مدیر"; setIsActiveUser(true) }, null)
        assertEquals(LandingActivity::class.java.name, nextScreen())
    }
}
