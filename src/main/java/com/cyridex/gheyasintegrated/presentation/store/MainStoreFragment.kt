/*
 * Shows the store's product list and routes its actions. The view model reloads products on each
 * onStart, and its products LiveData feeds the adapter through submitList. Taps on items go to
 * MultiCaseHandler, the add button goes to ClickDispatcher and the goods button navigates within
 * the nav graph. After setup the fragment resumes its enter transition on first pre-draw and posts
 * a DeferredTask to the root view.
 */
package com.cyridex.gheyasintegrated.presentation.store

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnPreDraw
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.ListCardBinding as StoreMainBinding
import com.cyridex.sefaro.R
import ui.StoreBaseFragment
import store.ui.ProductAdapter
import app.ui.actions.ClickDispatcher
import app.ui.callbacks.MultiCaseHandler
import app.invoicing.ui.DeferredTask
import androidx.lifecycle.Observer
import app.store.viewmodel.MainStoreFragmentViewModel

class MainStoreFragment : StoreBaseFragment() {
    lateinit var binding: StoreMainBinding
    val viewModel: MainStoreFragmentViewModel by viewModels()
    lateinit var adapter: ProductAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_store_main, container, false)
        return binding.root
    }

    /**
     * This runs every time the fragment becomes visible again, including on return from a screen
     * opened here, so the list is refetched rather than kept from the last load.
     */
    override fun onStart() {
        super.onStart()

        viewModel.updateProducts()
    }

    /**
     * This relies on binding having been set in onCreateView, which runs just before it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.btnAdd.setOnClickListener {
            ClickDispatcher(ClickDispatcher.ACTION_MAIN_STORE_DEFINE_PRODUCT, this).onClick(it)
        }
        binding.btnGoods.setOnClickListener {
            findNavController().navigate(R.id.action_mainStoreFragment_to_nav_goods)
        }

        adapter = ProductAdapter { kala ->
            MultiCaseHandler(9, this).invoke(kala)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter

        // Observing with viewLifecycleOwner ends the subscription when the view is destroyed while
        // the fragment stays on the back stack, so a rebuilt view does not gain a second observer.
        viewModel.products.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }

        // doOnPreDraw runs once, just before the first frame, so a postponed enter transition
        // starts only after the list is laid out.
        binding.root.doOnPreDraw {
            startPostponedEnterTransition()
        }
        // The task is posted to the view's queue, so it runs after this method returns and the
        // current layout pass is queued.
        binding.root.post(DeferredTask(1, this))
    }

    /**
     * Adapts a plain Boolean lambda to the LiveData Observer interface, passing each changed value
     * straight through.
     */
    class StoreObserver(private val delegate: (Boolean) -> Unit) : Observer<Boolean> {
        override fun onChanged(value: Boolean) {
            delegate(value)
        }
    }
}
