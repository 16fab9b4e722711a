/*
 * Shows product units in a RecyclerView with delete and add actions, and reloads them from the
 * view model each time the screen resumes.
 */
package com.cyridex.gheyasintegrated.presentation.store

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.backup.BackupActivity
import app.callbacks2.ResultObserver
import app.store.viewmodel.ProductUnitsViewModel
import app.ui.actions.CallbackDispatcher
import app.ui.actions.CashDeskFieldClickListener
import app.ui.actions.ClickActionListener
import app.ui.actions.SwitchInvokeAction
import app.ui.binding.ActivityProductUnitsBinding
import com.cyridex.sefaro.R
import store.ui.UnitAdapter

class ProductUnitsActivity : BackupActivity() {
    lateinit var binding: ActivityProductUnitsBinding
    lateinit var adapter: UnitAdapter
    val viewModel: ProductUnitsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_product_units)
        binding.lifecycleOwner = this

        // Created once and reused by every delete request the adapter sends.
        val errorCallback = SwitchInvokeAction(8, this)
        // A row's delete goes straight to the view model together with the shared error callback.
        adapter = UnitAdapter(ResultObserver(6, this)) { viewModel.deleteUnit(it, errorCallback) }
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = adapter

        val unitsListener = CallbackDispatcher(5, this)
        // Each new unit list from the view model goes to this listener.
        viewModel.units.observe(this) { unitsListener.invoke(it) }

        binding.button.setOnClickListener(ClickActionListener(13, this))
        binding.fabButton.setOnClickListener(CashDeskFieldClickListener(14, this))
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from another screen shows freshly loaded units.
        viewModel.loadUnits()
    }
}
