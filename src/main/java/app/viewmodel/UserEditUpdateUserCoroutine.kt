/*
 * Uploads the edited user's changed images in parallel, then calls the completion callback on the
 * main thread. Each image the view model flags as changed starts its own async call inside one
 * coroutineScope, which returns only after all children finish. Results are awaited but not
 * inspected, so a failed Result still leads to onComplete. If a child throws, the scope fails and
 * onComplete is not called.
 */
package app.viewmodel

import android.util.Base64
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class UserEditUpdateUserCoroutine(
    private val viewModel: UserEditViewModel,
    private val onComplete: () -> Unit
) {
    suspend fun invokeSuspend() {
        coroutineScope {
            val jobs = mutableListOf<Deferred<Result<*>>>()

            // Upload the file image only when it was changed
            if (viewModel.hasFileImage) {
                val users = viewModel.usersLiveData.value
                if (users != null) {
                    val companyFile = users.v_FileImage
                    if (companyFile != null) {
                        jobs += this.async {
                            viewModel.repo.isLicenseValid(companyFile)
                        }
                    }
                }
            }

            // Upload the signature only when it was changed
            if (viewModel.hasSignature) {
                jobs += this.async {
                    // Read inside the async block, so it sees the live data value at the moment
                    // the child runs.
                    val signatureImage = viewModel.usersLiveData.value?.signatureImage
                    val base64Signature = if (signatureImage != null) {
                        // NO_WRAP keeps the Base64 text on one line with no newline characters.
                        Base64.encodeToString(signatureImage, Base64.NO_WRAP)
                    } else {
                        null
                    }
                    viewModel.repo.checkCompanyCode(base64Signature)
                }
            }

            if (jobs.isNotEmpty()) {
                jobs.awaitAll()
            }
        }

        // Runs only after the scope above has finished, and on the main thread so the callback may
        // touch views.
        withContext(Dispatchers.Main) {
            onComplete()
        }
    }
}
