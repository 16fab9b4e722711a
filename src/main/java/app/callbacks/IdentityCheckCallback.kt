package app.callbacks

import android.app.Activity
import app.api.ApiCallback
import com.cyridex.gheyasintegrated.presentation.settings.CodeValidationFragment

/**
 * A confirmed web user identity ends the registration screen with RESULT_OK.
 */
class IdentityCheckCallback(val target: CodeValidationFragment) : ApiCallback {
    override fun <T> onSuccess(result: T) {
        if (result == true) {
            target.requireActivity().setResult(Activity.RESULT_OK)
        }
    }
}
