/*
 * Ends StoreEditActivity with RESULT_OK after an edit, setting the result before finish so the
 * caller receives it, or shows a short failure toast.
 */
package app.ui.actions

import android.app.Activity
import android.widget.Toast
import com.cyridex.gheyasintegrated.presentation.settings.StoreEditActivity
import com.cyridex.sefaro.R

fun StoreEditActivity.finishAfterEdit() {
    setResult(Activity.RESULT_OK)
    finish()
}

fun StoreEditActivity.onFailureOccurred() {
    Toast.makeText(this, R.string.operation_failed, Toast.LENGTH_SHORT).show()
}
