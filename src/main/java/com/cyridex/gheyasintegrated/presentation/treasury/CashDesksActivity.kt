/*
 * Lists cash desks in a RecyclerView fed by the view model's cashDesks LiveData. The add, back and
 * toolbar listeners are each built from a numeric code and this activity. The list is reloaded in
 * onResume, so it refreshes on first display and on every return to the screen.
 */
package com.cyridex.gheyasintegrated.presentation.treasury

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.backup.BackupActivity
import app.treasury.ui.CashDeskListAdapter
import app.treasury.viewmodel.CashDesksViewModel
import app.ui.actions.ActionInvoker2 as CashDesksActionFunction
import app.ui.actions.ActionHandler
import app.ui.actions.ClickDispatcher2
import app.ui.actions.ActionClickListener2
import app.ui.binding.FabListBinding as CashDesksBinding
import app.ui.callbacks.ActionHandler2
import app.ui.toolbar.ToolbarButtonAction
import com.cyridex.sefaro.R

class CashDesksActivity : BackupActivity() {

    lateinit var binding: CashDesksBinding
    val viewModel: CashDesksViewModel by viewModels()
    /**
     * The adapter is built as a property initializer, before onCreate runs, and is attached to the
     * RecyclerView inside onCreate.
     */
    val adapter = CashDeskListAdapter(ActionHandler2(10, this), ActionHandler(9, this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cash_desks)
        binding.setLifecycleOwner(this)
        // Inside run, this is the view model, which is why each listener and the observer pass
        // this@CashDesksActivity explicitly.
        viewModel.run {
            val addListener = ActionClickListener2(14, this@CashDesksActivity)
            binding.addButton.setOnClickListener(addListener)
            val backListener = ClickDispatcher2(17, this@CashDesksActivity)
            binding.backButton.setOnClickListener(backListener)
            val manager = LinearLayoutManager(this@CashDesksActivity)
            binding.recyclerView.layoutManager = manager
            binding.recyclerView.adapter = adapter
            cashDesks.observe(
                this@CashDesksActivity, CashDesksActionFunction(
                    3, this@CashDesksActivity
                )
            )
        }

        val toolbarListener = ToolbarButtonAction(4, this@CashDesksActivity)
        binding.toolbar.setOnButtonClick(toolbarListener)
    }

    override fun onResume() {
        super.onResume()
        // This is called directly on the main thread, unlike the bank list, which is loaded on
        // Dispatchers.IO.
        viewModel.loadCashDesks()
    }
}
