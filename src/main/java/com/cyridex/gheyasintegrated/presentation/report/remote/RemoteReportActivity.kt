package com.cyridex.gheyasintegrated.presentation.report.remote

import app.report.remote.RemoteReportActivityViewModel as RemoteReportViewModel

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.backup.BackupActivity
import app.report.remote.RemoteReportViewModel
import app.report.remote.ReportListAdapter
import app.ui.actions.SwitchInvokeAction
import app.ui.binding.RecyclerBinding
import com.cyridex.sefaro.R
import kotlinx.coroutines.launch

class RemoteReportActivity : BackupActivity() {


    companion object {
        val DEFAULT_VALUE = 0
    }

    lateinit var binding: RecyclerBinding
    lateinit var adapter: ReportListAdapter

    val viewModel by viewModels<RemoteReportViewModel>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_remote_report)

        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recycler.layoutManager = layoutManager

        val reportInteractAction = SwitchInvokeAction(5, this)
        // The adapter must be set before the collectors start, because ReportListUpdater reads it
        // and an unset lateinit throws.
        adapter = ReportListAdapter(reportInteractAction)
        binding.recycler.adapter = adapter
        // Without an item animator, list updates apply without change animations.
        binding.recycler.itemAnimator = null

        // Each collect suspends until its flow ends, so each flow gets its own coroutine; both
        // stop when the activity is destroyed.
        lifecycleScope.launch {
            viewModel.readOnlyState.collect(ReportListUpdater(this@RemoteReportActivity))
        }
        lifecycleScope.launch {
            viewModel.eventFlow.collect(SavedFileNotifier(this@RemoteReportActivity))
        }
    }


}
