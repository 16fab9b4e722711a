/*
 * Builds the cheque payment form by inflating the layout through data binding and binding it to a
 * PaymentFormViewModel. The transaction type, sum, remaining count and TarafH from the launching
 * intent are copied into that view model. It then attaches click listeners and a number watcher to
 * the views. One dropdown is filled with chequebook names and another with every IrBank entry, and
 * the loading indicator is attached to the fragment manager.
 */
package com.cyridex.gheyasintegrated.presentation.treasury

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.backup.BackupActivity
import app.ui.binding.ChequeEditBindingBase
import app.ui.actions.ActionClickListener
import app.ui.actions.ClickDispatcher
import app.ui.actions.PosSaveClickListener
import app.ui.NumberFormatWatcher
import app.treasury.ui.BankAccountItemClickListener
import app.treasury.ui.BankItemClickListener
import app.util.ItemAdapter
import app.treasury.viewmodel.PaymentFormViewModel
import app.invoicing.ui.DispatchListener
import presentation.invoices.profile.ViewClickListener
import app.helper.LoadingIndicatorHelper
import app.treasury.model.IrBank
import app.model.OperationType
import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH
import com.cyridex.sefaro.R

class ChequePaymentActivity : BackupActivity() {
    val viewModel: PaymentFormViewModel by viewModels()

    lateinit var binding: ChequeEditBindingBase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_cheque_payment)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)

        val extra0 = intent.extras
        extra0?.let {
            extra0.getSerializable("trsType")?.let {
                viewModel.state.value = it as OperationType
            }
        }
        val extra1 = intent.extras
        extra1?.let {
            // Read as an Int, and getInt gives 0 for a missing key, so 0 leaves the person
            // remainder visible. A value of 1200 instead reveals the invoice remainder, hides the
            // person one and stores 1200 in integerValue.
            val sum = extra1.getInt("sum")

            if (sum != 0) {
                binding.remainedFromInvoice.visibility = View.VISIBLE
                binding.remainedFromPerson.visibility = View.GONE

                viewModel.integerValue.value = sum
            }
        }
        val extra2 = intent.extras
        extra2?.let {
            // Whenever extras exist, counter is overwritten and becomes 0 if "remained" was not
            // passed.
            val remained = extra2.getInt("remained")
            viewModel.counter.value = remained
        }
        val extra3 = intent.extras
        extra3?.let {
            extra3.getSerializable("tarafH")?.let {
                viewModel.tarafH.value = it as TarafH
            }
        }

        binding.listButton.setOnClickListener(ViewClickListener(14, this))
        binding.amountInput.addTextChangedListener(
            NumberFormatWatcher(
                binding.amountInput,
                DispatchListener(5, this)
            )
        )
        binding.primaryButton.setOnClickListener(PosSaveClickListener(15, this))
        binding.confirmButton.setOnClickListener(
            ActionClickListener(
                21,
                this
            )
        )
        binding.cancelButton.setOnClickListener(ClickDispatcher(13, this))
        // The names are read once here, so the dropdown shows whatever chequebooks the view model
        // holds when onCreate runs. Its positions match the order of viewModel.chequeBooks.
        val toBankNamesList =
            viewModel.chequeBooks.map {
                it.name
            }

        val adapter = ArrayAdapter(
            this,
            com.cyridex.sefaro.R.layout.simple_item,
            toBankNamesList
        )
        binding.chequeBookList.setAdapter(adapter)
        binding.chequeBookList.setOnItemClickListener(BankItemClickListener(this))

        LoadingIndicatorHelper.getInstance().attach(binding.loadingView, supportFragmentManager)

        // IrBank.entries lists every constant in declaration order. It is copied into a mutable
        // list of nullable IrBank, which is the element type handed to ItemAdapter here.
        val chequeBookListAdapter =
            ItemAdapter(this, IrBank.entries.toMutableList<IrBank?>())
        binding.bankAutoComplete.setAdapter(chequeBookListAdapter)
        binding.bankAutoComplete.setOnItemClickListener(BankAccountItemClickListener(this, 0))
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
