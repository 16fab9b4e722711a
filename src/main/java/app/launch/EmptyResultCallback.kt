/*
 * Receives activity results and does nothing with any of them.
 */
package app.launch

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class EmptyResultCallback : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
    }
}
