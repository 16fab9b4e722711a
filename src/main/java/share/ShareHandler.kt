/*
 * Shares the backup file that a list event carries. The event item is cast to a CloudFile, its URI
 * is looked up through the backup activity, and a send chooser is started.
 */
package share

import android.content.Intent
import app.backup.BackupActivity
import callbacks.ItemCallback
import com.cyridex.gheyasintegrated.util.legacy_tools.CloudFile
import com.cyridex.sefaro.R

/** Sends a backup file to another app through the system share sheet. */
class ShareHandler(private val activity: BackupActivity) : ItemCallback {
    override fun onEvent(item: Any?) {
        val file = item as CloudFile
        // When no URI is found, nothing is shared and no chooser opens.
        val uri = activity.findFileUri(file.idName, false) ?: return
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "application/octet-stream"
            putExtra(Intent.EXTRA_STREAM, uri)
            // Lets the receiving app read the URI without holding its own permission on it.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_via)))
    }
}
