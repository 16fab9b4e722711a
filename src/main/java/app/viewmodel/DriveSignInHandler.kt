/*
 * Turns a completed Google sign-in into a working Drive client for FactorListViewModel. When
 * invoked with the signed-in account, it logs the email and builds an OAuth2 credential limited to
 * the drive-file scope. It binds the credential to that account, builds a Drive client on it and
 * wraps the client in a DriveService. It stores the service on the view model and starts the file
 * query.
 */
package app.viewmodel

import android.content.Context
import android.util.Log
import app.util.DriveService
import com.cyridex.gheyasintegrated.presentation.GoogleDriveActivity
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.api.client.extensions.android.http.AndroidHttp
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.json.gson.GsonFactory
import com.google.api.services.drive.Drive
import com.google.api.services.drive.DriveScopes

class DriveSignInHandler(
    activity: GoogleDriveActivity,
    private val viewModel: FactorListViewModel
) : (GoogleSignInAccount) -> Unit {
    private val context: Context = activity

    override fun invoke(googleAccount: GoogleSignInAccount) {
        viewModel.also {
            Log.d(it.tag, "Signed in as ${googleAccount.email}")

            val credential = GoogleAccountCredential.usingOAuth2(
                context, setOf(DriveScopes.DRIVE_FILE)
            )
            // Without a selected account the credential cannot obtain tokens, so Drive requests
            // would fail.
            credential.selectedAccount = googleAccount.account

            val googleDriveService = Drive.Builder(
                AndroidHttp.newCompatibleTransport(),
                GsonFactory(),
                credential
            )
                .setApplicationName("Abra")
                .build()

            // Must come before queryFiles, which returns early while driveService is null.
            it.driveService = DriveService(googleDriveService)
            it.queryFiles()
        }
    }
}
