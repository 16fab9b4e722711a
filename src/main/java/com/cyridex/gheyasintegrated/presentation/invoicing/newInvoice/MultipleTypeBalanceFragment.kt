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
import app.ui.shop.PaymentAdapter
import com.cyridex.gheyasintegrated.data.source.local.db.model.ProductPrice
import com.cyridex.sefaro.R

/**
 * Shows one payment list per kind (cash, POS, cheque, bank). A row tap or that kind's add button
 * opens a dialog, and its result writes that kind's paid amount back onto the product.
 */
class MultipleTypeBalanceFragment : MultipleTypeBalanceFragmentBase() {
    /**
     * Scoped to the new_invoice_nav graph, so it shares state with the other screens in that
     * graph.
     */
    val viewModel: ListViewModel by navGraphViewModels(R.id.new_invoice_nav) { defaultViewModelProviderFactory }
    lateinit var binding: ContentListBinding
    private lateinit var cashAdapter: PaymentAdapter
    private lateinit var posAdapter: PaymentAdapter
    private lateinit var chequeAdapter: PaymentAdapter
    private lateinit var bankAdapter: PaymentAdapter

    // The cheque screen returns the saved article under "data".
    val chequeResultLauncher = registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), app.invoicing.ui.DispatchListener(2, this)::onActivityResult)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<ContentListBinding>(inflater, R.layout.activity_multiple_type_balance, container, false)
        this.binding = binding
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.list1.layoutManager = LinearLayoutManager(requireContext())
        binding.list2.layoutManager = LinearLayoutManager(requireContext())
        binding.list4.layoutManager = LinearLayoutManager(requireContext())
        binding.list3.layoutManager = LinearLayoutManager(requireContext())

        // selectedProductsList must hold a value once the view exists, or this throws. All four
        // adapters start from the same list.
        cashAdapter = PaymentAdapter(viewModel.selectedProductsList.value!!) { productPrice ->
            cashDialogFragmentResultLauncher.launch(productPrice)
        }
        posAdapter = PaymentAdapter(viewModel.selectedProductsList.value!!) { productPrice ->
            posDialogFragmentResultLauncher.launch(productPrice)
        }
        chequeAdapter = PaymentAdapter(viewModel.selectedProductsList.value!!) { productPrice ->
            chequeDialogFragmentResultLauncher.launch(productPrice)
        }
        bankAdapter = PaymentAdapter(viewModel.selectedProductsList.value!!) { productPrice ->
            bankDialogFragmentResultLauncher.launch(productPrice)
        }

        binding.list1.adapter = cashAdapter
        binding.list2.adapter = posAdapter
        binding.list3.adapter = chequeAdapter
        binding.list4.adapter = bankAdapter

        binding.button1.setOnClickListener {
            // Launched with a new ProductPrice rather than an existing row.
            cashDialogFragmentResultLauncher.launch(ProductPrice())
        }
        binding.button2.setOnClickListener {
            posDialogFragmentResultLauncher.launch(ProductPrice())
        }
        binding.button3.setOnClickListener {
            chequeDialogFragmentResultLauncher.launch(ProductPrice())
        }
        binding.button4.setOnClickListener {
            bankDialogFragmentResultLauncher.launch(ProductPrice())
        }

        binding.button5.setOnClickListener {

        }
        binding.button6.setOnClickListener {

        }

        // Each balance update goes to all four lists, so they always show the same items.
        viewModel.balance.observe(viewLifecycleOwner) {
            (binding.list1.adapter as PaymentAdapter).submitList(it)
            (binding.list2.adapter as PaymentAdapter).submitList(it)
            (binding.list3.adapter as PaymentAdapter).submitList(it)
            (binding.list4.adapter as PaymentAdapter).submitList(it)
        }

        binding.icon.setOnClickListener {

        }
    }

    /**
     * Launchers are property initializers because registerForActivityResult must run before the
     * fragment reaches STARTED.
     */
    val cashDialogFragmentResultLauncher = registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()) { productPrice ->
        for (item in viewModel.params_.tempProducts.value!!) {
            // Products are matched by idx, and only the first tempProducts entry with that idx is
            // updated. A null result throws here.
            if (item.idx == productPrice!!.idx) {
                // Only the cash amount is copied; the other paid amounts on the item keep their
                // values.
                item.cashPaidAmount = productPrice.cashPaidAmount
                viewModel.addProductToList(item)
                break
            }
        }
    }

    /**
     * Same as the cash launcher, but copies posPaidAmount.
     */
    private val posDialogFragmentResultLauncher = registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()) { productPrice ->
        for (item in viewModel.params_.tempProducts.value!!) {
            if (item.idx == productPrice!!.idx) {
                item.posPaidAmount = productPrice.posPaidAmount
                viewModel.addProductToList(item)
                break
            }
        }
    }

    /**
     * Same as the cash launcher, but copies chequePaidAmount.
     */
    private val chequeDialogFragmentResultLauncher = registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()) { productPrice ->
        for (item in viewModel.params_.tempProducts.value!!) {
            if (item.idx == productPrice!!.idx) {
                item.chequePaidAmount = productPrice.chequePaidAmount
                viewModel.addProductToList(item)
                break
            }
        }
    }

    /**
     * Same as the cash launcher, but copies bankPaidAmount.
     */
    val bankDialogFragmentResultLauncher = registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()) { productPrice ->
        for (item in viewModel.params_.tempProducts.value!!) {
            if (item.idx == productPrice!!.idx) {
                item.bankPaidAmount = productPrice.bankPaidAmount
                viewModel.addProductToList(item)
                break
            }
        }
    }
}
