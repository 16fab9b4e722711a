/*
 * Checks local backup and restore through the BackupManagement and BackUp screens, and backup and
 * restore through GoogleDriveActivity into a temporary directory. makeBackup clicks create, builds
 * BackUp from the intent the screen started for a result, confirms a name and passes the result
 * back by hand. The two activities are built separately, so nothing delivers that result
 * otherwise. restoreRow lays out the list, taps a row, confirms the dialog and polls for the
 * following dialog state. Each test starts from a fresh DatabaseHelper and a newly registered fake
 * media provider.
 */
package com.cyridex.gheyasintegrated.presentation.settings

import android.app.Activity
import android.content.DialogInterface
import android.accounts.Account
import android.os.Looper
import android.widget.EditText
import com.cyridex.gheyasintegrated.presentation.GoogleDriveActivity
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.backup.BackupActivity
import app.database.DatabaseHelper
import app.ui.ExportFolder
import com.cyridex.gheyasintegrated.CyridexShopApplication
import com.cyridex.gheyasintegrated.data.source.local.db.model.Factor
import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH
import com.cyridex.gheyasintegrated.presentation.invoicing.InvoicingTestKit
import app.model.FactorType
import com.cyridex.sefaro.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Local backup and restore: an encrypted copy of the database in the shared Documents folder. */
@RunWith(RobolectricTestRunner::class)
class BackupTest {
    @Before fun reset() {
        DatabaseHelper.instance = null
        Robolectric.setupContentProvider(FakeMediaStore::class.java, "media")
    }

    private val app get() = ApplicationProvider.getApplicationContext<CyridexShopApplication>()
    /**
     * Reads the names of all TarafH rows from whatever database DatabaseHelper currently holds, so
     * after a restore it reflects the restored data.
     */
    private fun parties() = DatabaseHelper.getInstance(app).selectList(TarafH::class.java, null, "", null).map { it.name }
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun makeBackup(screen: BackupManagement, name: String) {
        screen.findViewById<View>(R.id.create_backup_button).performClick()
        val ask = shadowOf(screen).nextStartedActivityForResult
        val backUp = Robolectric.buildActivity(BackUp::class.java, ask.intent).setup().get()
        backUp.binding.nameEditText.setText(name)
        backUp.binding.confirmButton.performClick()
        // The result is passed with the same intent the screen started, together with the code and
        // data that BackUp set on finishing.
        shadowOf(screen).receiveResult(ask.intent, shadowOf(backUp).resultCode, shadowOf(backUp).resultIntent)
        idle()
    }

    private fun restoreRow(screen: BackupManagement, row: Int) {
        val list = screen.findViewById<RecyclerView>(R.id.backup_list)
        // Measured and laid out by hand because the list has no window; otherwise no view holder
        // exists to click.
        list.measure(0, 0); list.layout(0, 0, 1080, 2000)
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Up to 100 rounds of 50 ms: the method returns once the latest dialog is showing with its
        // negative button not visible. If the rounds run out, it returns without failing, and the
        // later assert reports the problem.
        repeat(100) { if (ShadowDialog.getLatestDialog()?.isShowing == true && (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).visibility != View.VISIBLE) return; Thread.sleep(50); idle() }
    }

    @Test
    fun backupMadeAfterSavingAPartyBringsItBackAfterItIsDeleted() {
        DatabaseHelper.getInstance(app).save(TarafH().apply { name = "علی رضایی" }, null)
        // A sale invoice is saved with the party so the restored copy can be checked for its
        // salMali as well.
        InvoicingTestKit.invoice(1, FactorType.SaleFactor, "1404/05/01", 1, 1, 1.0, 1000.0)
        val screen = Robolectric.buildActivity(BackupManagement::class.java).setup().get()
        makeBackup(screen, "پشتیبان")
        assertEquals(1, screen.findViewById<RecyclerView>(R.id.backup_list).adapter!!.itemCount)

        // All TarafH rows are deleted after the backup, so the party can only come back from the
        // backup file.
        DatabaseHelper.getInstance(app).deleteRows("TarafH", "")
        assertEquals(emptyList<String>(), parties())
        restoreRow(screen, 0)
        assertEquals(listOf("علی رضایی"), parties())
        // The restored invoice keeps its fiscal year: restoring reruns no migration on current data.
        assertEquals(listOf(1404L), DatabaseHelper.getInstance(app).selectList(Factor::class.java, null, "", null).map { it.salMali })
    }

