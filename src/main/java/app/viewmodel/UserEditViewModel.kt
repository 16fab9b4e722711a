/*
 * Backs the user edit screen. It starts from an empty user, then loads the user and its signature
 * image on an IO coroutine. The flags, both initially false, tell the upload step which images to
 * send.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.CompanyRepository
import com.cyridex.gheyasintegrated.data.source.local.db.model.LUsers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UserEditViewModel (
    val repo: CompanyRepository
): ViewModel() {

    var pendingSearch = ""

    val usersLiveData = MutableLiveData<LUsers>(LUsers())

    var hasFileImage = false
    var hasSignature = false

    init {
        // Load the user and then its signature image in the background
        viewModelScope.launch(Dispatchers.IO) {
            val response = repo.getCompanyFile("")
            // On failure the placeholder user stays and the logo is never fetched.
            if (response.isFailure) {
                return@launch
            }
            val users: LUsers = response.getOrThrow()
            usersLiveData.postValue(users)
            val logoResponse = repo.getCompanyLogo()
            if (logoResponse.isSuccess) {
                val logoBytes: ByteArray? = logoResponse.getOrThrow()
                // Mutates the already posted object, then posts it again so observers are notified
                // with the image.
                users.signatureImage = logoBytes
                usersLiveData.postValue(users)
            }
        }
    }
}
