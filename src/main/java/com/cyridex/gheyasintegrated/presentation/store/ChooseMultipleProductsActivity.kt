/*
 * Lets the user pick several products from a paged list and confirm the choice. Codes passed in
 * through the "selected" extra seed viewModel.keywords, which the adapter gets and the checkbox
 * callback edits, so the two share one selection list. The extras must be read before the adapter
 * is built, or the adapter would get the earlier list. Confirm hands the view to
 * ClickActionListener, while back and cancel just close the screen.
 */
package com.cyridex.gheyasintegrated.presentation.store

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.backup.BackupActivity
import app.ui.binding.ActivityChooseMultipleProductsBinding
import com.cyridex.sefaro.R
import store.ui.MultiSelectProductAdapter
import app.ui.actions.ClickActionListener
import app.store.viewmodel.ProductListViewModel

class ChooseMultipleProductsActivity : BackupActivity() {
    val viewModel: ProductListViewModel by viewModels()
    private lateinit var binding: ActivityChooseMultipleProductsBinding
    lateinit var adapter: MultiSelectProductAdapter

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_choose_multiple_products)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this@ChooseMultipleProductsActivity

        // Ids passed in by the caller start out as already selected
        intent.extras?.let {
            // Codes arrive as longs but are kept as strings, as the callback adds and removes them.
            it.getLongArray("selected")?.let { cs ->
                viewModel.keywords = cs.map { it.toString() }.toMutableList()
            }
        }

        // Checking a row adds the code's string form and unchecking removes its first match, so
        // code 42 goes in and out as "42", which matches the seeded strings.
        adapter = MultiSelectProductAdapter(viewModel.keywords) { kala, isChecked ->
            if (isChecked)
                viewModel.keywords.add(kala.code.toString())
            else
                viewModel.keywords.remove(kala.code.toString())
        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        // Each new paging snapshot goes to the adapter with the activity lifecycle, so it replaces
        // the one shown before.
        viewModel.pagingData.observe(this) {
            adapter.submitData(lifecycle, it)
        }

        binding.btnConfirm.setOnClickListener {
            ClickActionListener(11, this).onClick(it)
        }
        binding.btnBack.setOnClickListener {
            finish()
        }
        binding.btnCancel.setOnClickListener {
            finish()
        }
    }
}
