package com.cyridex.gheyasintegrated.presentation.report.remote

import kotlinx.coroutines.flow.FlowCollector

class ReportListUpdater<T>(private val activity: RemoteReportActivity) : FlowCollector<T> {
    override suspend fun emit(value: T) {
       // All groups are merged into one list and re-sorted, so the map's key order doesn't matter.
       val list= (value as Map<Int,List<RemoteReportDisplay>>).flatMap { it.value }
           .sortedWith(SortComparator(0))
        activity.adapter.submitList(list)
    }

}
