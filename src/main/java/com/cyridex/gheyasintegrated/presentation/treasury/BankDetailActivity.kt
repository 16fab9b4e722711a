/*
 * Shows one bank account's details through data binding: the view model's bank holder is handed to
 * the layout and then filled from the "bank" intent extra. The edit, delete and back buttons each
 * get a listener built from a numeric code and this activity.
 */
package com.cyridex.gheyasintegrated.presentation.treasury

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.backup.BackupActivity
import app.treasury.viewmodel.BankDetailViewModel
import app.ui.actions.ClickActionListener2
import app.ui.binding.BankAccountBaseBinding
import app.ui.callbacks.DispatchingClickListener
import app.ui.results.ActivityResultHandler
import com.cyridex.gheyasintegrated.data.source.local.db.model.BANK
import com.cyridex.sefaro.R
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import presentation.invoices.profile.ViewClickListener

class BankDetailActivity : BackupActivity() {
    lateinit var binding: BankAccountBaseBinding
    val viewModel: BankDetailViewModel by viewModels()

    /**
     * This is registered as a property initializer, so the launcher exists before the activity
     * starts, as the Activity Result API requires.
     */
    val resultLauncher = registerForActivityResult(
        StartActivityForResult(),
        ActivityResultHandler(4, this)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bank_detail)
        binding.setLifecycleOwner(this)
        // The layout keeps this same holder object, so setting it below still reaches the views. A
        // "bank" extra of any other Serializable type makes the cast throw.
        binding.setItem(viewModel.bank)
        intent.extras?.getSerializable("bank")?.let {
            viewModel.bank.set(it as BANK)
        }
        val editListener = ClickActionListener2(16, this)
        binding.editButton.setOnClickListener(editListener)
        val deleteListener = ViewClickListener(13, this)
        binding.deleteButton.setOnClickListener(deleteListener)
        val backListener = DispatchingClickListener(16, this)
        binding.backButton.setOnClickListener(backListener)
    }
}
