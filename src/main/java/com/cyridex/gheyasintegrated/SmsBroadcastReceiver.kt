/*
 * Receives the SMS Retriever broadcast, takes the first run of five digits from the message and
 * passes it to the listener in codeCallback.
 */
package com.cyridex.gheyasintegrated

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import app.ui.binding.SmsCodeListener
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import java.util.regex.Pattern

class SmsBroadcastReceiver : BroadcastReceiver() {

    /**
     * The owner sets this before the SMS arrives; if it is still null, a found code is dropped.
     */
    var codeCallback: SmsCodeListener? = null

    override fun onReceive(context: Context?, intent: Intent?) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent?.action) {
            val extras = intent?.extras
            // If the extras bundle or the status is missing, this yields null and matches no
            // branch, so the extras!! below runs only when extras exist.
            when ((extras?.get(SmsRetriever.EXTRA_STATUS) as? com.google.android.gms.common.api.Status)?.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    val message = extras!!.getString(SmsRetriever.EXTRA_SMS_MESSAGE)
                    // This matches the first five consecutive digits anywhere in the text: "Code
                    // 12345." gives 12345 and "1234567" gives 12345, while a message with no such
                    // run sets nothing.
                    val pattern = Pattern.compile("\\d{5}")

                    val matcher = pattern.matcher(message)
                    if (matcher.find()) {
                        codeCallback?.setCode(matcher.group())
                    }
                }
                // A timeout is ignored without any log.
                CommonStatusCodes.TIMEOUT -> {
                }
                CommonStatusCodes.ERROR -> Log.e(
                    "SMSBroadcastReceiver",
                    "returned an Error status code."
                )
            }
        }
    }
}
