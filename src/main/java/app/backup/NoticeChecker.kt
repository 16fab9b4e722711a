/*
 * Checks for a notice tied to a count and shows it. A coroutine on the IO dispatcher logs in with
 * a key and fetches the notice list for channel code 23 using the user's token. It then takes the
 * first notice whose description equals 100 minus the code; for code 3 that is "97". On a match it
 * switches to the main thread and starts NoticeActivity with that notice as the "notice" extra.
 */
package app.backup

import android.content.Intent
import com.cyridex.gheyasintegrated.CyridexShopApplication
import com.cyridex.gheyasintegrated.presentation.NoticeActivity
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun CyridexShopApplication.checkForNotifications(code: Int) {
    // Launches into a new scope instead of suspending, so the caller returns before the lookup
    // finishes; any exception is caught and printed.
    CoroutineScope(Dispatchers.IO).launch {
        try {
            val user = startupInitializer.loginWithKey()

            // A user without a token is sent as an empty string.
            val reponse = startupInitializer.getNoticeList(
                user.Token ?: "",
                JsonObject().apply { addProperty("ChannelCode", 23) }
            )

            // the matching notice carries 100 - code in its description
            reponse.firstOrNull { it.Tozihat == (100 - code).toString() }?.let {
                withContext(Dispatchers.Main) {
                    val intent = Intent(this@checkForNotifications, NoticeActivity::class.java)
                    // The new-task flag is needed because the activity is started from the
                    // application context, not from an activity.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.putExtra("notice", it)
                    startActivity(intent)
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

/**
 * After an invoice is saved: looks for the notice that goes with [freeInvoicesCount] used free
 * invoices.
 */
suspend fun syncFreeInvoices(app: CyridexShopApplication, freeInvoicesCount: Int) =
    app.checkForNotifications(freeInvoicesCount)
