package app.callbacks

import android.app.Activity
import app.api.ApiCallback
import com.cyridex.gheyasintegrated.presentation.settings.CodeValidationFragment

/**
 * A confirmed web user identity marks the registration screen RESULT_OK; checkCloudUser then finishes it.
 */
class IdentityCheckCallback(val target: CodeValidationFragment) : ApiCallback {
    override fun <T> onSuccess(result: T) {
        if (result == true) {
            target.requireActivity().setResult(Activity.RESULT_OK)
        }
    }
}
