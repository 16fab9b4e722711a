package app.ui.callbacks

import com.cyridex.gheyasintegrated.presentation.GoogleDriveActivity
import com.google.android.material.snackbar.Snackbar
import androidx.appcompat.app.AlertDialog

/**
 * Closes the progress dialog and shows the error of a failed Google Drive operation.
 */
class DriveErrorHandler(
    val dialog: AlertDialog,
    val activity: GoogleDriveActivity
) : Function1<Exception, Unit> {
    override fun invoke(p1: Exception) {
        // The dialog is closed first; a null exception message shows up as the text null.
        dialog.dismiss()
        Snackbar.make(activity.binding.root, "خطا: " + p1.message, Snackbar.LENGTH_LONG).show()
        p1.printStackTrace()
    }
}
