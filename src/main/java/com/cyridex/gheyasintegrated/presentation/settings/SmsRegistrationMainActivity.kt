package com.cyridex.gheyasintegrated.presentation.settings

import android.os.Bundle
import androidx.navigation.findNavController
import app.backup.BackupActivity
import com.cyridex.sefaro.R

/**
 * Host of the SMS registration pages (sms_registration_nav): the phone number, then the code.
 */
class SmsRegistrationMainActivity : BackupActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sms_registration)
    }

    /**
     * Goes back to the phone-number page, so another number can be entered.
     */
    fun gotToFirstPage() {
        findNavController(R.id.sms_registration_container).popBackStack(R.id.registerPhoneFragment, false)
    }
}
