/*
 * Shows the screen after an invoice is saved, bound to the ListViewModel held by the
 * new_invoice_nav graph entry so it reads the same factor the register screen saved. Back, close
 * and return all end in finishAfterSyncingFreeInvoices, which starts a free-invoice sync on the IO
 * dispatcher and finishes the activity. Each onViewCreated enqueues a log worker that runs no
 * sooner than two minutes later and only on a connected network. With the auto-print preference
 * on, it prints every factor the view model emits. binding is set in onCreateView and must exist
 * before onViewCreated runs.
 */
package com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.navigation.fragment.findNavController
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.backup.syncFreeInvoices
import com.cyridex.gheyasintegrated.CyridexShopApplication
import com.cyridex.gheyasintegrated.presentation.settings.AbraLogWorker
import com.cyridex.sefaro.R
import app.ui.binding.ActivityFactorInsertedBinding as FactorInsertedBinding
import app.ui.actions.ClickActionListener2
import app.ui.actions.PosFieldClickListener
import app.ui.callbacks.DispatchingClickListener
import com.cyridex.gheyasintegrated.data.source.local.db.model.Factor
import app.callbacks2.FactorInsertedFragmentBase
import app.callbacks2.ListViewModel
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FactorInsertedFragment : FactorInsertedFragmentBase() {

    private lateinit var binding: FactorInsertedBinding

    /**
     * Lazy because findNavController only works once the fragment is attached; getBackStackEntry
     * throws if new_invoice_nav is not on the back stack.
     */
    private val navEntry by lazy {
        findNavController()
            .getBackStackEntry(R.id.new_invoice_nav)
    }

    /**
     * Store and factory both come from the graph entry, so this returns the register screen's
     * instance instead of a new one.
     */
    val viewModel: ListViewModel by createViewModelLazy(
        ListViewModel::class,
        storeProducer = { navEntry.viewModelStore },
        factoryProducer = { HiltViewModelFactory(requireActivity(), navEntry) }
    )


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater,R.layout.activity_factor_inserted, container, false)
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // onBackPress
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Tied to viewLifecycleOwner, so the callback is removed with the view and not added
            // twice when the view is recreated.
            finishAfterSyncingFreeInvoices()
        }

        binding.closeButton.setOnClickListener {
            finishAfterSyncingFreeInvoices()
        }

        binding.returnButton.setOnClickListener {
            finishAfterSyncingFreeInvoices()
        }

        binding.publishButton.setOnClickListener {
            DispatchingClickListener(10, this).onClick(it)
        }

        // Every onViewCreated enqueues a fresh request, not a unique one.
        val abraBackUpRequest = OneTimeWorkRequestBuilder<AbraLogWorker>()
            .setConstraints(Constraints(requiredNetworkType = NetworkType.CONNECTED)
            )
            .setInitialDelay(2, TimeUnit.MINUTES)
            .build()
        WorkManager.getInstance(requireContext())
            .enqueue(listOf(abraBackUpRequest))

        //print setting
        if (viewModel.settings.sharedPrefs.getBoolean("shouldAutoInvoicePrint", false)){
            // Delivers the current factor at once if one is set, and again on each later change,
            // printing each time.
            viewModel.factor.observe(viewLifecycleOwner){ factor -> printInvoice(factor) }
        }

        binding.addButton.setOnClickListener {
            ClickActionListener2(6, this).onClick(it)
        }


    }

    private fun printInvoice(factor: Factor){
        PosFieldClickListener(7, this).invoke(factor)
    }

    fun finishAfterSyncingFreeInvoices(){
        val app = requireActivity().application
        if (app is CyridexShopApplication){
            val freeInvoicesCount = viewModel.settings.sharedPrefs.getInt("FreeInvoicesCount", 0)
            // This scope is not tied to the fragment, so the sync keeps running after finish()
            // below.
            CoroutineScope(Dispatchers.IO).launch {
                syncFreeInvoices(app, freeInvoicesCount)
            }
        }
        // The activity finishes even when the application is not CyridexShopApplication and no sync
        // starts.
        requireActivity().finish()
    }
}
