/*
 * Shows the password form, titled according to the isAdminMode extra, and hands back and save
 * clicks to listener objects. The nested Binding finds the form's views once, from the content
 * root, after the layout is set.
 */
package com.cyridex.gheyasintegrated.presentation.settings

import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.view.ViewCompat
import android.widget.ImageButton
import android.widget.ScrollView
import android.widget.TextView
import app.backup.BackupActivity
import app.ui.actions.ActionClickListener
import app.ui.actions.ClickDispatcher
import app.util.Preferences
import com.cyridex.sefaro.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import javax.inject.Inject

/**
 * Sets the local Admin or User password (extra "isAdminMode"); the save checks and stores its hash.
 */
class Password : BackupActivity() {

    @Inject
    lateinit var preferences: Preferences

    override fun inject() {
        if (!injected) {
            // The flag keeps injection from running twice.
            injected = true
            (generatedComponent() as app.settings.ui.ProductTypeSelectListener).injectPassword(this)
        }
    }

    lateinit var binding: Binding

    var isAdminMode = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_password)
        // The Binding has to come after setContentView, because its lookups need the layout in
        // place.
        binding = Binding(ActivityCompat.requireViewById(this, android.R.id.content))
        // A missing extra counts as user mode.
        isAdminMode = intent.getBooleanExtra("isAdminMode", false)
        // The title depends only on the mode flag read above.
        binding.titleText.text = if (isAdminMode) "رمز عبور مدیر" else "رمز عبور کاربر"
        binding.backButton.setOnClickListener(ActionClickListener(12, this))
        // Saving goes through ClickDispatcher's password-save action, which is given this
        // activity.
        binding.saveButton.setOnClickListener(ClickDispatcher(ClickDispatcher.ACTION_PASSWORD_SAVE, this))
    }

    /**
     * requireViewById throws when an id is missing, so a layout without any of these views fails
     * as soon as the screen opens.
     */
    class Binding(val root: View) {
        val backButton: ImageButton = ViewCompat.requireViewById(root, R.id.back_button)
        val titleText: TextView = ViewCompat.requireViewById(root, R.id.title_text)
        val scrollView: ScrollView? = ViewCompat.requireViewById(root, R.id.scroll_view)
        val currentPasswordInput: TextInputEditText = ViewCompat.requireViewById(root, R.id.current_password_input)
        val newPasswordInput: TextInputEditText = ViewCompat.requireViewById(root, R.id.new_password_input)
        val confirmPasswordInput: TextInputEditText = ViewCompat.requireViewById(root, R.id.confirm_password_input)
        val saveButton: MaterialButton = ViewCompat.requireViewById(root, R.id.save_button)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
