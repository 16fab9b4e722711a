package com.cyridex.gheyasintegrated.presentation.store

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.backup.BackupActivity
import app.ui.binding.StoreFilterBinding
import com.cyridex.sefaro.R
import app.store.viewmodel.StoreFilterViewModel
import app.ui.actions.ClickDispatcher
import app.ui.actions.ClickDispatcher2
import app.ui.actions.DialogCallbacks
import app.ui.callbacks.MultiCaseHandler
import presentation.invoices.profile.ProfileClickListener
import store.ui.StoreFilter

class StoreFilterActivity : BackupActivity() {
    lateinit var binding: StoreFilterBinding
    val viewModel: StoreFilterViewModel by viewModels()
    lateinit var badgeDrawable: com.google.android.material.badge.BadgeDrawable

    val launcher = registerForActivityResult(
        androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()
    ) { result ->
        DialogCallbacks(1, this).onActivityResult(result)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_store_filter)
        binding.lifecycleOwner = this
        // The "filter" extra must be present and be a StoreFilter, otherwise this cast throws
        // before the screen is built.
        viewModel.filter.value = intent.getSerializableExtra("filter") as StoreFilter
        binding.back.setOnClickListener { onBackPressed() }
        badgeDrawable = com.google.android.material.badge.BadgeDrawable.create(this)
        // Registered after the filter is set, so the first emission already carries the incoming
        // filter.
        viewModel.filter.observe(this) {
            // An empty item list means no item restriction, so a fixed label is shown instead of
            // an empty string.
            MultiCaseHandler(11, this).invoke(it)
        }
        binding.groups.setOnClickListener {
            ClickDispatcher(ClickDispatcher.ACTION_STORE_FILTER_PICK_CATEGORIES, this).onClick(it)
        }
        binding.thirdButton.setOnClickListener {
            ProfileClickListener(15, this).onClick(it)
        }
        binding.clear.setOnClickListener {
            ClickDispatcher2(15, this).onClick(it)
        }
    }

    override fun onEnterAnimationComplete() {
        super<BackupActivity>.onEnterAnimationComplete()
        // re-emit the current filter so observers refresh after the enter animation
        viewModel.filter.value = viewModel.filter.value
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
