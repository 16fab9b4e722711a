/*
 * Opens a WebView with JavaScript enabled and, on creation, POSTs a fixed form body to a fixed
 * URL. Every link the page follows is loaded again into this same view.
 */
package com.cyridex.gheyasintegrated.presentation.settings

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import app.backup.BackupActivity
import com.cyridex.sefaro.R
import app.ui.binding.ActivityGeneralWebViewBinding

class GeneralUseWebViewActivity : BackupActivity() {

    private lateinit var binding: ActivityGeneralWebViewBinding

    private val paymentUrl = "https://epay.example?source=mobile-abra"
    /**
     * Form-encoded key=value pairs joined by "&", sent as the POST body unchanged.
     */
    private val paymentBody = "RefCode=YOUR_REF_CODE&AccountCode=YOUR_ACCOUNT_CODE&Price=100000&Mobile=09000000000&Description=desc&CallBack=abc"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_general_web_view)
        binding.lifecycleOwner = this

        binding.webView.settings.javaScriptEnabled = true

        binding.webView.webViewClient = object : WebViewClient() {

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {

                view?.loadUrl(url!!)
                return false
            }
        }

        // postUrl takes raw bytes, so the body is encoded as UTF-8 here before posting.
        val params = paymentBody.toByteArray(Charsets.UTF_8)

        binding.webView.postUrl(paymentUrl, params)
    }
}
