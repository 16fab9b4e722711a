/*
 * Shows the bank account form bound to DefineBankAccountViewModel and fills the bank selector with
 * every IrBank entry. When the intent carries extras, it reads a bank id, runs
 * InitializeBankAccountTask on the IO dispatcher and then, back on the main thread, shows the
 * title of the IrBank whose code matches the loaded account. The selector text is also set at once
 * from any bank the view model already holds.
 */
package com.cyridex.gheyasintegrated.presentation.treasury

import app.ui.actions.ClickActionListener
import app.ui.actions.ClickDispatcher
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import app.backup.BackupActivity
import com.cyridex.sefaro.R
import app.ui.binding.DefineBankAccountBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.treasury.model.IrBank
import app.treasury.ui.BankAccountItemClickListener
import app.util.ItemAdapter
import app.treasury.viewmodel.DefineBankAccountViewModel
import app.treasury.viewmodel.InitializeBankAccountTask

class DefineBankAccountActivity : BackupActivity() {

    companion object {
        const val defaultValue = 0
    }
    val viewModel: DefineBankAccountViewModel by viewModels()

    lateinit var binding: DefineBankAccountBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_define_bank_account)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)



        this.intent.extras?.let {
            // Bundle.getLong yields 0 when the key is missing, so extras without "bankId" still
            // start a load with id 0.
            val bankId = it.getLong("bankId")
            // Load the bank account being edited off the main thread
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                InitializeBankAccountTask(viewModel, bankId)()
                // The task runs on IO, but views may only be touched on the main thread, so the
                // selector text is set inside this switch.
                withContext(Dispatchers.Main) {
                    viewModel.bank.value?.irBankCode?.let { code ->
                        binding.bankSelector.setText(IrBank.entries.find { it.code == code }?.title)
                    }
                }
            }

        }
        // This check runs right after the launch, before the load is likely done, so it only shows
        // a bank the view model already held.
        viewModel.bank.value?.irBankCode?.let { code ->
            val getBank = IrBank.entries.find { it.code == code }

            binding.bankSelector.setText(getBank?.title)
        }
        binding.saveButton.setOnClickListener(ClickDispatcher(14, this))
        binding.backButton.setOnClickListener(ClickActionListener(14, this))

        // The adapter lists every IrBank entry in declaration order.
        binding.bankSelector.setAdapter(ItemAdapter(this, IrBank.entries.toMutableList<IrBank?>()))
        binding.bankSelector.setOnItemClickListener(BankAccountItemClickListener(this, 1))

    }
}
