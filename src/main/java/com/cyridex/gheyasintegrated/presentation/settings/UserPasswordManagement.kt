/*
 * Offers two buttons that open the Password screen, one for the admin password and one for the
 * user password, told apart only by the isAdminMode extra.
 */
package com.cyridex.gheyasintegrated.presentation.settings

import android.content.Intent
import android.os.Bundle
import androidx.core.app.ActivityCompat
import app.backup.BackupActivity
import app.util.Preferences
import com.cyridex.sefaro.R
import com.google.android.material.button.MaterialButton
import javax.inject.Inject

/**
 * Chooses which local password, Admin or User, to set.
 */
class UserPasswordManagement : BackupActivity() {

    @Inject
    lateinit var pref: Preferences

    /**
     * The injected flag limits injection to one run per instance; the run fills pref.
     */
    override fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as app.settings.ui.SettingsViewInjector).injectUserPasswordManagement(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_password_management)
        ActivityCompat.requireViewById<MaterialButton>(this, R.id.admin_password_button).setOnClickListener {
            // The two launches differ only in this extra: true for admin here, false for user
            // below.
            startActivity(Intent(this, Password::class.java).putExtra("isAdminMode", true))
        }
        ActivityCompat.requireViewById<MaterialButton>(this, R.id.user_password_button).setOnClickListener {
            startActivity(Intent(this, Password::class.java).putExtra("isAdminMode", false))
        }
    }
}
