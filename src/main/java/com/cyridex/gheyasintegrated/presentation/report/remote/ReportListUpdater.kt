/*
 * Collector that turns each emitted map from reports to download states into a sorted list of the
 * states.
 */
package com.cyridex.gheyasintegrated.presentation.report.remote

import app.report.RemoteReport
import app.report.remote.ReportDownloadState
import app.report.remote.SortComparator
import kotlinx.coroutines.flow.FlowCollector

class ReportListUpdater<T>(private val activity: RemoteReportActivity) : FlowCollector<T> {
    override suspend fun emit(value: T) {
       // The cast throws if the flow emits anything but a Map, and the report keys are dropped.
       val list= (value as Map<RemoteReport,ReportDownloadState>).map { it.value }
           .sortedWith(SortComparator(0))
        activity.adapter.submitList(list)
    }

}
