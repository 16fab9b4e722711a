package app.viewmodel

import android.util.Log
import com.cyridex.gheyasintegrated.presentation.GoogleDriveActivity
import com.google.android.gms.tasks.OnFailureListener

/**
 * Runs when Google sign-in fails: logs the cause and marks the view model as signed out.
 */
class DriveSignInFailureListener(
    activity: GoogleDriveActivity,
    private val viewModel: FactorListViewModel
) : OnFailureListener {
    override fun onFailure(e: Exception) {
        Log.e(viewModel.tag, "Unable to sign in.", e)
        viewModel.signedIn.value = false
    }
}
