/*
 * Builds the main treasury screen: onCreateView inflates the data-bound layout into binding, and
 * onViewCreated then sets up the recycler list, click listeners and observers on the view model's
 * LiveData. Each resume asks the view model to refresh the list on a background dispatcher. Every
 * listener and observer is given this fragment, so they can reach its public binding, adapter and
 * viewModel. binding must be set before onViewCreated runs, and adapter is set only inside it.
 */
package com.cyridex.gheyasintegrated.presentation.treasury

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyridex.sefaro.R
import app.ui.binding.DashboardShimmerBinding as FragmentTreasuryMainNewBinding
import app.treasury.viewmodel.TreasuryMainViewModel
import app.ui.shop.TreasuryListAdapter
import treasuryui.TreasuryBaseFragment
import app.treasury.ui.TreasuryMainActionHandler
import app.treasury.ui.TreasuryMainEventHandler
import app.treasury.ui.TreasuryMainListHandler
import app.ui.callbacks.ClickHandler
import app.ui.actions.CallbackDispatcher
import app.ui.actions.PosSaveClickListener
import app.ui.actions.PosAddClickListener
import app.ui.actions.IndexedClickListener
import app.ui.actions.ActionInvoker2
import app.ui.actions.ActionHandler
import listeners.ReportStateObserver
import app.ui.actions.SwitchInvokeAction
import app.ui.actions.UiStateHandler
import app.ui.callbacks.ActionHandler2
import app.ui.callbacks.MultiCaseHandler
import presentation.invoices.profile.PosLoadObserver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TreasuryMainFragment : TreasuryBaseFragment() {
    /**
     * Assigned only in onViewCreated, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: TreasuryListAdapter
    /**
     * Replaced each time onCreateView inflates a new view, so it always refers to the latest view.
     */
    lateinit var binding: FragmentTreasuryMainNewBinding
    /**
     * Created lazily on first access and scoped to this fragment, so the same instance survives
     * configuration changes.
     */
    val viewModel: TreasuryMainViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_treasury_main_new, container, false)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from other screens. viewModelScope keeps the
        // refresh going after the fragment pauses until the view model is cleared, and
        // Dispatchers.IO keeps updateRecycler off the main thread.
        viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.updateRecycler() }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.headerLayout.setOnClickListener(IndexedClickListener(16, this))

        binding.iconImage.setOnClickListener(ClickHandler(13, this))
         // The event and action handler types passed here with index 0 are built again with index
         // 1 below as observers.
         adapter = TreasuryListAdapter(
             requireContext(),
             TreasuryMainEventHandler(this, 0),
             TreasuryMainActionHandler(this, 0)
         )
         binding.reportRecycler.adapter = adapter
         binding.reportRecycler.layoutManager = LinearLayoutManager(requireContext())
         // The layout animation plays on the list's next layout pass after it is set.
         val layoutAnimationController = AnimationUtils.loadLayoutAnimation(requireContext(), R.anim.layout_animation)
         binding.reportRecycler.layoutAnimation = layoutAnimationController

        // viewLifecycleOwner stops delivery when the view is destroyed, so updates never reach a
        // binding whose view is gone.
        viewModel.filteredItems.observe(viewLifecycleOwner,TreasuryMainListHandler(this, 0))

        binding.detailCard.setOnClickListener(PosSaveClickListener(20, this))

        binding.summaryCard.setOnClickListener(PosAddClickListener(18, this))

        // The bound invoke reference is converted to an Observer, so each value is passed to
        // PosLoadObserver.invoke.
        viewModel.transferState.observe(viewLifecycleOwner,PosLoadObserver(10,this)::invoke)
        viewModel.paymentState.observe(viewLifecycleOwner,UiStateHandler(11,this))
        viewModel.balanceState.observe(viewLifecycleOwner,MultiCaseHandler(13,this))
        viewModel.summaryState.observe(viewLifecycleOwner,ActionInvoker2(10,this))
        viewModel.pendingState.observe(viewLifecycleOwner,CallbackDispatcher(8,this))
        viewModel.archiveState.observe(viewLifecycleOwner,ActionHandler(12, this))
        viewModel.incomeState.observe(viewLifecycleOwner,SwitchInvokeAction(10,this))
        viewModel.reportState.observe(viewLifecycleOwner,ActionHandler2(12,this))
        viewModel.draftState.observe(viewLifecycleOwner,ReportStateObserver(12, this))

        viewModel.expenseState.observe(viewLifecycleOwner, TreasuryMainEventHandler(this, 1))
        viewModel.chequeState.observe(viewLifecycleOwner, TreasuryMainActionHandler(this, 1))
        viewModel.receiptState.observe(viewLifecycleOwner, TreasuryMainListHandler(this, 1))
    }
}
