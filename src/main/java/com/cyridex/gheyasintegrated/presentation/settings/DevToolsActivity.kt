/*
 * Shows the activity_dev_tools layout bound to a PrefViewModel and routes clicks on five text
 * views to separate listener classes. Each listener is built from an integer code and this
 * activity on every click.
 */
package com.cyridex.gheyasintegrated.presentation.settings

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.backup.BackupActivity
import com.cyridex.sefaro.R
import app.ui.binding.SummaryBinding as ActivityDevToolsBinding
import settings.viewmodel.PrefViewModel
import app.ui.actions.ClickActionListener2
import app.ui.actions.PosAddClickListener
import app.ui.actions.PosSaveClickListener
import app.ui.callbacks.DispatchingClickListener
import presentation.invoices.profile.ViewClickListener

class DevToolsActivity : BackupActivity() {

    /**
     * The viewModels delegate creates the model lazily on first access and keeps it scoped to this
     * activity across configuration changes.
     */
    val viewModel by viewModels<PrefViewModel>()

    lateinit var binding: ActivityDevToolsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dev_tools)
        // Setting the lifecycle owner lets LiveData expressions in the layout observe and refresh
        // automatically.
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)

        binding.subtitleText.apply {
            setOnClickListener {
                // this@DevToolsActivity is required because a bare this inside apply would refer
                // to the subtitle view.
                ViewClickListener(5, this@DevToolsActivity).onClick(it)
            }
        }


        binding.dateText.setOnClickListener {
            PosSaveClickListener(7, this).onClick(it)
        }

        binding.titleText.setOnClickListener {
            PosAddClickListener(9, this).onClick(it)
        }
        binding.priceText.setOnClickListener {
            DispatchingClickListener(11, this).onClick(it)
        }

        binding.totalText.setOnClickListener {
            ClickActionListener2(10, this).onClick(it)
        }

    }
}
