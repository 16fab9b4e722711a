/*
 * Gives the intent-based activity result launcher a name for category picking.
 */
package result

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

typealias CategoryPickerLauncher = ActivityResultLauncher<Intent>
