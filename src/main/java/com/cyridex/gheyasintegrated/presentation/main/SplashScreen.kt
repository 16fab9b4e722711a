/*
 * A startup screen loads the first stored user and records the app as a cloud user. When a
 * customer ID is stored, it also builds a customer registration and sends it in the background. It
 * then shows either a played animation or the launcher icon. When the animation ends, or after a
 * fixed delay, it opens the login screen if no local user exists and the landing screen otherwise.
 * The user lookup in onCreate finishes before either navigation callback reads currentUser.
 */
package com.cyridex.gheyasintegrated.presentation.main

import android.animation.Animator
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.lifecycle.lifecycleScope
import base.ViewBindingBase
import com.airbnb.lottie.LottieAnimationView
import com.cyridex.gheyasintegrated.data.source.local.db.model.LUsers
import com.cyridex.gheyasintegrated.data.source.remote.obj.SaveCustomerRequest
import com.cyridex.gheyasintegrated.presentation.main.onlineLogin.OnlineLoginActivity
import com.cyridex.gheyasintegrated.util.legacy_tools.api.model.Customer
import com.cyridex.sefaro.R
import app.database.DatabaseHelper
import app.ui.binding.SmsCodeListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.util.Preferences
import time.DateTimeProvider
import app.ui.Utils
import app.landing.registerUser
import app.remote.OfflineApi
import java.util.UUID
import javax.inject.Inject

class SplashScreen : ViewBindingBase() {

    lateinit var binding: SmsCodeListener

    @Inject
    lateinit var pref: Preferences

    @Inject
    lateinit var bll: DatabaseHelper

    @Inject
    lateinit var remoteRepo: OfflineApi

    /**
     * This holds the first LUsers row, or null when there is none; the choice of next screen
     * depends on it.
     */
    var currentUser: LUsers? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()

        binding = SmsCodeListener.inflate(layoutInflater)

       setContentView(binding.root)

        currentUser = bll.selectList(
            LUsers::class.java,
            null, "", null
        )?.firstOrNull()

        // commit writes to storage synchronously and blocks until the write is done.
        pref.editor.putBoolean("IsCloudUser", true).commit()
        val customerId = pref.prefs.getString("CustomerID", "")

        // Registration is only attempted when a customer ID is stored.
        if (!customerId.isNullOrBlank()) {
            val customer: Customer = Customer().apply {
                customerID = pref.prefs.getString("CustomerID", "")
                name = pref.prefs.getString("Name", null)
                telNo = currentUser?.userTelNo
                // This joins the maker, the SDK level and the version name with its dots removed,
                // so version 2.1.4 gives 214; a null version name appears as the text null.
                phoneModel = "${Build.MANUFACTURER} | ${Build.VERSION.SDK_INT} | ${
                    packageManager.getPackageInfo(
                        packageName,
                        0
                    ).versionName.let { it?.replace(".", "") }
                }"
            }

            // The id is random UUID text followed by the current millisecond time, so each launch
            // sends a fresh id.
            val requestId = "${UUID.randomUUID()}${DateTimeProvider().getCurrentUnixMillisecond()}"

            // Each character becomes a fixed-width code; the width is appended at the end
            var apiKey = ""
            if (requestId.isNotEmpty()) {
                val length = requestId.length
                var maxChar = '\u0000'
                for (i in 0 until length) {
                    val ch = requestId[i]
                    if (maxChar < ch) {
                        maxChar = ch
                    }
                }
                // Every character's code is padded to the width of the largest character's code.
                // With a width of 3, the code 57 becomes 00057 and keeps its last three
                // characters, giving 057.
                val codeWidth = Utils.charCode(maxChar).length
                val total = length * codeWidth
                val codeChars = CharArray(total)
                for (i in 0 until length) {
                    val padded = "000" + Utils.charCode(requestId[i])
                    val code = padded.substring(padded.length - codeWidth)
                    for (j in 0 until codeWidth) {
                        codeChars[i * codeWidth + j] = code[j]
                    }
                }
                for (i in 0 until total) {
                    apiKey += codeChars[i]
                }
                apiKey += codeWidth
            }


            val saveCustomerRequest = SaveCustomerRequest(
                customer,
                apiKey
            )


            // Registration runs on the IO dispatcher in the activity's lifecycle scope, off the
            // main thread.
            lifecycleScope.launch(Dispatchers.IO) {
                registerUser(
                    saveCustomerRequest
                )
            }
        }


        val animationView = binding.abraIntro



        // The screen chooses between the animation path and a static-icon path by whether the app
        // name contains the given text.
        if (getString(R.string.app_name).contains("ابرآ")) {
            // 100 dp is converted to pixels here, giving 200 px at density 2.0.
            val paddingValue = (100 * resources.displayMetrics.density).toInt()
            animationView.setPadding(paddingValue, paddingValue, paddingValue, paddingValue)
            val listener: Animator.AnimatorListener = object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {}
                // Navigation waits for the animation to end, and finish removes the splash so that
                // back does not return to it.
                override fun onAnimationEnd(animator: Animator) {
                    // Determine next activity based on currentUser presence
                    val nextIntent = if (currentUser == null) {
                        Intent(this@SplashScreen, OnlineLoginActivity::class.java).apply {
                            // CLEAR_TOP with SINGLE_TOP reuses a login activity already on the
                            // stack and clears those above it, instead of adding another copy.
                            flags =
                                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                        }
                    } else {
                        Intent(this@SplashScreen, LandingActivity::class.java)
                    }
                    startActivity(nextIntent)
                    finish()
                }

                override fun onAnimationCancel(animator: Animator) {}
                override fun onAnimationRepeat(animator: Animator) {}
            }
            animationView.addAnimatorListener(listener)
            animationView.playAnimation()
        } else {
            animationView.setImageResource(R.mipmap.ic_launcher)
            val paddingValue = (130 * resources.displayMetrics.density).toInt()
            animationView.setPadding(paddingValue, paddingValue, paddingValue, paddingValue)

            lifecycleScope
                .launch {
                    // The icon stays up for 1400 ms before moving on, with the same routing as the
                    // animation path.
                    delay(1400)
                    val nextIntent = if (currentUser == null) {
                        Intent(this@SplashScreen, OnlineLoginActivity::class.java).apply {
                            flags =
                                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                        }
                    } else {
                        Intent(this@SplashScreen, LandingActivity::class.java)
                    }
                    startActivity(nextIntent)
                    finish()
                }
        }


    }
}
