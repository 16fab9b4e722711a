/*
 * Lists taxes from TaxListViewModel in a vertical RecyclerView and wires the close, add and
 * per-row actions to listener objects. The list follows the view model's taxes LiveData. Results
 * from started screens come back through a launcher registered at construction.
 */
package com.cyridex.gheyasintegrated.presentation.invoicing

import android.content.DialogInterface
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.backup.BackupActivity
import app.invoicing.TaxListViewModel
import app.invoicing.ui.ActionClickListener
import app.ui.actions.ActionInvoker2
import app.ui.actions.SwitchInvokeAction
import app.ui.binding.ActivityTaxListBinding
import app.ui.callbacks.ClickHandler
import app.ui.callbacks.DispatchingClickListener
import app.ui.callbacks.ResultCallback
import app.ui.shop.TaxListConsumer
import com.cyridex.gheyasintegrated.data.source.local.db.model.Tax
import com.cyridex.sefaro.R

class TaxListActivity : BackupActivity() {

    lateinit var binding: ActivityTaxListBinding
    /**
     * viewModels() is lazy: the view model is created on the first read of viewModel, here in
     * onCreate, and is kept across configuration changes.
     */
    val viewModelLazy: Lazy<TaxListViewModel> = viewModels()
    val viewModel: TaxListViewModel
        get() = viewModelLazy.value

    val adapter = TaxListConsumer(
        { tax -> ActionInvoker2(2, this).invoke(tax) },
        SwitchInvokeAction(3, this)
    )

    /**
     * This is registered during construction, before the activity starts, as
     * registerForActivityResult requires.
     */
    val launcher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ResultCallback(5, this)::onActivityResult
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_tax_list)
        binding.lifecycleOwner = this

        binding.imageView.setOnClickListener(ClickHandler(4, this))
        binding.actionButton.setOnClickListener(DispatchingClickListener(9, this))

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        // Each new list replaces the adapter's list. Observing with this activity as owner stops
        // delivery once it is destroyed.
        viewModel.taxes.observe(this) { taxes -> adapter.submitList(taxes) }
    }

    fun deleteTax(tax: Tax) {
        // Calls the listener as if a dialog's positive button were pressed, with no dialog passed.
        ActionClickListener(this, tax, 1).onClick(null, DialogInterface.BUTTON_POSITIVE)
    }
}
