/*
 * Shows the invoices of one party in a paged list with a search box and a collapsible header. The
 * party travels in the fragment arguments, and onCreate copies it into the view model's filter
 * state before any view exists. onCreateView inflates the binding. onViewCreated then builds the
 * adapter, observes the view model's factors through a UiStateHandler and hooks the empty layout
 * and search input to helper listeners. Those helpers, along with deleteInvoice, reach back into
 * the public binding, adapter and viewModel, so they can only be used after onViewCreated has run.
 */
package presentation.invoices.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.actions.ActionCallback
import app.ui.actions.DispatchCallback
import app.ui.actions.UiStateHandler
import app.ui.binding.InvoicesBindingBase
import app.ui.shop.InvoiceListAdapter
import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH
import com.cyridex.sefaro.R

class CharacterInvoicesFragment() : BaseHiltFragment() {
    // The party goes in the arguments, so a page that the system rebuilds still has it.
    constructor(tarafH: TarafH) : this() { arguments = bundleOf("tarafH" to tarafH) }
    /**
     * Read from the arguments on every access; with no arguments this throws, and a missing key
     * makes the cast of null fail.
     */
    val tarafH get() = requireArguments().getSerializable("tarafH") as TarafH
    lateinit var binding: InvoicesBindingBase
    val viewModel by viewModels<InvoicesViewModel>()
    lateinit var adapter: InvoiceListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.filterState.value?.tarafH = tarafH
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.character_invoices_fragment, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val h = viewModel
        binding.emptyLayout.setOnClickListener(ViewClickListener(0,this))
        val listView = binding.listView
        listView.layoutManager = LinearLayoutManager(requireContext())
        val eventCallback=ActionCallback(2,this)
        val dispatchCallback=DispatchCallback(2,this)
        val loadObserver =PosLoadObserver(1,this)
        adapter = InvoiceListAdapter(eventCallback,dispatchCallback,loadObserver)
        binding.listView.adapter = adapter
       val stateHandler=UiStateHandler(1,this)
        h.factors.observe(viewLifecycleOwner, stateHandler::invoke)
        binding.searchInput.addTextChangedListener(SearchTextWatcher(this))
    }
}
