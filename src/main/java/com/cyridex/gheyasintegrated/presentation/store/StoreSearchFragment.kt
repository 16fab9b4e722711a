package com.cyridex.gheyasintegrated.presentation.store

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.SearchBindingBase
import com.cyridex.sefaro.R
import app.store.viewmodel.StoreSearchViewModel
import store.ui.ProductListAdapter
import store.ui.SearchTextWatcher
import app.character.viewmodel.CharacterActionTask
import app.ui.actions.ActionCallback
import app.ui.actions.CallbackRouter
import app.ui.actions.UiStateHandler
import app.ui.callbacks.MultiCaseHandler
import presentation.invoices.profile.ActivityEventDispatcher
import presentation.invoices.profile.PosLoadObserver
import presentation.invoices.profile.ProfileClickListener
import presentation.invoices.profile.ViewClickListener

class StoreSearchFragment : SearchBaseFragment() {
    lateinit var binding: SearchBindingBase
    val viewModel: StoreSearchViewModel by viewModels()
    lateinit var filterBadge: com.google.android.material.badge.BadgeDrawable
    lateinit var adapter: ProductListAdapter

    val cameraLauncher = registerForActivityResult(
        androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            ActivityEventDispatcher(3, this@StoreSearchFragment).onActivityResult(result)
        }
    }

    val galleryLauncher = registerForActivityResult(
        androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            CallbackRouter(2, this@StoreSearchFragment).onActivityResult(result)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_search_store,
            container,
            false
        )
        binding.apply {
            lifecycleOwner = this@StoreSearchFragment
            viewModel = this@StoreSearchFragment.viewModel
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.getAdapter()?.invalidate()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.scan.setOnClickListener {
            ProfileClickListener(16, this).onClick(it)
        }
        filterBadge = com.google.android.material.badge.BadgeDrawable.create(requireContext())
        adapter = ProductListAdapter { record ->
            ActionCallback(10, this@StoreSearchFragment).invoke(record)
        }
        val layoutManager = LinearLayoutManager(requireContext())
        binding.list.layoutManager = layoutManager
        binding.list.adapter = adapter

        viewModel.pagedResults.observe(viewLifecycleOwner) {
            adapter.submitData(viewLifecycleOwner.lifecycle, it)
        }
        adapter.addLoadStateListener {
            binding.list.scrollToPosition(0)
        }

        viewModel.filterState.observe(viewLifecycleOwner) {
            UiStateHandler(10, this).invoke(it)
        }
        binding.search.addTextChangedListener(SearchTextWatcher(this))
        adapter.addLoadStateListener { MultiCaseHandler(12, this).invoke(it) }
        adapter.addLoadStateListener { PosLoadObserver(7, this).invoke(it) }
        binding.homeButton.setOnClickListener(ViewClickListener(12, this))
        binding.helpButton.setOnClickListener {
            val intent = Intent(requireContext(), StoreFilterActivity::class.java)
            intent.putExtra("filter", viewModel.filterState.value)
            galleryLauncher.launch(intent)
        }
        binding.actions.onButtonClick = {
            CharacterActionTask(5, this).invoke()
        }
    }
}
