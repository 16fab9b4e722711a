/*
 * Shows one Factor handed over in the launching intent. It binds a tabbed, data-bound layout to
 * SectionViewModel, populates the ViewModel from that Factor on the IO dispatcher, and feeds each
 * factor value to an ActionHandler. The back, print, payment and POS buttons get listener objects
 * that hold the activity. The pager's tabs are configured by a CountListener.
 */
package com.cyridex.gheyasintegrated.presentation.invoicing

import android.os.Bundle
import androidx.activity.viewModels
import app.invoicing.FactorPopulateContinuation
import app.invoicing.SectionViewModel
import app.backup.BackupActivity
import app.invoicing.ui.FactorPagerAdapter
import app.ui.actions.ActionHandler
import app.ui.actions.ClickActionListener2
import app.ui.actions.PosAddClickListener
import app.ui.actions.PosSaveClickListener
import app.ui.binding.TabsBinding
import app.ui.callbacks.DispatchingClickListener
import com.cyridex.gheyasintegrated.data.source.local.db.model.Factor
import com.cyridex.sefaro.R
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.databinding.DataBindingUtil as BindingUtil
import labels.CountListener
import presentation.invoices.profile.ViewClickListener
import androidx.lifecycle.viewModelScope

class FactorDetailActivity : BackupActivity() {
    val viewModel by viewModels<SectionViewModel>()
    lateinit var binding: TabsBinding

    companion object {
        const val DEFAULT_ID = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BindingUtil.setContentView(this, R.layout.activity_factor_detail_new)
        binding.viewModel = viewModel
        binding.setLifecycleOwner(this)
        // The cast throws if the "factor" extra is missing or is not a Factor, so every caller
        // must supply it.
        val factor = intent.getSerializableExtra("factor") as Factor
        // the trailing 2 leaves the start mode at its default
        viewModel.viewModelScope.launch(Dispatchers.IO) { FactorPopulateContinuation(viewModel, factor).invokeSuspend() }
        // Registering this observer after the launch is harmless, because LiveData hands the
        // latest value to the observer once the activity is active.
        viewModel.factor.observe(this, ActionHandler(2, this)::invoke)

        binding.backButton.setOnClickListener(DispatchingClickListener(5, this))
        binding.printButton.setOnClickListener(ClickActionListener2(4, this))
        binding.paymentButton.setOnClickListener(ViewClickListener(2, this))
        binding.addPosButton.setOnClickListener(PosAddClickListener(1, this))
        binding.savePosButton.setOnClickListener(PosSaveClickListener(2, this))

        // The adapter needs no Factor, so it is set immediately; it must be in place before
        // attach() below.
        binding.viewPager.adapter = FactorPagerAdapter(supportFragmentManager, lifecycle)
        TabLayoutMediator(binding.tabLayout, binding.viewPager, CountListener()).attach()
    }
}
