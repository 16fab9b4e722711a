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
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWebView

/** Keeps what the page POSTs: Robolectric's WebView records loads, not posts. */
@Implements(WebView::class)
class PostRecordingWebView : ShadowWebView() {
    var posted: Pair<String, String>? = null

    @Implementation protected fun postUrl(url: String, postData: ByteArray) { posted = url to String(postData) }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PostRecordingWebView::class])
class GeneralUseWebViewActivityTest {
    @Before fun reset() { DatabaseHelper.instance = null }

    @Test
    fun paymentPageOpensItsLinksInsideTheApp() {
        // SettingsActivity's logo opens it (ViewClickListener 6)
        val page = Robolectric.buildActivity(GeneralUseWebViewActivity::class.java).setup().get()
        val view = page.findViewById<WebView>(R.id.web_view)
        assertTrue(view.settings.javaScriptEnabled)
        // the page opens by POSTing the payment form to the payment host
        assertEquals("https://epay.example?source=mobile-abra" to "RefCode=YOUR_REF_CODE&AccountCode=YOUR_ACCOUNT_CODE&Price=100000&Mobile=09000000000&Description=desc&CallBack=abc",
            Shadow.extract<PostRecordingWebView>(view).posted)
        // the payment page's own links and its callback open inside the same view
        val web = shadowOf(view)
        assertFalse(web.webViewClient.shouldOverrideUrlLoading(view, "https://epay.example/pay?ref=1"))
        assertEquals("https://epay.example/pay?ref=1", web.lastLoadedUrl)
    }
}
