/*
 * Shows the backup-name form and attaches listener objects to its back, confirm and cancel
 * buttons. The nested Binding looks up the form's views once, from the content root, right after
 * the layout is set.
 */
package com.cyridex.gheyasintegrated.presentation.settings

import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.view.ViewCompat
import android.widget.ImageButton
import app.backup.BackupActivity
import app.ui.actions.ClickActionListener2
import app.ui.actions.PosAddClickListener
import com.cyridex.sefaro.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import presentation.invoices.profile.ViewClickListener

/**
 * Asks for the name of a new backup and returns it under "name" with RESULT_OK.
 */
class BackUp : BackupActivity() {

    lateinit var binding: Binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_backup)
        // The Binding must be built after setContentView, because requireViewById throws when an
        // id is not in the view tree.
        binding = Binding(ActivityCompat.requireViewById(this, android.R.id.content))
        binding.backButton.setOnClickListener(ClickActionListener2(9, this))
        binding.confirmButton.setOnClickListener(PosAddClickListener(8, this))
        binding.cancelButton.setOnClickListener(ViewClickListener(4, this))
    }

    /**
     * Each field is looked up at construction, so a layout missing any of these ids fails when the
     * screen opens rather than on first use.
     */
    class Binding(val root: View) {
        val backButton: ImageButton = ViewCompat.requireViewById(root, R.id.back_button)
        val nameLayout: TextInputLayout = ViewCompat.requireViewById(root, R.id.name_layout)
        val nameEditText: TextInputEditText = ViewCompat.requireViewById(root, R.id.name_edit_text)
        val confirmButton: MaterialButton = ViewCompat.requireViewById(root, R.id.confirm_button)
        val cancelButton: MaterialButton = ViewCompat.requireViewById(root, R.id.cancel_button)
    }
}
