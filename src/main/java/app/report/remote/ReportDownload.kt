/*
 * Turns a path string into a cold flow that runs DownloadCoroutine each time the flow is
 * collected. The file is named by the text after the last '/', so ".../a/report.pdf" gives
 * "report.pdf", and a string with no '/' is used whole. The download is typed as PDF.
 */
package app.report.remote

import android.content.Context
import app.util.DownloadCoroutine
import app.util.DownloadState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun String.coroutine(context: Context): Flow<DownloadState> = flow {
    DownloadCoroutine(this@coroutine, context, substringAfterLast('/'), "application/pdf").run { invoke() }
}
