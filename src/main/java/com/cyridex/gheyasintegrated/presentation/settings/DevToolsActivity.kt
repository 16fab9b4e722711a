package com.cyridex.gheyasintegrated.presentation.settings

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.backup.BackupActivity
import com.cyridex.sefaro.R
import app.ui.binding.SummaryBinding as ActivityDevToolsBinding
import settings.viewmodel.PrefViewModel

class DevToolsActivity : BackupActivity() {

    val viewModel by viewModels<PrefViewModel>()

    lateinit var binding: ActivityDevToolsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dev_tools)
        // Without a lifecycle owner, LiveData bound in the layout would not push later changes to
        // the views.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        binding.subtitleText.apply {
            setOnClickListener {
            }
        }


        binding.dateText.setOnClickListener {
        }

        binding.titleText.setOnClickListener {
        }
        binding.priceText.setOnClickListener {
        }

        binding.totalText.setOnClickListener {
        }

    }
}
