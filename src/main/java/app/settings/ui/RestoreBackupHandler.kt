package app.settings.ui

import android.content.Context
import com.cyridex.gheyasintegrated.presentation.settings.BackupManagement

/**
 * Waits for the backup file picked for restore; once confirmed, the backup screen restores from it.
 */
class RestoreBackupHandler(val presenter: BackupManagement) {
    val context: Context
        get() = presenter
}
