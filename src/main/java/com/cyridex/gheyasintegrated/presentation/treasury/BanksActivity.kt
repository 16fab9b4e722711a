/*
 * Lists bank accounts in a RecyclerView. The shared list layout gets a title, button text and
 * empty-list text, and the adapter is built with three handlers tied to this activity. Each
 * emission of the view model's banks LiveData goes to an observer bound to this activity. The list
 * is loaded in onResume rather than onCreate, so it is fetched on first display and fetched again
 * whenever the screen returns to the foreground.
 */
package com.cyridex.gheyasintegrated.presentation.treasury

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.backup.BackupActivity
import app.treasury.ui.BankListAdapter
import app.treasury.ui.ResultViewModel
import app.treasury.viewmodel.BanksViewModel
import app.ui.actions.ActionHandler
import app.ui.actions.CallbackHandler
import app.ui.actions.CaseActionFunction
import app.ui.actions.PosAddClickListener
import app.ui.actions.PosSaveClickListener
import app.ui.binding.ResultListBinding as PropertyListBinding
import app.ui.callbacks.ActionHandler2
import app.ui.callbacks.DeferredActionFunction
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.cyridex.sefaro.R

class BanksActivity : BackupActivity() {

    lateinit var binding: PropertyListBinding
    lateinit var adapter: BankListAdapter
    val viewModel: BanksViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_property_list)
        binding.setLifecycleOwner(this)
        binding.setViewModel(ResultViewModel(title = "حساب های بانکی", fabText = "بانک جدید", emptyText = "بانک"))

        val manager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = manager
        adapter = BankListAdapter(
            ActionHandler2(9, this),
            ActionHandler(8, this),
            CallbackHandler(6, this)
        )
        binding.recyclerView.adapter = adapter
        // With this activity as lifecycle owner, updates arrive only while the activity is at
        // least started, and the observer is removed when the activity is destroyed.
        viewModel.banks.observe(
            this, CaseActionFunction(
                7, this
            )
        )
        val toolbarListener = DeferredActionFunction(this, 1)
        binding.toolbar.setOnButtonClick(toolbarListener)
        val addListener = PosSaveClickListener(14, this)
        binding.addButton.setOnClickListener(addListener)
        val backListener = PosAddClickListener(14, this)
        binding.backButton.setOnClickListener(backListener)
    }

    override fun onResume() {
        super.onResume()
        val value = viewModel
        // Reload the bank list in the view model's scope
        value.viewModelScope.launch(Dispatchers.IO) { value.getBanks() }
    }

}
