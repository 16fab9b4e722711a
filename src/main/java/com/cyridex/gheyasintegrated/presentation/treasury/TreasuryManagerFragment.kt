/*
 * Shows a searchable, list-based treasury manager screen with add, save and pager controls. The
 * result launcher is registered while the fragment is constructed, onCreateView inflates the
 * binding, and onViewCreated creates the list adapter and connects it to the view model's
 * pagedList and to a load-state listener. Each resume calls updateData on the view model.
 */
package com.cyridex.gheyasintegrated.presentation.treasury

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import app.ui.actions.PosAddClickListener
import app.ui.actions.ThunkCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyridex.sefaro.R
import app.ui.binding.ArticleListBindingBase as FragmentTreasuryManagerBinding
import app.treasury.viewmodel.TreasuryManagerViewModel
import app.ui.shop.TreasuryEventBinder
import treasuryui.TreasuryManagerBaseFragment
import app.treasury.ui.TreasuryManagerSearchWatcher
import app.treasury.ui.TreasuryManagerStateObserver
import app.ui.actions.IndexedClickListener
import app.ui.actions.DispatchCallback
import app.ui.actions.ClickDispatcher2
import presentation.invoices.profile.PosLoadObserver
import app.ui.callbacks.ResultCallback
import app.invoicing.ui.ViewStateRouter

class TreasuryManagerFragment : TreasuryManagerBaseFragment() {
    lateinit var binding: FragmentTreasuryManagerBinding
    val viewModel: TreasuryManagerViewModel by viewModels()

    /**
     * Registration has to happen before the fragment is created, so it is done in a property
     * initializer; registering later in the lifecycle throws IllegalStateException.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ResultCallback(10,this) as ActivityResultCallback<ActivityResult>
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View  {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_treasury_manager, container, false)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, unlike TreasuryMainFragment, which moves its refresh to
        // Dispatchers.IO.
        viewModel.updateData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.addButton.setOnClickListener(ClickDispatcher2(20,this))
        val controller = AnimationUtils.loadLayoutAnimation(requireContext(), R.anim.layout_animation)
        binding.list.layoutAnimation = controller

        // The adapter is a local value, so after this method ends only the router, observer and
        // view keep a reference to it.
        val listAdapter = TreasuryEventBinder(requireContext(),
            DispatchCallback(12,this),
            PosLoadObserver(11,this)::invoke)
        val layoutManager = LinearLayoutManager(requireContext())
        binding.list.layoutManager = layoutManager

        binding.list.adapter = listAdapter
        // Each pagedList value goes through the router, which holds this adapter and this
        // fragment.
        viewModel.pagedList.observe(viewLifecycleOwner, ViewStateRouter(1,listAdapter,this)::invoke)
        // Registered after the adapter is attached to the list, and given the same adapter
        // instance that the router uses.
        listAdapter.addLoadStateListener(TreasuryManagerStateObserver(this, listAdapter))
        binding.pager.setOnButtonClick(ThunkCallback(2,this))

        binding.saveButton.setOnClickListener (PosAddClickListener(19, this))
        // The watcher is notified of each text change in the search field.
        binding.search.addTextChangedListener (TreasuryManagerSearchWatcher(this))
    }
}
