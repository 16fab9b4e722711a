/*
 * Lists invoices page by page with search, filter and delete, and opens invoice details or a new
 * sale invoice. ManageInvoicesViewModel supplies invoicesFlow, which is observed as LiveData of
 * paging data and handed to InvoiceListAdapter; the adapter's load states drive the empty and
 * error views. A filter returned through the launcher replaces viewModel.filter, and clearing the
 * search text nulls searchText. In both cases, and on every resume, the current invoiceSource is
 * invalidated so the list reloads with the current filter.
 */
package com.cyridex.gheyasintegrated.presentation.invoicing

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.doOnPreDraw
import androidx.core.widget.doOnTextChanged
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import app.invoicing.ManageInvoicesViewModel
import app.filter.InvoiceFilter
import app.invoicing.ui.BaseManageInvoicesFragment
import app.ui.binding.ManageInvoicesBinding
import app.ui.shop.InvoiceListAdapter
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.NewInvoiceActivity
import com.cyridex.sefaro.R
import time.DateTimeProvider

class ManageInvoicesFragment : BaseManageInvoicesFragment() {

    lateinit var binding: ManageInvoicesBinding


    /**
     * This view model is scoped to the fragment, unlike the activity-scoped one in
     * InvoicesFragment, so its filter and search state live only as long as this fragment.
     */
    val viewModel: ManageInvoicesViewModel by viewModels()

    /**
     * The same launcher also serves btnNewInvoice. A RESULT_OK without a "filter" extra keeps the
     * current filter, and the list is still reloaded.
     */
    val launcher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            (result.data?.getSerializableExtra("filter") as? InvoiceFilter)?.let { viewModel.filter.value = it }
            viewModel.invoiceSource?.invalidate()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {


        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_manage_invoices, container, false)

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Reload the paged invoices when coming back to this screen
        viewModel.invoiceSource?.invalidate()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // onConvert only shows a toast with nameTarafH, falling back to an empty string when it is
        // null.
        val adapter = InvoiceListAdapter(
            onConvert = { title ->
                Toast.makeText(requireContext(), title.nameTarafH ?: "", Toast.LENGTH_SHORT).show()
            },
            onShow = { invoiceId ->
                findNavController().navigate(
                    ManageInvoicesFragmentDirections.actionManageInvoicesFragmentToFactorViewFragment(invoiceId)
                )
            },
            onDelete = { invoiceId -> viewModel.deleteInvoice(invoiceId) })


        val controller =
            AnimationUtils.loadLayoutAnimation(requireContext(), R.anim.layout_animation)

        binding.invoiceList.setLayoutAnimation(controller)


        binding.invoiceList.setLayoutManager(LinearLayoutManager(requireContext()))
        binding.invoiceList.setAdapter(adapter)

        // Passing the view lifecycle to submitData ties the page stream to this view. Each new
        // emission replaces the previously submitted data.
        viewModel.invoicesFlow.observe(viewLifecycleOwner) { invoices ->
            adapter.submitData(viewLifecycleOwner.lifecycle, invoices)
        }

        // emptyView shows only when the refresh has finished without error and the adapter holds
        // no items. While the refresh state is Loading, both emptyView and errorView stay hidden.
        adapter.addLoadStateListener { loadStates ->
            val refresh = loadStates.refresh
            binding.emptyView.setVisibility(
                if (refresh is LoadState.NotLoading && adapter.itemCount <= 0) View.VISIBLE else View.GONE
            )
            binding.errorView.setVisibility(
                if (refresh is LoadState.Error) View.VISIBLE else View.GONE
            )
        }


        binding.emptyView.setOnClickListener { findNavController().navigate(R.id.mainFragment) }

        // Clicking the error view retries by asking the view model to load again.
        binding.errorView.setOnClickListener { viewModel.loadInvoicesProd() }
        binding.imgFilter.setOnClickListener(presentation.invoices.profile.ProfileClickListener(4, this))

        // Sends the same extras as InvoicesFragment.openNewInvoice, but always with the SaleFactor
        // state.
        binding.btnNewInvoice.setOnButtonClick {
            val intent = Intent(requireContext(), NewInvoiceActivity::class.java)
            intent.putExtra("bottomSheetState", app.model.FactorType.SaleFactor.toBottomSheetState(requireContext()))

            intent.putExtra(
                "dateF",
                DateTimeProvider().currentDate()
            )
            launcher.launch(intent)
        }

        // For empty text, searchText is cleared on the existing filter and the list reloads; if
        // the filter is null, only the reload happens. Any other text goes to searchInvoice on
        // each change.
        binding.edtSearch.doOnTextChanged { text, _, _, _ ->
            if (text.isNullOrEmpty()) {
                viewModel.filter.value?.searchText = null
                viewModel.invoiceSource?.invalidate()
            } else {
                viewModel.searchInvoice(text.toString())
            }
        }

        // The enter transition starts just before the first draw, after the list and listeners
        // above are set up.
        binding.root.doOnPreDraw { startPostponedEnterTransition() }
    }
}
