package com.cyridex.gheyasintegrated.presentation

import android.os.Bundle
import android.view.View
import app.backup.BackupActivity
import com.cyridex.sefaro.R

/**
 * Shown when a call needs the network and the device has none; its button returns to the screen
 * that opened it.
 */
class InternetError : BackupActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_internet_error)
        findViewById<View>(R.id.internet_error_retry).setOnClickListener { finish() }
    }
}
