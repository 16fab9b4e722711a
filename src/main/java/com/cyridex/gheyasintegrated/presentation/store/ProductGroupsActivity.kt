/*
 * Lists product groups in a RecyclerView, with search, a back button and a floating button, and
 * reloads the groups through the view model at the end of onCreate. Row actions, the groups
 * observer and the click handlers are listener objects, each built from a fixed number and this
 * activity.
 */
package com.cyridex.gheyasintegrated.presentation.store

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.backup.BackupActivity
import app.store.viewmodel.ProductGroupsViewModel
import app.ui.actions.ActionCallback
import app.ui.actions.ClickActionListener2
import app.ui.actions.DispatchCallback
import app.ui.actions.IndexedClickListener
import app.ui.actions.PosFieldClickListener
import app.ui.binding.ActivityProductGroupsBinding
import app.ui.callbacks.ClickHandler
import app.ui.callbacks.DispatchingClickListener
import app.ui.callbacks.ResultCallback
import com.cyridex.sefaro.R
import store.ui.KalaGroupAdapter

class ProductGroupsActivity : BackupActivity() {
    lateinit var binding: ActivityProductGroupsBinding
    lateinit var adapter: KalaGroupAdapter

    /**
     * Exposed as a Lazy so other code can reach the same instance that the viewModel property
     * delegates to.
     */
    val viewModelLazy = viewModels<ProductGroupsViewModel>()
    val viewModel: ProductGroupsViewModel by viewModelLazy

    /**
     * Registered during construction, which the activity result API allows because it comes before
     * onStart.
     */
    val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { ResultCallback(7, this).onActivityResult(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_product_groups)
        // Lets the layout's bindings observe LiveData with this activity's lifecycle.
        binding.lifecycleOwner = this

        val deleteCallback = DispatchCallback(7, this)
        adapter = KalaGroupAdapter(ActionCallback(9, this)) { deleteCallback.invoke(it) }
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = adapter

        val groupsListener = PosFieldClickListener(11, this)
        viewModel.groups.observe(this) { groupsListener.invoke(it) }

        binding.imgBack.setOnClickListener(IndexedClickListener(11, this))
        binding.imgSearch.setOnClickListener(DispatchingClickListener(15, this))
        binding.laySearch.setEndIconOnClickListener(ClickActionListener2(15, this))
        // Each edit refilters the groups already loaded; no new load is started.
        binding.edtSearch.doAfterTextChanged { loadGroups() }
        binding.floatBtn.setOnClickListener(ClickHandler(10, this))

        viewModel.refresh()
    }

    /**
     * Shows the loaded groups whose name contains the search text.
     */
    fun loadGroups() {
        // A null text reads as empty, which matches every named group.
        val text = binding.edtSearch.text?.toString().orEmpty()
        // When no groups are loaded yet, null is submitted and the list shows empty. The match is
        // case-sensitive, so "cup" finds "teacup" but not "Cup".
        adapter.submitList(viewModel.groups.value?.filter { it.name?.contains(text) ?: false })
    }
}