    @Test
    fun aFileThatIsNotABackupIsRefused() {
        val resolver = app.contentResolver
        // Inserting through MediaStore.Files with the RELATIVE_PATH from getBackupPath places the
        // text file where BackupManagement lists backups, as row 0.
        val uri = resolver.insert(android.provider.MediaStore.Files.getContentUri("external"), android.content.ContentValues().apply {
            put(android.provider.MediaStore.MediaColumns.DISPLAY_NAME, "note.bak")
            put(android.provider.MediaStore.MediaColumns.RELATIVE_PATH, BackupActivity.getBackupPath(ExportFolder.BackUp))
        })!!
        resolver.openOutputStream(uri)!!.use { it.write("not a database".toByteArray()) }
        DatabaseHelper.getInstance(app).save(TarafH().apply { name = "مریم" }, null)
        val screen = Robolectric.buildActivity(BackupManagement::class.java).setup().get()
        restoreRow(screen, 0)
        // The party saved after the file was written must still be present, so the refused restore
        // left the current database in place.
        assertEquals(listOf("مریم"), parties())
    }

    @Test
    fun driveBackupOfAPartyComesBackFromTheDriveStandIn() {
        // A new temporary directory per run means the Drive file list starts empty, which the
        // later check for exactly one name relies on.
        System.setProperty("drive.standin.dir", java.nio.file.Files.createTempDirectory("drive").toString())
        DatabaseHelper.getInstance(app).save(TarafH().apply { name = "علی رضایی" }, null)
        val drive = Robolectric.buildActivity(GoogleDriveActivity::class.java).setup().get()
        val signIn = shadowOf(drive).nextStartedActivityForResult
        // The sign-in result is delivered by hand as RESULT_OK with an account extra. The wait
        // below then lets the view model build its driveService.
        shadowOf(drive).receiveResult(signIn.intent, Activity.RESULT_OK, android.content.Intent()
            .putExtra("googleSignInAccount", GoogleSignInAccount.fromAccount(Account("shop@example.com", "com.google"))))
        // This waitFor is the class's own version, which throws on timeout instead of returning
        // false.
        waitFor { drive.viewModel.driveService != null }

        drive.binding.secondChip.performClick()
        val ask = ShadowDialog.getLatestDialog() as AlertDialog
        ask.findViewById<EditText>(R.id.file_name)!!.setText("drive1")
        ask.findViewById<View>(R.id.confirm)!!.performClick()
        // Passes only when the listed files are exactly the one backup named in the dialog.
        waitFor { drive.viewModel.files.value!!.map { it.name } == listOf("drive1") }

        // Deleting the parties after the Drive backup means the restore is the only way the name
        // can return.
        DatabaseHelper.getInstance(app).deleteRows("TarafH", "")
        waitFor { drive.binding.recyclerView.adapter!!.itemCount == 1 } // the list's diff runs off the main thread
        drive.binding.recyclerView.apply { measure(0, 0); layout(0, 0, 1080, 2000) }
            .findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Clicking the row starts the restore off the main thread, so the restored party is polled
        // for.
        waitFor { parties() == listOf("علی رضایی") }
    }

    /**
     * Up to 200 rounds of check, 50 ms sleep and main looper idle, about ten seconds. Unlike the
     * shared waitFor, it then throws, so a timeout fails the test.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(200) { if (done()) return; Thread.sleep(50); idle() }
        throw AssertionError("timed out")
    }
}
