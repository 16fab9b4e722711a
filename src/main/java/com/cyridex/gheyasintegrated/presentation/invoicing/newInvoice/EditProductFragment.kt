/*
 * Shows the edit form for one product price taken from the list view model shared across the new
 * invoice graph. It prefills the price field with a formatted value, then attaches formatting and
 * discount watchers and several click listeners that each take this fragment. productPrice must
 * already hold a value before the view is created.
 */
package com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice

import androidx.databinding.DataBindingUtil
import androidx.navigation.navGraphViewModels
import app.callbacks2.DiscountWatcher
import app.callbacks2.EditProductFragmentBase
import app.callbacks2.ListViewModel
import app.invoicing.ui.ListenerAdapter
import app.ui.NumberFormatWatcher
import app.ui.actions.ActionClickListener
import app.ui.actions.ClickDispatcher
import app.ui.actions.PosAddClickListener
import app.ui.binding.FactorFormBinding
import app.ui.binding.NumberFormatter
import app.handlers.ResultCallback
import com.cyridex.sefaro.R
import presentation.invoices.profile.ProfileClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class EditProductFragment : EditProductFragmentBase() {

    // Shared with the other screens of the new invoice navigation graph.
    val viewModel: ListViewModel by navGraphViewModels(R.id.new_invoice_nav) { defaultViewModelProviderFactory }

    lateinit var binding: FactorFormBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_edit_product, container, false)

        binding.viewModel=viewModel
        // The lifecycle owner here is the fragment rather than viewLifecycleOwner, so binding
        // observations last until the fragment itself is destroyed.
        binding.lifecycleOwner=this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.inputTwoLeftImg.setOnClickListener(PosAddClickListener(4, this))
        // If productPrice has no value, the !! throws a NullPointerException.
        val price = NumberFormatter.instance()
            .format(viewModel.productPrice.value!!.price.toString(), true)
        // The prefill happens before the watcher is attached, so setting the formatted price does
        // not trigger NumberFormatWatcher.
        binding.inputPrice.setText(price)

        binding.inputPrice.addTextChangedListener(NumberFormatWatcher(binding.inputPrice,
            ListenerAdapter(1, this)))

        binding.buttonTwo.setOnClickListener(ActionClickListener(6, this))
        binding.layoutExtras.setOnClickListener(ClickDispatcher(4, this))
        // Both watchers run on every edit of inputOne, with DiscountWatcher running first because
        // it was added first.
        binding.inputOne.addTextChangedListener(DiscountWatcher(this))
        binding.inputOne.addTextChangedListener(NumberFormatWatcher(binding.inputOne,
            ResultCallback(1, this)))
        binding.buttonThree.setOnClickListener(ProfileClickListener(7, this))


    }
}
