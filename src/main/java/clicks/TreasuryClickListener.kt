/*
 * On click, checks isTarafValid, then runs saveData on the IO dispatcher in the view model's
 * scope. Success finishes the activity with RESULT_OK, and failure shows the message in a
 * Snackbar.
 */
package clicks

import android.app.Activity
import android.view.View
import androidx.lifecycle.viewModelScope
import app.treasury.viewmodel.saveData
import com.cyridex.gheyasintegrated.presentation.treasury.TreasuryAddArticleActivity
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TreasuryClickListener(
    private val activity: TreasuryAddArticleActivity,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (!activity.isTarafValid()) return
        val viewModel = activity.viewModel
        // The date is read on the main thread before the coroutine starts.
        val date = activity.binding.dateText.text.toString()
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.saveData(
                date,
                {
                    // The result and finish go through runOnUiThread, since the callback may
                    // arrive on an IO thread.
                    activity.runOnUiThread {
                        activity.setResult(Activity.RESULT_OK)
                        activity.finish()
                    }
                },
                { message -> Snackbar.make(activity.binding.root, message, Snackbar.LENGTH_LONG).show() }
            )
        }
    }
}
