/*
 * Records a payment by card reader. It fills the view model from the intent extras, lets the user
 * choose a device and enter an amount, and on save returns a bank article under "data". The device
 * dropdown is filled from the view model's device list, and a pick stores the device at that
 * position. The other buttons go to listener objects built from a fixed number and this activity.
 */
package com.cyridex.gheyasintegrated.presentation.treasury

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.backup.BackupActivity
import app.model.OperationType
import app.treasury.model.ArticleType
import app.treasury.model.TreasuryArticle
import app.treasury.viewmodel.PosPaymentViewModel
import app.ui.NumberFormatWatcher
import app.ui.actions.CashDeskFieldClickListener
import app.ui.actions.IndexedClickListener
import app.ui.binding.ActivityPosPaymentBinding
import app.ui.callbacks.ResultCallback
import app.ui.callbacks.SwitchClickListener
import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH
import com.cyridex.sefaro.R

class PosPaymentActivity : BackupActivity() {
    lateinit var binding: ActivityPosPaymentBinding
    val viewModel: PosPaymentViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pos_payment)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)

        intent.extras?.getSerializable("trsType")?.let {
            viewModel.receiveTypeLiveData.value = it as OperationType
        }
        // When both "trsType" and "data" are present, "data" is applied second, so its value is
        // the one that stays.
        intent.extras?.getSerializable("data")?.let {
            viewModel.receiveTypeLiveData.value = it as OperationType
        }
        intent.extras?.getSerializable("tarafH")?.let {
            viewModel.tarafLiveData.value = it as TarafH
        }
        // A nonzero invoice sum shows the invoice remainder (mainCard, remained_from_invoice)
        // instead of the person's (invoiceCard, remained_from_person).
        if (intent.getDoubleExtra("sum", 0.0) != 0.0) {
            binding.mainCard.visibility = View.VISIBLE
            binding.invoiceCard.visibility = View.GONE
        }
        // Missing extras give 0.0 for the remainder and 0 for the code.
        viewModel.remainingLiveData.value = intent.getDoubleExtra("remained", 0.0)
        viewModel.codeLiveData.value = intent.getLongExtra("factorCode", 0)

        viewModel.banksLiveData.observe(this) { banks ->
            binding.posDropdown.setAdapter(ArrayAdapter(this, android.R.layout.simple_list_item_1, banks.map { it.name }))
        }
        // The position indexes the current banksLiveData list. It matches the names shown as long
        // as that list has not changed since the adapter was set.
        binding.posDropdown.setOnItemClickListener { _, _, position, _ ->
            viewModel.bankLiveData.value = viewModel.banksLiveData.value!![position]
        }
        binding.amountEdit.addTextChangedListener(NumberFormatWatcher(binding.amountEdit, ResultCallback(8, this)))

        binding.backImage.setOnClickListener(SwitchClickListener(17, this))
        binding.applyButton.setOnClickListener(CashDeskFieldClickListener(18, this))
        binding.directButton.setOnClickListener(IndexedClickListener(14, this))
        binding.saveButton.setOnClickListener { save() }
    }

    /**
     * Returns the chosen device and amount as a bank article under "data".
     */
    private fun save() {
        val pos = viewModel.bankLiveData.value
        // A device without a code counts as not chosen. This check runs first, so an amount error
        // shows only once a device is chosen.
        if (pos == null || pos.code == null) {
            binding.posLayout.error = "کارتخوان را انتخاب کنید"
            return
        }
        binding.posLayout.error = null
        // Grouping commas are stripped before parsing, so "1,250,000" gives 1250000.0. Empty or
        // non-numeric text gives null.
        val amount = binding.amountEdit.text.toString().replace(",", "").toDoubleOrNull()
        if (amount == null || amount <= 0.0) {
            binding.amountLayout.error = "مبلغ را وارد کنید"
            return
        }
        binding.amountLayout.error = null
        // bankForm is changed in place, so the returned article is that same object with the
        // device, amount and party set.
        val article = viewModel.bankForm.apply {
            bank = pos
            this.amount = amount
            party = viewModel.tarafLiveData.value
        }
        setResult(RESULT_OK, Intent().putExtra("data", article))
        finish()
    }
}
