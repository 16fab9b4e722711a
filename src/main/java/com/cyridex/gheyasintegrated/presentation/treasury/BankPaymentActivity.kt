/*
 * Sets up a bank payment screen whose state lives in the view model. Intent extras seed the
 * operation type, amounts, party, id and completion action. The bank list LiveData is observed,
 * and the amount field is reformatted as it is typed. Every extra is read only when the intent
 * carries a bundle; without one, the view model keeps its own defaults.
 */
package com.cyridex.gheyasintegrated.presentation.treasury

import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.backup.BackupActivity
import app.callbacks2.ResultObserver
import app.callbacks2.ScreenActions
import app.model.OperationType
import app.settings.ui.ActivityActionFunction
import app.treasury.viewmodel.BankPaymentViewModel
import app.ui.NumberFormatWatcher
import app.ui.actions.ActionClickListener
import app.ui.actions.CashDeskFieldClickListener
import app.ui.actions.ActionClickListener2
import app.ui.binding.PartyListBindingBase as BankPaymentBinding
import app.ui.callbacks.ActionCallback
import android.os.Bundle
import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH
import com.cyridex.sefaro.R

class BankPaymentActivity : BackupActivity() {
    val viewModel: BankPaymentViewModel by viewModels()


    lateinit var binding: BankPaymentBinding


    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bank_payment)
        binding.setLifecycleOwner(this)
        binding.setViewModel(viewModel)
        val backListener = ActionClickListener(20, this)
        binding.backButton.setOnClickListener(backListener)
        intent.extras?.getSerializable("data")?.let {
            viewModel.selection.setValue(it as OperationType)
        }
        // getDouble never returns null and gives 0.0 for a missing key, so an absent or zero sum
        // leaves the layout's visibility as it is. For example, a sum of 1500.0 shows the invoice
        // remainder row, hides the person row and sets balance to 1500.0.
        intent.extras?.getDouble("sum")?.let {
            if (it != INITIAL_VALUE.toDouble()) {
                binding.remainedFromInvoice.visibility = View.VISIBLE
                binding.remainedFromPerson.visibility = View.GONE
                viewModel.balance.setValue(it)
            }
        }
        // A missing "remained" key still sets total, to 0.0.
        intent.extras?.getDouble("remained")?.let {
            viewModel.total.setValue(it)
        }
        intent.extras?.getSerializable("tarafH")?.let {
            viewModel.party.setValue(it as TarafH)
        }
        // Likewise, a missing "factorCode" key sets bankId to 0.
        intent.extras?.getLong("factorCode")?.let {
            viewModel.bankId = it
        }
        // Only a true flag chooses ActivityActionFunction. False, or a missing key that defaults
        // to false, chooses ScreenActions.
        intent.extras?.getBoolean("saveDirectly", false)?.let {
            if (it)
                viewModel.onCompleted = ActivityActionFunction(2, this)
            else
                viewModel.onCompleted = ScreenActions(3, this)
        }
        viewModel.banks.observe(this, ResultObserver(7, this))
        val amountChangeCallback = ActionCallback(4, this)
        val amountEditText = binding.amountEditText
        amountEditText.addTextChangedListener(NumberFormatWatcher(amountEditText, amountChangeCallback))
        val saveListener = ActionClickListener2(13, this)
        binding.actionButton.setOnClickListener(saveListener)
        val bankSelectListener = CashDeskFieldClickListener(15, this)
        binding.saveButton.setOnClickListener(bankSelectListener)
    }

    companion object {
        private const val INITIAL_VALUE = 0
    }
}
