/*
 * Shows one treasury sanad. onCreate binds the layout to TreasuryArticleDetailViewModel and starts
 * loadSanadCoroutine on the IO dispatcher with the code from the intent. It then wires the add and
 * edit buttons and observes the view model's loaded flag.
 */
package com.cyridex.gheyasintegrated.presentation.treasury

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import app.backup.BackupActivity
import app.ui.callbacks.SwitchClickListener
import com.cyridex.sefaro.R
import app.ui.binding.ShimmerListBinding as TreasuryArticleDetailBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.actions.ActionClickListener2
import app.ui.actions.ActionInvoker2
import app.treasury.viewmodel.TreasuryArticleDetailViewModel
import app.treasury.viewmodel.loadSanadCoroutine

class TreasuryArticleDetailsActivity : BackupActivity() {
    lateinit var binding: TreasuryArticleDetailBinding
    val viewModel: TreasuryArticleDetailViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_treasury_article_detail_new)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        val extras = intent.extras
        if (extras != null) {
            // getLong yields 0 when the sanadCode key is absent, so a missing code still starts a
            // load, with id 0.
            val id: Long = extras.getLong("sanadCode")
            // viewModelScope keeps the load alive across rotation and cancels it when the view
            // model is cleared, and the IO dispatcher keeps the work off the main thread.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                loadSanadCoroutine(viewModel, id)
            }
        }
        binding.btnAddArticle.setOnClickListener(ActionClickListener2(15, this))
        viewModel.loaded.observe(this, ActionInvoker2(5, this))
        binding.btnEditArticle.setOnClickListener(SwitchClickListener(18, this))
    }
}
