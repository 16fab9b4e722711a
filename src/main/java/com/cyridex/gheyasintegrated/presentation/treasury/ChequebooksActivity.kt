/*
 * Lists chequebooks in a RecyclerView whose adapter is built from the view model's bll plus two
 * callbacks with ids 7 and 8. An observer on the chequebooks LiveData receives each update, and
 * the header, save and add buttons each get their own listener. Every time the screen resumes,
 * UpdateChequebooksTask runs against the view model on an IO coroutine.
 */
package com.cyridex.gheyasintegrated.presentation.treasury

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.backup.BackupActivity
import app.ui.binding.ResultListBinding as PropertyListBinding
import app.ui.actions.CallbackHandler
import app.ui.actions.CaseActionFunction
import app.ui.actions.PosAddClickListener
import app.ui.actions.PosFieldClickListener
import app.ui.actions.PosSaveClickListener
import app.character.viewmodel.ActionRunner
import app.treasury.ui.ChequebookAdapter
import app.treasury.ui.ResultViewModel
import app.treasury.viewmodel.UpdateChequebooksTask
import app.treasury.viewmodel.ChequebookViewModel
import com.cyridex.sefaro.R

/**
 * Shows chequebooks
 */
class ChequebooksActivity : BackupActivity() {
    val viewModel: ChequebookViewModel by viewModels()

    lateinit var binding: PropertyListBinding
    lateinit var adapter: ChequebookAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_property_list)
        binding.lifecycleOwner = this
        // The three labels are literal strings given directly to a new ResultViewModel, which is
        // separate from the ChequebookViewModel field.
        binding.setViewModel(ResultViewModel("دسته چک ها",  "دسته چک جدید",  "دسته چک"))
        adapter =
            ChequebookAdapter(
                viewModel.bll,
                CallbackHandler(
                    7,
                    this
                ),
                CaseActionFunction(8, this)
            )
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = adapter

        // With this activity as owner, PosFieldClickListener receives values only while the
        // activity is at least started, and the observer is removed when the activity is
        // destroyed.
        viewModel.chequebooks.observe(
            this,
            Observer(
                PosFieldClickListener(
                    12,
                    this
                )
            )
        )

        binding.saveButton.setOnClickListener(
            PosAddClickListener(
                15,
                this
            )
        )
        binding.addButton.setOnClickListener(
            PosSaveClickListener(
                16,
                this
            )
        )
        binding.headerView.setOnButtonClick(
            ActionRunner(
                3,
                this
            )
        )
    }

    override fun onResume() {
        super.onResume()
        // Running in onResume repeats the task each time the screen comes to the foreground. That
        // covers the first show and every return from another activity started from here.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            UpdateChequebooksTask(viewModel)()
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
