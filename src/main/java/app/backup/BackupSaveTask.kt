/*
 * Deferred backup write that BackupActivity keeps as pendingTask until storage permission is
 * granted, then calls writeFile with fixed encrypted-backup settings.
 */
package app.backup

import app.ui.ExportFolder as FileRoot
import app.ui.SaveMode
import com.cyridex.gheyasintegrated.presentation.settings.BackupManagement

/**
 * Writes the encrypted backup once the storage permission has been granted.
 */
class BackupSaveTask(
    owner: BackupManagement,
    private val data: ByteArray?,
    private val fileName: String?
) : Runnable {
    /**
     * This assignment compiles only because BackupManagement is a BackupActivity.
     */
    private val owner: BackupActivity = owner
    private val fileFormat = 3
    private val saveMode = SaveMode.SaveEncrypt
    private val target = FileRoot.BackUp

    override fun run() {
        owner.writeFile(data!!, fileFormat, fileName!!, saveMode, target)
    }
}
