package com.cyridex.gheyasintegrated.presentation.treasury

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.backup.BackupActivity
import app.ui.binding.FactorChartBindingBase
import app.ui.actions.ClickDispatcher
import app.ui.actions.ClickDispatcher2
import app.ui.NumberFormatWatcher
import app.handlers.ResultCallback
import presentation.invoices.profile.ProfileClickListener
import app.treasury.viewmodel.TransactionViewModel
import app.model.OperationType
import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH
import com.cyridex.sefaro.R

class CashPaymentActivity : BackupActivity() {
    private val viewModel: TransactionViewModel by viewModels()

    lateinit var binding: FactorChartBindingBase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_cash_payment)
        binding.lifecycleOwner = this
        binding.chartViewModel = viewModel

        // A missing "trsType" leaves state untouched. A value of any other type throws
        // ClassCastException at the cast.
        val extra00: Bundle? = intent.extras
        extra00?.let {
            extra00.getSerializable("trsType")?.let {
                viewModel.state.value = it as OperationType
            }
        }
        val extra0 = intent.extras
        extra0?.let {
            // Bundle.getDouble returns 0.0 for a missing key. So an absent sum and a zero sum both
            // leave the invoice/person views as laid out and amount unchanged.
            val sum = extra0.getDouble("sum")

            if (sum != 0.toDouble()) {
                binding.remainderFromInvoice.visibility =
                    View.VISIBLE
                binding.remainderFromPerson.visibility =
                    View.GONE

                viewModel.amount.value = sum
            }
        }
        val extra1 = intent.extras
        extra1?.let {
            // This runs whenever any extras exist. A missing "remained" therefore sets balance to
            // 0.0 rather than keeping its previous value.
            val remained = extra1.getDouble("remained")
            viewModel.balance.value = remained
        }
        val extra2 = intent.extras
        extra2?.let {
            extra2.getSerializable("tarafH")?.let {
                viewModel.tarafH.value = it as TarafH
            }
        }

        // The numeric arguments to the listeners below are passed through unchanged. Each listener
        // receives this activity.
        binding.nextImage.setOnClickListener(
            ClickDispatcher(
                12,
                this
            )
        )
        // Requires a transaction type to be set
        val trsType = viewModel.state.value!!
        binding.amountInput.addTextChangedListener(
            NumberFormatWatcher(
                binding.amountInput,
                ResultCallback(
                    6,
                    this
                )
            )
        )
        binding.primaryButton.setOnClickListener(
            ProfileClickListener(
                17,
                this
            )
        )
        binding.dailyButton.setOnClickListener(
            ClickDispatcher2(
                18,
                this
            )
        )
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
