/*
 * Shows a list screen for payments of several kinds and connects its buttons, row actions and
 * activity results to handler objects that each take this fragment and a number. The ListViewModel
 * is shared through the new_invoice_nav graph, so balance changes made elsewhere in that graph
 * reach this screen through the balance observer. onCreateView must run before onViewCreated,
 * because the adapters, listeners and observer all go through binding. Result launchers are
 * created when the fragment is constructed, while adapters and listeners are built again for each
 * new view.
 */
package com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice

import app.callbacks2.ListViewModel
import app.callbacks2.MultipleTypeBalanceFragmentBase
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.ContentListBinding
import app.ui.shop.ItemCallbackAdapter as PaymentAdapter
import com.cyridex.gheyasintegrated.data.source.local.db.model.ProductPrice
import com.cyridex.sefaro.R
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import app.callbacks.MultiCallback
import app.callbacks2.MultipleTypeBalanceClickListener
import app.invoicing.ui.DispatchListener
import app.invoicing.ui.ListenerAdapter
import app.ui.actions.ActionClickListener
import app.ui.actions.ActionHandler
import app.ui.actions.CallbackHandler
import app.ui.actions.CaseActionFunction
import app.ui.actions.ClickActionListener
import app.ui.actions.ClickDispatcher
import app.ui.actions.ClickDispatcher2
import app.ui.actions.ResultCallback
import app.ui.callbacks.ActionHandler2
import presentation.invoices.profile.ProfileClickListener

class MultipleTypeBalanceFragment : MultipleTypeBalanceFragmentBase() {
    /**
     * navGraphViewModels ties the instance to the new_invoice_nav back stack entry. Every fragment
     * in that graph that asks for it this way, including the barcode scanner screen, gets the same
     * ListViewModel until the graph is popped.
     */
    val viewModel: ListViewModel by navGraphViewModels(R.id.new_invoice_nav) { defaultViewModelProviderFactory }
    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ContentListBinding
    /**
     * Built in onViewCreated, so a recreated view gets fresh adapters; reading these before then
     * throws.
     */
    private lateinit var cashAdapter: PaymentAdapter
    private lateinit var posAdapter: PaymentAdapter
    private lateinit var chequeAdapter: PaymentAdapter
    private lateinit var bankAdapter: PaymentAdapter

    // The cheque screen returns the saved article under "data".
    val chequeResultLauncher = registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), app.invoicing.ui.DispatchListener(2, this)::onActivityResult)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself.
        val binding = DataBindingUtil.inflate<ContentListBinding>(inflater, R.layout.activity_multiple_type_balance, container, false)
        this.binding = binding
        binding.viewModel = viewModel
        // The view's lifecycle makes LiveData bound in the layout stop updating once the view is
        // destroyed, even while the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A RecyclerView lays out nothing without a layout manager, and one manager cannot be
        // shared between lists, so each list gets its own.
        binding.list1.layoutManager = LinearLayoutManager(requireContext())
        binding.list2.layoutManager = LinearLayoutManager(requireContext())
        binding.list4.layoutManager = LinearLayoutManager(requireContext())
        binding.list3.layoutManager = LinearLayoutManager(requireContext())

        // invoiceType must hold a value once the view exists, or this throws. A row's delete
        // button removes that article.
        cashAdapter = PaymentAdapter(viewModel.invoiceType.value!!) { article ->
            ActionHandler2(6, this)(article)
        }
        // Each row action builds a new handler from its own number and this fragment, then passes
        // it the tapped article.
        posAdapter = PaymentAdapter(viewModel.invoiceType.value!!) { article ->
            ActionHandler(5, this)(article)
        }
        chequeAdapter = PaymentAdapter(viewModel.invoiceType.value!!) { article ->
            CallbackHandler(3, this)(article)
        }
        bankAdapter = PaymentAdapter(viewModel.invoiceType.value!!) { article ->
            CaseActionFunction(4, this)(article)
        }

        binding.recyclerCash.adapter = cashAdapter
        binding.recyclerPos.adapter = posAdapter
        binding.list3.adapter = chequeAdapter
        binding.recyclerBank.adapter = bankAdapter

        // Every click creates a fresh listener from a number and this fragment and hands it the
        // clicked view; nothing is kept between clicks.
        binding.button1.setOnClickListener {
            ActionClickListener(8, this).onClick(it)
        }
        binding.button2.setOnClickListener {
            ClickDispatcher(ClickDispatcher.ACTION_MULTIPLE_BALANCE_SELECT_POS, this).onClick(it)
        }
        binding.button3.setOnClickListener {
            ProfileClickListener(9, this).onClick(it)
        }
        binding.button4.setOnClickListener {
            ClickActionListener(7, this).onClick(it)
        }

        binding.button5.setOnClickListener {
            ClickDispatcher2(5, this).onClick(it)
        }
        binding.button6.setOnClickListener {
            // button6 and the icon below use the same listener class and differ only in the second
            // argument: 1 here, 0 there.
            MultipleTypeBalanceClickListener(this, 1).onClick(it)
        }

        // Each balance update is split by kind: bank account (parentCode 0), cash, cheque, and POS (any other parentCode).
        viewModel.balance.observe(viewLifecycleOwner) {
            (binding.list1.adapter as PaymentAdapter).submitList(it.filter { a -> a.bank != null && a.bank!!.parentCode == 0L })
            (binding.list2.adapter as PaymentAdapter).submitList(it.filter { a -> a.cash != null })
            (binding.list3.adapter as PaymentAdapter).submitList(it.filter { a -> a.cheque != null })
            (binding.list4.adapter as PaymentAdapter).submitList(it.filter { a -> a.bank != null && a.bank!!.parentCode != 0L })
        }

        binding.icon.setOnClickListener {
            MultipleTypeBalanceClickListener(this, 0).onClick(it)
        }
    }

    /**
     * Registered in a property initializer, so it exists before onCreate, as the Activity Result
     * API requires; registering later throws IllegalStateException.
     */
    val cashDialogFragmentResultLauncher = registerForActivityResult(StartActivityForResult(), MultiCallback(3, this))

    /**
     * Same as the cash launcher, for POS payments.
     */
    val posResultLauncher = registerForActivityResult(StartActivityForResult(), ResultCallback(3, this)::onActivityResult)

    /**
     * Same as the cash launcher, for bank payments.
     */
    val bankDialogFragmentResultLauncher = registerForActivityResult(StartActivityForResult(), ListenerAdapter(2, this)::onActivityResult)
}
