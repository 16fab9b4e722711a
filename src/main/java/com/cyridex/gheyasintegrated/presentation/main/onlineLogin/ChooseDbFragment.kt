/*
 * Shows a list of databases in a RecyclerView, backed by the OnlineLoginViewModel scoped to the
 * host activity and so shared with the other login screens. onCreateView inflates the layout.
 * onViewCreated then wires the list, its pick callback and the button, and starts a coroutine that
 * fills the adapter through loadDatabases.
 */
package com.cyridex.gheyasintegrated.presentation.main.onlineLogin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyridex.sefaro.R
import app.ui.binding.ChooseDbBinding
import kotlinx.coroutines.launch
import onlinelogin.DbListAdapter
import app.onlinelogin.OnlineLoginViewModel
import app.ui.actions.CallbackDispatcher
import app.ui.actions.ClickDispatcher2

/**
 * binding is lateinit and only assigned in onCreateView, so reading it before then throws
 * UninitializedPropertyAccessException.
 */
class ChooseDbFragment : Fragment() {

    /**
     * for using data binding
     */
    lateinit var binding: ChooseDbBinding

    /**
     * get viewModel
     */
    val viewModel: OnlineLoginViewModel by activityViewModels()

    /**
     * adapter for the database list
     */
    private val databaseListAdapter = DbListAdapter { viewModel }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_choose_db,
                container,
                false
        )
        return binding.root
    }

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?
    ) {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = databaseListAdapter
        // The pick handler is given this fragment as its target and is set right after the adapter
        // is attached.
        databaseListAdapter.onPick = CallbackDispatcher(2, this)

        // lifecycleScope belongs to the fragment, so the load is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch {
            // context is nullable here and is passed through unchanged; it is null if the fragment
            // is no longer attached.
            loadDatabases(viewModel, databaseListAdapter, context)
        }

        binding.button.setOnClickListener {
            ClickDispatcher2(7, this).onClick(it)
        }
    }
}
