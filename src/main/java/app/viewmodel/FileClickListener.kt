/*
 * Passes the file at a fixed position in the adapter's current list to the adapter's onItemClick.
 */
package app.viewmodel

import android.view.View

class FileClickListener(
    private val adapter: DriveFilesAdapter,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        adapter.apply {
            onItemClick(currentList[position])
        }
    }
}
