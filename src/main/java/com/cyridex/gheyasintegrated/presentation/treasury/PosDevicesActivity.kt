/*
 * Lists the POS devices in a shared result-list layout and sets its title, add-button text and
 * empty text here. A floating button defines a new device, and a back button leaves. Every row
 * action and the devices observer go through listener objects built from a fixed number and this
 * activity.
 */
package com.cyridex.gheyasintegrated.presentation.treasury

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.treasury.ui.BankListAdapter
import app.treasury.viewmodel.PosDevicesViewModel
import app.backup.BackupActivity
import app.ui.actions.ActionCallback
import app.ui.actions.ActionClickListener
import app.ui.actions.ClickDispatcher
import app.ui.actions.DispatchCallback
import app.ui.binding.ResultListBinding
import com.cyridex.sefaro.R

class PosDevicesActivity : BackupActivity() {
    lateinit var binding: ResultListBinding
    lateinit var adapter: BankListAdapter
    val viewModel: PosDevicesViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_property_list)
        binding.lifecycleOwner = this
        // Fixed Persian labels for the title, the add button and the empty state.
        binding.setViewModel(app.treasury.ui.ResultViewModel(title = "کارتخوان ها", fabText = "کارتخوان جدید", emptyText = "کارتخوان"))

        // Edit and delete are offered on the detail screen, so every row action opens it.
        val openDetail = ActionCallback(11, this)
        adapter = BankListAdapter(openDetail, openDetail, openDetail)
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = adapter

        val devicesListener = DispatchCallback(10, this)
        // Each new device list from the view model goes to this listener.
        viewModel.banksLiveData.observe(this) { devicesListener.invoke(it) }

        binding.fab.setOnClickListener(ClickDispatcher(ClickDispatcher.ACTION_POS_DEVICES_DEFINE_POS, this))
        binding.backButton.setOnClickListener(ActionClickListener(22, this))
    }
}
