package app.report.remote

import app.report.RemoteReport as Report

// Holds a report's download state for the UI
data class ReportDownloadState(
    val report: Report,
    val progress: Int = 0,
    val isDownloading: Boolean = false,
    val isIndeterminate:Boolean=false,
    val isCompleted:Boolean=false,
    val error: String? = null
)
