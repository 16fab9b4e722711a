/*
 * An activity for refunding invoice items. It shows a dismissible orange help card, loads
 * invoiceType and factor from the intent extras into RefundInvoiceViewModel, and observes those
 * two values plus refundItems. Each observer is built around this activity. The refund button asks
 * the view model to refund, and passes a callback that forwards whatever refund supplies to a
 * click listener.
 */
package com.cyridex.gheyasintegrated.presentation.invoicing

import app.ui.actions.CaseActionFunction
import app.ui.actions.DispatchCallback
import app.ui.actions.PosAddClickListener
import app.ui.actions.PosFieldClickListener
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.backup.BackupActivity
import com.cyridex.gheyasintegrated.data.source.local.db.model.Factor
import com.cyridex.sefaro.R
import app.ui.binding.RefundInvoiceBinding
import app.state.BottomSheetState
import app.invoicing.RefundInvoiceViewModel

/**
 * Refund an invoice
 */
class RefundAnInvoiceActivity : BackupActivity() {

	val viewModel by viewModels<RefundInvoiceViewModel>()
	lateinit var binding: RefundInvoiceBinding

	companion object {
		const val INITIAL = 0
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = DataBindingUtil.setContentView(this, R.layout.online_activity_shop_factor_product_list)
		binding.lifecycleOwner = this

		binding.help.apply {
			card.setCardBackgroundColor(context.resources.getColor(R.color.md_deep_orange_50))
			card.setStrokeColor(context.resources.getColor(R.color.md_deep_orange_700))
			messageText.text = getString(R.string.please_select_invoice_item)
			// Tapping the action button hides the whole card, and onCreate makes it visible again
			// whenever the activity is recreated.
			actionButton.setOnClickListener { visibility = View.GONE }
			visibility = View.VISIBLE
		}

		// If the intent or its extras are null, this block is skipped. Missing keys yield null, so
		// the matching let is skipped and the view model keeps its value. An extra of the wrong
		// type throws ClassCastException.
		intent?.extras?.apply {
			getSerializable("invoiceType")?.let { s ->
				viewModel.invoiceType.value = s as BottomSheetState
			}

			getSerializable("factor")?.let { s ->
				viewModel.factor.value = s as Factor
			}
		}

		// Because the observers are registered after the values are set, they receive those values
		// once the activity starts.
		viewModel.invoiceType.observe(this, CaseActionFunction(3, this))
		viewModel.factor.observe(this, PosFieldClickListener(5, this)::invoke)
		// The view passed to onClick is the argument that viewModel.refund gives its callback, not
		// the refund button.
		binding.refundButton.setOnClickListener { viewModel.refund { PosAddClickListener(2, this).onClick(it) } }
		viewModel.refundItems.observe(this, DispatchCallback(4, this)::invoke)
	}
}
