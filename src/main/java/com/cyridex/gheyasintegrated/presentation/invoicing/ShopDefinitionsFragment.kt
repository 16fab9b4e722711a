/*
 * Lists three shop settings entries in a RecyclerView and routes each tap. A tap is mapped back to
 * its position by comparing titles. Position 0 opens a construction dialog, and positions 1 and 2
 * navigate with generated Navigation directions. The back image closes the whole host activity.
 */
package com.cyridex.gheyasintegrated.presentation.invoicing

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.invoicing.ui.InvoicingBaseFragment
import app.ui.binding.FragmentShopDefinitionsBinding
import app.ui.shop.PairItem
import app.ui.shop.PairSelector
import app.util.ConstructionDialog
import app.viewmodel.KalaCategoryViewModel
import com.cyridex.sefaro.R

class ShopDefinitionsFragment : InvoicingBaseFragment() {
    private lateinit var binding: FragmentShopDefinitionsBinding
    val viewModel: KalaCategoryViewModel by viewModels()

    /**
     * Registered in a property initializer so it exists before the fragment is created, as the
     * Activity Result API requires; its result callback does nothing.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_shop_definitions, container, false)
        // Uses the view's lifecycle rather than the fragment's, so bound LiveData stops updating
        // once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.backImage.setOnClickListener {
            requireActivity().finish()
        }

        binding.recycler.layoutManager = LinearLayoutManager(requireContext())

        // Position in this list is what the when below switches on, so reordering entries changes
        // where each tap goes.
        val items = listOf(
            PairItem(getString(R.string.discount_list),getString(R.string.discount_list_description),R.drawable.tag),
            PairItem(getString(R.string.tax_toll),getString(R.string.tax_toll_description),R.drawable.percent),
            PairItem(getString(R.string.product_categories),getString(R.string.define_show_grouping),R.drawable.tab_group))

        // Matching by title means a tap on the tax entry finds index 1 and opens the toll list; a
        // title absent from the list gives -1 and no branch runs.
        val adapter = PairSelector(items) {  itemMode->

            when (items.indexOfFirst { it.first == itemMode.first }) {
                0 -> ConstructionDialog.showConstruction(requireContext())
                1 -> findNavController().navigate(ShopDefinitionsFragmentDirections.actionShopDefinitionsFragmentToTollListFragment())
                2 -> findNavController().navigate(ShopDefinitionsFragmentDirections.actionShopDefinitionsFragmentToProductGroupFragment())
            }
        }
        binding.recycler.adapter = adapter
    }


}
