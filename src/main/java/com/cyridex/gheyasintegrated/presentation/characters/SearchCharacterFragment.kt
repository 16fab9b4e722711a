/*
 * Runs a character search screen whose layout reads the view model through data binding. A
 * RecyclerView lists the results, and the adapter's load-state changes go to a listener. Clicks
 * and results are handled by small objects, each built from an integer and this fragment. An
 * activity-result launcher is registered when the fragment is constructed, so other screens can be
 * started for a result and their replies passed to one of these objects. The binding set up in
 * onCreateView must exist before onViewCreated wires the list and the listeners.
 */
package com.cyridex.gheyasintegrated.presentation.characters

import app.ui.actions.ActionInvoker
import app.ui.actions.CallbackDispatcher
import app.ui.actions.IndexedClickListener
import app.ui.actions.CallbackRouter
import app.ui.actions.SearchCaseFunction
import app.ui.actions.SearchCharacterHiltFragment
import app.ui.actions.SearchResultAdapter
import app.ui.actions.ActionInvoker2
import app.ui.actions.SwitchInvokeAction
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.callbacks.DispatchingClickListener
import com.cyridex.sefaro.R
import app.ui.binding.SearchCharacterBinding
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import app.character.viewmodel.SearchCharacterViewModel

class SearchCharacterFragment : SearchCharacterHiltFragment() {

    lateinit var binding: SearchCharacterBinding
    lateinit var adapter: SearchResultAdapter
    val viewModel: SearchCharacterViewModel by viewModels()

    /**
     * registerForActivityResult must be called before the fragment is created, or it throws
     * IllegalStateException. A field initializer runs during construction, so it meets that rule.
     */
    val resultLauncher = registerForActivityResult(
        StartActivityForResult(),
        CallbackRouter(0, this)
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate<SearchCharacterBinding>(
                inflater,
                R.layout.fragment_search_character,
                container, false
            ).apply {
                // With a lifecycle owner set, LiveData used in the layout's expressions updates
                // the views automatically, tied to the view's lifecycle.
                setLifecycleOwner(this@SearchCharacterFragment.viewLifecycleOwner)
                // The this@ qualifier is needed because, inside apply, viewModel means the
                // binding's own variable.
                viewModel = this@SearchCharacterFragment.viewModel
            }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = SearchResultAdapter(
            SearchCaseFunction(0, this),
            CallbackDispatcher(1, this))

        binding.searchCharacterList.layoutManager = LinearLayoutManager(requireContext())
        binding.searchCharacterList.adapter = adapter

        // The observer is scoped to viewLifecycleOwner, so updates stop when the view is
        // destroyed.
        viewModel.characters.observe(viewLifecycleOwner, ActionInvoker2(0, this)::invoke)

        adapter.addLoadStateListener(SwitchInvokeAction(1, this))

        binding.addSavedSearchButton.setOnClickListener(IndexedClickListener(2, this))

        // onButtonClick takes a function rather than a listener object, so the invoke method is
        // passed as a reference.
        binding.noResultView.onButtonClick = ActionInvoker(1, this)::invoke

        binding.searchSaveFollow.setOnClickListener(DispatchingClickListener(3, this))
    }

}
