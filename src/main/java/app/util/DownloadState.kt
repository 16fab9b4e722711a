/*
 * Models a download's progress as a percentage, its completion with the saved Uri, or its failure
 * with the cause.
 */
package app.util

import android.net.Uri

sealed class DownloadState {
    data class Progress(val percent: Int) : DownloadState()
    data class Completed(val uri: Uri) : DownloadState()
    data class Failed(val throwable: Throwable) : DownloadState()
}
