/*
 * Receives an activity result and does nothing with it, whatever the result holds.
 */
package app.treasury.ui

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class ChequeBookResultCallback : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
    }
}
