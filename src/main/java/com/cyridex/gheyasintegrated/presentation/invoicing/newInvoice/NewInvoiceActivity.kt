/*
 * Sets activity_new_invoice as this activity's layout after the BackupActivity base has run its
 * own onCreate.
 */
package com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice

import android.os.Bundle
import app.backup.BackupActivity
import com.cyridex.sefaro.R

class NewInvoiceActivity : BackupActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_invoice)
    }
}
