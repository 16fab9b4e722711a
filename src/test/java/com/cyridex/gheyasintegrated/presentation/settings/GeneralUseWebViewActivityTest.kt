package com.cyridex.gheyasintegrated.presentation.settings

import android.webkit.WebView
import app.database.DatabaseHelper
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

@RunWith(RobolectricTestRunner::class)
class GeneralUseWebViewActivityTest {
    @Before fun reset() { DatabaseHelper.instance = null }

    @Test
    fun paymentPageOpensItsLinksInsideTheApp() {
        // SettingsActivity's logo opens it (ViewClickListener 6)
        val page = Robolectric.buildActivity(GeneralUseWebViewActivity::class.java).setup().get()
        val view = page.findViewById<WebView>(R.id.web_view)
        assertTrue(view.settings.javaScriptEnabled)
        // the payment page's own links and its callback open inside the same view
        val web = shadowOf(view)
        assertFalse(web.webViewClient.shouldOverrideUrlLoading(view, "https://epay.example/pay?ref=1"))
        assertEquals("https://epay.example/pay?ref=1", web.lastLoadedUrl)
    }
}
