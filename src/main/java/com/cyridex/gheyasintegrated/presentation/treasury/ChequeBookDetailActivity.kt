/*
 * Displays one chequebook, bound to a ChequeBookDetailViewModel through data binding. It reads a
 * chequeId from the intent and runs SetChequeBookTask with the view model and that id on an IO
 * coroutine. It then gives three views click listeners built with numeric ids. An activity-result
 * launcher using ChequeBookResultCallback is registered as a field.
 */
package com.cyridex.gheyasintegrated.presentation.treasury

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.backup.BackupActivity
import app.ui.binding.ImageButtonsBinding as ChequeBookDetailBinding
import app.ui.actions.CashDeskFieldClickListener
import app.ui.actions.IndexedClickListener
import app.ui.callbacks.SwitchClickListener
import app.treasury.viewmodel.ChequeBookDetailViewModel
import app.treasury.ui.ChequeBookResultCallback
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult as ChequeBookResultContract
import app.treasury.viewmodel.SetChequeBookTask
import com.cyridex.sefaro.R

/**
 * Shows details of a chequebook
 */
class ChequeBookDetailActivity : BackupActivity() {
    val viewModel: ChequeBookDetailViewModel by viewModels()

    lateinit var binding: ChequeBookDetailBinding

    /**
     * Registration happens while the activity is being constructed because
     * registerForActivityResult must be called before the activity reaches the STARTED state.
     */
    val resultLauncher = registerForActivityResult(
        ChequeBookResultContract(),
        ChequeBookResultCallback()
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(
                this,
                R.layout.activity_cheque_detail
            )
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)

        val extras: Bundle? = intent.extras
        extras?.let {
            // getLong returns 0 when chequeId is absent, so the task then runs with id 0.
            val chequeId = extras.getLong("chequeId")
            // The task runs off the main thread on viewModelScope, so it is cancelled when the
            // view model is cleared, not when a configuration change recreates the activity.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                SetChequeBookTask(viewModel, chequeId)()
            }
        }

        binding.fieldView.setOnClickListener(
            CashDeskFieldClickListener(
                16,
                this
            )
        )
        binding.statusView.setOnClickListener(
            SwitchClickListener(
                15,
                this
            )
        )
        binding.actionButton.setOnClickListener(
            IndexedClickListener(
                12,
                this
            )
        )
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
