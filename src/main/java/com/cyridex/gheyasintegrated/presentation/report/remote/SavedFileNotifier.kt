/*
 * Shows a snackbar for each saved file Uri the view model emits, with an action that passes that
 * Uri to ReportClickListener.
 */
package com.cyridex.gheyasintegrated.presentation.report.remote

import android.net.Uri
import app.report.remote.ReportClickListener
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.flow.FlowCollector

class SavedFileNotifier<T>(private val activity: RemoteReportActivity) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val file = value as Uri
        // LENGTH_INDEFINITE keeps the bar shown until it is dismissed or replaced.
        Snackbar.make(
            activity.binding.root,
            "فایل با موفقیت در پوشه دانلودها ذخیره شد", Snackbar.LENGTH_INDEFINITE
        ).setAction("مشاهده", ReportClickListener(0, activity, file))
            .show()
    }
}
