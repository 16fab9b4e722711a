/*
 * Shows store search results from StoreSearchViewModel. pagedResults feed StoreSearchAdapter, a
 * tapped row goes into item, and filterState sets the filter icon. The filter button sends
 * filterState to StoreFilterActivity through filterLauncher. An image picked from the gallery goes
 * through CropImageActivity, and the "barcode" string it returns is written into scanned. Share
 * turns the selected item, the filter and the first results page into HTML for a chooser. binding
 * is built in onCreateView and first used in onViewCreated, which relies on that order.
 */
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
import store.ui.SearchTextWatcher
import com.cyridex.gheyasintegrated.presentation.invoicing.setOnButtonClick
import presentation.invoices.profile.ProfileClickListener
import app.ui.actions.CallbackRouter

class StoreSearchFragment : SearchBaseFragment() {
    lateinit var binding: SearchBindingBase
    val viewModel: StoreSearchViewModel by viewModels()
    lateinit var filterBadge: com.google.android.material.badge.BadgeDrawable
    lateinit var adapter: StoreSearchAdapter

    val cameraLauncher = registerForActivityResult(
        androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A RESULT_OK without result data throws here, and a missing "barcode" extra sets scanned
            // to null.
            viewModel.scanned.value = result.data!!.getStringExtra("barcode")
        }
    }

    /**
     * The whole gallery result intent is passed under "data" to CropImageActivity. That activity's
     * result is then read by cameraLauncher, so a cropped image ends up as the scanned string.
     */
    val galleryLauncher = registerForActivityResult(
        androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = Intent(requireContext(), CropImageActivity::class.java).apply {
                putExtra("data", result.data)
            }
            cameraLauncher.launch(intent)
        }
    }

    val filterLauncher = registerForActivityResult(
        androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), CallbackRouter(2, this)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_search_store,
            container,
            false
        )
        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            // The qualified this is needed because inside apply a bare viewModel would refer to
            // the binding's own property.
            viewModel = this@StoreSearchFragment.viewModel
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.getAdapter()?.invalidate()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.scan.setOnClickListener(ProfileClickListener(16, this))
        filterBadge = com.google.android.material.badge.BadgeDrawable.create(requireContext())
        // The tapped record is stored in viewModel.item, and the share handler later reads it as
        // item.value!!.first.
        adapter = StoreSearchAdapter { record ->
            viewModel.item.value = record
        }
        val layoutManager = LinearLayoutManager(requireContext())
        binding.list.layoutManager = layoutManager
        binding.list.adapter = adapter

        viewModel.pagedResults.observe(viewLifecycleOwner) {
            adapter.update(it)
        }
        adapter.x {
            binding.list.scrollToPosition(0)
        }

        viewModel.filterState.observe(viewLifecycleOwner) {
            // A filter counts as active when it has items or a date selection; only that case
            // shows the alternate icon and forces the button visible.
            if (it.items.isNotEmpty() || it.selection != null) {
                binding.filter.visibility = View.VISIBLE
                binding.filter.setImageDrawable(
                    resources.getDrawable(R.drawable.ic_filter_alt, requireContext().theme)
                )
            } else {
                binding.filter.setImageDrawable(getResources().getDrawable(R.drawable.ic_filter))
            }
        }
        adapter.x {
            binding.share.isEnabled = adapter.itemCount > 0
        }
        binding.share.setOnClickListener {
            // This needs a selected Item, a filterState and a non-null first page, or a !! or the
            // cast throws. The name's chained replace calls swap fixed character sequences before
            // the name is put in bold.
            val text =
                "<b>" + (viewModel.item.value!!.first as StoreSearchViewModel.ItemInOut.Item).i.name.replace(
                    "Ùˆ",
                    "و"
                ).replace(
                    "Ø§",
                    "ا"
                ).replace("ÙŠ", "ی").replace("Ù‰", "ی") + "</b><br/><small>" + viewModel.filterState.value!!
                    .getSelectionString() + "</small><br/>" + (if (viewModel.filterState.value!!.items.isNotEmpty()) viewModel.filterState.value!!.items.joinToString(
                    ", "
                ) { it.name } else "تمامی أصناف") + "<br/><table>" + (viewModel.pagedResults.value!!
                    .first()!!
                    .joinToString("<br/>") {
                        ((if (!it.filteredOut) "<tr><td>" else "<tr style=\"color:gray;\"><td>") + (it.date) + "</td><td>" + "&nbsp;".repeat(
                            it.memo.length.coerceAtMost(15) / 2
                        ) + (if (it.memo.length > 15) it.memo.take(15) + "..." else it.memo)) + "</td><td>&nbsp;&nbsp;" + (it.amount) + "</td><td>&nbsp;&nbsp;" + (it.total.toString()) + "</td></tr>"
                    }) + "</table>"
            // Html.fromHtml turns the markup into styled text that is sent as EXTRA_TEXT typed
            // text/html, and the chooser has no title.
            requireContext().startActivity(
                Intent.createChooser(
                    Intent(
                        Intent.ACTION_SEND
                    ).putExtra(Intent.EXTRA_TEXT, Html.fromHtml(text)).setType("text/html"), null
                )
            )
        }
        binding.search.addTextChangedListener(SearchTextWatcher(this))
        binding.filter.setOnClickListener {
            val intent = Intent(requireContext(), StoreFilterActivity::class.java)
            // This passes the "filter" extra that StoreFilterActivity casts on create, so
            // filterState should not be null here.
            intent.putExtra("filter", viewModel.filterState.value)
            filterLauncher.launch(intent)
        }
        binding.actions.setOnButtonClick {
            // Any image type can be picked here; the result goes to galleryLauncher and from there
            // to cropping.
            galleryLauncher.launch(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"))
        }
    }
}
