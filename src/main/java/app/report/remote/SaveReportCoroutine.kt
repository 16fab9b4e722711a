package app.report.remote

import app.report.remote.RemoteReportActivityViewModel as RemoteReportViewModel

import android.content.Context
import app.util.DownloadState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

/**
 * Runs the export for one report and streams its download into viewModel.stateFlow, a map keyed by
 * report, so each row updates on its own.
 */
class SaveReportCoroutine(
     private val viewModel: RemoteReportViewModel,
     private val report: Report,
     private val context: Context
) {
    suspend operator fun invoke(){
        val result = viewModel.repo.exportReport(
            report = report,
            date = viewModel.filterFrom,
            date1 = viewModel.filterTo,
            filter1 = viewModel.firstCombo?.code,
            filter2 = viewModel.secondCombo?.code,
            filter3 = viewModel.thirdCombo?.code
        )
        // Handle Download separately
        result.getOrNull()?.let { url ->
            url.coroutine(context = context).flowOn(Dispatchers.IO).collect { state ->
                // Update this report's download state on the main thread
                withContext(Dispatchers.Main) {
                    // Read fresh for every emission so each update builds on the latest state; a
                    // report with no entry starts from the defaults.
                    val current = viewModel.stateFlow.value[report] ?: ReportDownloadState(report)
                    when (state) {
                        is DownloadState.Progress -> {
                            // Assigning a new map, rather than changing the old one, makes the
                            // StateFlow emit, because it only emits when the value differs.
                            // Entries for other reports are kept.
                            viewModel. stateFlow.value =
                                viewModel.stateFlow.value + (report to current.copy(progress = state.percent, isIndeterminate = false))
                        }

                        is DownloadState.Completed -> {
                            viewModel.stateFlow.value =
                                viewModel.stateFlow.value + (report to current.copy(
                                    isDownloading = false,
                                    isIndeterminate = false,
                                    isCompleted = true
                                ))
                            // Sent only after the completed state is stored, so the row shows done
                            // before the file is handed on.
                            viewModel.events.emit(state.uri)

                        }

                        is DownloadState.Failed -> {
                            viewModel.stateFlow.value =
                                viewModel.stateFlow.value + (report to current.copy(
                                    error = "Download Failed",
                                    isDownloading = false,
                                    isIndeterminate = false
                                ))
                        }
                    }
                }
            }
        }

        // If the export fails, no download runs. The flags are cleared so the row stops spinning
        // and accepts clicks again.
        if (result.exceptionOrNull() != null) {
            withContext(Dispatchers.Main) {
                viewModel.updateState(report) { it.copy(isDownloading = false, isIndeterminate = false) }
            }
        }
    }
}
