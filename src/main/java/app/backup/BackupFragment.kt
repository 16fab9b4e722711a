package app.backup

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment

/** A fragment that hands the backup over to another app through [launcher]. */
abstract class BackupFragment : Fragment() {
    abstract val launcher: ActivityResultLauncher<Intent>
}
