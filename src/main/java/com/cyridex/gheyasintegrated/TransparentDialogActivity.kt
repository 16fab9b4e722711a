/*
 * Shows a dialog fragment, built from a VIEW deep link, on top of an otherwise empty activity.
 * Only links to the expected host whose path starts with /dialog open it, and the title and
 * message query parameters become the fragment's arguments.
 */
package com.cyridex.gheyasintegrated

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import app.backup.RateUsDialog

class TransparentDialogActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        intent?.let { intent ->
            if (intent.action == Intent.ACTION_VIEW) {
                intent.data?.let { uri ->
                    if (uri.host == "www.vendor.example" && uri.path?.startsWith("/dialog") == true) {
                        // A missing parameter becomes an empty string, so the fragment always
                        // receives both keys.
                        val title = uri.getQueryParameter("title") ?: ""
                        val message = uri.getQueryParameter("message") ?: ""

                        val dialogFragment = RateUsDialog()
                        dialogFragment.arguments = bundleOf(
                            "title" to title,
                            "message" to message,
                        )
                        // The dialog is shown through this activity's fragment manager, so it
                        // lives only as long as the activity.
                        dialogFragment.show(supportFragmentManager, "")
                    }
                }
            }
        }

    }
    override fun onDestroy() {
        super.onDestroy()
        if (!isFinishing) {
            finish()
        }
    }
}
