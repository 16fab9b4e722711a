/*
 * Runs single sign-on in a WebView. If the intent carries a phoneNo extra, it first navigates to
 * the database chooser and loads databases for that number. A random state value goes into the
 * authorize URL. The WebViewClient checks each page start for a redirect with continue=false and
 * that same state, then passes its code to handleLoginResponse. A JavaScript bridge named Android
 * offers a second route, where page script calls getState with a REQ_ABRA-prefixed string carrying
 * the code.
 */
package com.cyridex.gheyasintegrated.presentation.main.onlineLogin

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import app.backup.BackupActivity
import app.ui.actions.ActionHandler
import app.ui.actions.CallbackHandler
import app.ui.callbacks.ActionHandler2
import com.cyridex.sefaro.R
import app.ui.binding.OnlineLoginBinding
import java.util.UUID
import kotlinx.coroutines.launch
import app.onlinelogin.OnlineLoginViewModel
import app.remote.ServerUrls

class OnlineLoginActivity : BackupActivity() {

    lateinit var binding: OnlineLoginBinding

    private val viewModel: OnlineLoginViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_online_login)
        binding.lifecycleOwner = this

        // This is null when the extra is absent, and then the nav graph's start destination stays
        // shown.
        val phoneNo = intent.getStringExtra("phoneNo")
        if (phoneNo != null) {
            (supportFragmentManager.findFragmentById(R.id.online_login_nav_host) as NavHostFragment).navController.navigate(R.id.choose_db_fragment)
            val model = viewModel
            model.viewModelScope.launch {
                model.loadDatabaseIfExists(phoneNo)
            }
        }

        onBackPressedDispatcher.addCallback(this) {
            ActionHandler2(8, this@OnlineLoginActivity).invoke(this)
        }

        // a bridge for connecting between jsCode and android codes
        class AndroidBridge {
            /**
             * Page JavaScript calls methods marked JavascriptInterface on a WebView background
             * thread. Launching on viewModelScope moves the login work onto the view model's
             * main-thread scope.
             */
            @SuppressLint("JavascriptInterface")
            @JavascriptInterface
            fun getState(state: String?) {

                // A missing or null value from script is ignored.
                if (state == null) {
                    return
                }

                if (state.startsWith("REQ_ABRA")) {

                    val model = viewModel
                    // The expected form is "REQ_ABRA:<code>", and the piece after the first colon
                    // is taken, so "REQ_ABRA:x1:y" gives "x1". Without any colon, index 1 is out
                    // of range and throws.
                    val code = state.split(":")[1]
                    val onLoggedIn = ActionHandler(6, this@OnlineLoginActivity)
                    model.viewModelScope.launch {
                        model.handleLoginResponse(code, onLoggedIn)
                    }
                }
            }
        }

        // load ssoWeb address
        val ssoState = UUID.randomUUID().toString()
        // ssoState is a new UUID on every onCreate. ServerUrls.sso() is joined directly before
        // "sso/", so it must end with a slash.
        val ssoWebAddress =
                "${ServerUrls.sso()}sso/authorize?caller=sample-app&response_type=code&scope=openid&client_id=YOUR_CLIENT_ID&redirect_uri=vendorapp://www.vendor-app.example&state=${ssoState}"
        Log.v("loginWebAddress", ssoWebAddress)

        binding.webView.apply {

            addJavascriptInterface(AndroidBridge(), "Android")

            binding.webView.apply {

                // Adding the bridge class to the WebView and giving it a name
                addJavascriptInterface(AndroidBridge(), "Android")
            }

            // The code is read at page start, before the redirect page renders.
            webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    // Lacking a "continue" parameter, a page is ignored. A response is accepted
                    // only when its state matches this activity's UUID.
                    if (url == null) return
                    val uri = Uri.parse(url)

                    // get code for ssoLogin
                    uri.getQueryParameter("continue")?.also { continueVal ->
                        if (continueVal == "false" && uri.getQueryParameter("state") == ssoState) {
                            // Loading stops once the code is taken, so the redirect target is not
                            // displayed.
                            uri.getQueryParameter("code")?.also { code ->
                                view?.stopLoading()

                                val model = viewModel
                                val onLoggedIn = CallbackHandler(4, this@OnlineLoginActivity)
                                model.viewModelScope.launch {
                                    model.handleLoginResponse(code, onLoggedIn)
                                }
                            }
                        }
                    }
                }
            }

            // JavaScript is needed for the sign-in page and the bridge. File and content access
            // are off, and plain HTTP content on HTTPS pages is refused.
            settings.run {
                javaScriptEnabled = true
                setSupportZoom(false)
                allowFileAccess = false
                allowContentAccess = false
                mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            }

            setLayerType(View.LAYER_TYPE_HARDWARE, null)

            // The page loads last, after the bridge, client and settings are set, so they are in
            // effect from the first page.
            loadUrl(ssoWebAddress)
            
        }
    }
}
