/*
 * Handles a click in one of two ways, chosen by kind. Kind 0 opens a PDF Uri in an external
 * viewer; any other kind passes a Tax to the target's edit callback. The target and payload are
 * cast to the types each kind expects, so a mismatch throws ClassCastException when the click
 * happens.
 */
package app.report.remote

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import app.ui.shop.TaxListConsumer
import com.cyridex.gheyasintegrated.data.source.local.db.model.Tax
import com.cyridex.gheyasintegrated.presentation.report.remote.RemoteReportActivity

class ReportClickListener(val kind: Int, val target: Any?, val payload: Any?) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            // Opens the PDF in an external viewer.
            0 -> {
                val activity = target as RemoteReportActivity
                val pdfUri = payload as Uri
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    setDataAndType(pdfUri, "application/pdf")
                    // The read grant lets the receiving viewer open a content Uri that this app
                    // owns.
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                // If no installed app can handle the intent, the call throws. A short toast is
                // shown instead of crashing.
                try {
                    activity.startActivity(intent)
                } catch (e: Exception) {
                    Toast.makeText(activity, "برنامه\u200cای برای نمایش PDF یافت نشد", Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
                // Every kind other than 0 takes this branch.
                val consumer = target as TaxListConsumer
                val it = payload as Tax
                consumer.onEditClick.invoke(it)
            }
        }
    }
}
