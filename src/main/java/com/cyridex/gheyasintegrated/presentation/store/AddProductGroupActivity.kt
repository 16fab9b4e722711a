/*
 * Runs the screen for creating or editing a product group, bound to AddProductGroupViewModel
 * through data binding. A nonzero "code" extra makes the view model load that group on the IO
 * dispatcher before the user works with it. Two result launchers open the category picker and the
 * multiple-product picker, and both pass the returned long arrays to viewModel.populateData. The
 * products LiveData feeds KalaAdapter, whose remove callback goes back to the view model. The
 * screen closes with RESULT_OK once uiState turns false.
 */
package com.cyridex.gheyasintegrated.presentation.store

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyridex.sefaro.R
import app.ui.binding.ShopFormBaseBinding
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.backup.BackupActivity
import store.ui.KalaAdapter
import app.ui.actions.PosSaveClickListener
import app.ui.actions.PosAddClickListener
import app.store.viewmodel.AddProductGroupViewModel

class AddProductGroupActivity : BackupActivity() {

    companion object {
        /**
         * Default for a missing "code" extra, so a code of 0 and no code at all are both treated
         * as a new group.
         */
        private const val NOT_SET: Int = 0
    }

    lateinit var binding: ShopFormBaseBinding
    val viewModel: AddProductGroupViewModel by viewModels()
    lateinit var adapter: KalaAdapter

    /**
     * Reads the "selectedCategories" array that ChooseCategoriesActivity returns on confirm; a
     * result without data or without that array leaves the view model unchanged.
     */
    val resultLauncher = registerForActivityResult(StartActivityForResult()) {
        val intent = it?.data
        if (intent != null) {
            val data = intent.getLongArrayExtra("selectedCategories")
            if (data != null)
                viewModel.populateData(data)
        }
    }

    val chooseProductsLauncher = registerForActivityResult(StartActivityForResult()) {
        // Uses the "selected" key, unlike the category result, and does nothing when either the
        // data or the array is missing.
        it.data?.getLongArrayExtra("selected")?.let { codes -> viewModel.populateData(codes) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_product_group)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this


        binding.buttonCategory.setOnClickListener {
            resultLauncher.launch(Intent(this, ChooseCategoriesActivity::class.java))
        }

        // For example, a start without "code" gives 0 and skips loading, while code 5 loads group
        // 5 off the main thread.
        val code = intent.getLongExtra("code", NOT_SET.toLong())

        if (code != NOT_SET.toLong()) {
            // Load the existing product group in the background
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.loadData(code)
            }

        }

        // Removal is routed through the view model, and the shortened list comes back to the
        // adapter through the products observer below.
        adapter = KalaAdapter(viewModel::removeProduct)
        binding.rvProducts.adapter = adapter
        binding.rvProducts.layoutManager = LinearLayoutManager(this)

        viewModel.products.observe(this) {
            adapter.submitList(it)
        }

        binding.buttonAddProduct.setOnClickListener {
            chooseProductsLauncher.launch(Intent(this, ChooseMultipleProductsActivity::class.java))
        }

        binding.buttonSelectProducts.setOnClickListener {
            PosAddClickListener(12, this).onClick(it)
        }
        binding.buttonSave.setOnClickListener {
            PosSaveClickListener(10, this).onClick(it)
        }

        // Only a false value finishes the screen, with an empty result intent; true values are
        // ignored.
        viewModel.uiState.observe(this) {
            if (!it) {
                val intent = Intent()
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }

    }

}
