/*
 * Shows one party's transactions as a paged list. In onCreate the party's code is pushed into the
 * view model as the list filter. The view binds the layout to that view model, and each paging
 * emission is handed to TransactionsLoadJob, which submits it to the adapter created in
 * onViewCreated.
 */
package presentation.invoices.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf

import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.actions.ClickActionListener2
import androidx.recyclerview.widget.LinearLayoutManager

import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH
import com.cyridex.sefaro.R

import app.ui.binding.DailyReportBindingBase as CharacterTransactionsFragmentBinding

import kotlinx.coroutines.launch

import app.ui.shop.TreasuryEventBinder as TreasuryListAdapter
import app.treasury.params.DataParams as ListFilter

class TransactionsFragment() : BaseHiltFragmentAlt() {
    // The party goes in the arguments, so a page that the system rebuilds still has it.
    constructor(treasury: TarafH) : this() { arguments = bundleOf("treasury" to treasury) }
    /**
     * Reads the arguments on each access, so using it on a fragment made with the no-argument
     * constructor throws.
     */
    val treasury get() = requireArguments().getSerializable("treasury") as TarafH

    lateinit var binding: CharacterTransactionsFragmentBinding
    lateinit var adapter: TreasuryListAdapter

    val viewModel by viewModels<TransactionSummaryViewModel>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, including one that the system recreates, so the filter
        // is set before any view observes it.
        viewModel._state.setValue(ListFilter(tarafCode = treasury.code))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.character_transactions_fragment, container, false)
        binding.viewModel = viewModel
        // Bindings follow the view's lifecycle, so a rebuilt view stops the old observers.
        binding.lifecycleOwner = viewLifecycleOwner


        return binding.root
    }

    override fun onViewCreated(view: View,savedInstanceState: Bundle?) {
        // A new adapter is made for each view, and the job reads this field when it runs.
        adapter = TreasuryListAdapter(requireContext(), { }, { })

        binding.invoicesRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.invoicesRecycler.adapter = adapter

        viewModel.pagingFlow.observe(viewLifecycleOwner){

            // The submission runs in the fragment's lifecycle scope, not the view's.
            lifecycleScope.launch { TransactionsLoadJob(this@TransactionsFragment, it)() }

        }


        binding.invoicesSummary.setOnClickListener(ClickActionListener2(2, this))

        binding.searchInput.addTextChangedListener{


        }

    }
}
