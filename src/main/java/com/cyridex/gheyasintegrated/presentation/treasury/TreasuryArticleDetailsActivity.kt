package com.cyridex.gheyasintegrated.presentation.treasury

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import app.backup.BackupActivity
import callbacks.ClickCallback
import com.cyridex.sefaro.R
import app.ui.binding.ShimmerListBinding as TreasuryArticleDetailBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.actions.ClickActionListener
import app.ui.actions.SwitchInvokeAction
import viewmodel.TreasuryArticleDetailsViewModel

class TreasuryArticleDetailsActivity : BackupActivity() {
    private lateinit var binding: TreasuryArticleDetailBinding
    private val viewModel: TreasuryArticleDetailsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_treasury_article_detail_new)
        binding.lifecycleOwner = this
        binding.vm = viewModel
        val extras = intent.extras
        if (extras != null) {
            // getLong yields 0 when "sanadCode" is absent, so a bundle without it still triggers a
            // lookup with id 0.
            val id: Long = extras.getLong("sanadCode")
            // The result appears only through the articleDetail observer below. LiveData still
            // delivers it even if it arrives before observe is called.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.getArticleDetail(id)
            }
        }
        binding.btnAddArticle.setOnClickListener(ClickActionListener(15, this))
        viewModel.articleDetail.observe(this, SwitchInvokeAction(5, this))
        binding.btnEditArticle.setOnClickListener(ClickCallback(18, this))
    }
}
