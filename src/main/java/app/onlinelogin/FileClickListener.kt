package app.onlinelogin

import android.view.View
import app.ui.FileListAdapter

/**
 * Handles a click on a backup file row; kind 2 hands the file to the list's click callback.
 */
class FileClickListener(val kind: Int, val adapter: Any, val item: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            2 -> (adapter as FileListAdapter).clickListener.onEvent(item)
        }
    }
}
