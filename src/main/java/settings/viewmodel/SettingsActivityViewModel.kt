/*
 * Checks premium status with a remote call, and checks whether the local company and user records
 * are filled in. The premium check is a suspend function. It builds a request from the current API
 * key, the stored web user id, the first local user's phone and the device fingerprint, then
 * either returns the server's result or throws. The two filled-in checks read the first row of
 * their table on an IO coroutine in viewModelScope and report through the caller's callbacks, so
 * those callbacks run off the main thread.
 */
package settings.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import app.database.DatabaseHelper
import app.remote.OfflineApi
import time.DateTimeProvider as DateTimeProviderImpl
import app.ui.binding.AuthManager
import app.util.DeviceFingerprint
import app.util.Preferences
import com.cyridex.gheyasintegrated.data.source.local.db.model.Gn_CompanyInfo
import com.cyridex.gheyasintegrated.data.source.local.db.model.LUsers
import com.cyridex.gheyasintegrated.data.source.remote.obj.HasPremiumRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SettingsActivityViewModel(
    val apiClient: OfflineApi,
    val businessLogic: DatabaseHelper,
    val prefs: Preferences,
    workManager: WorkManager
) : ViewModel() {

    suspend fun doesUserHavePremium() : Boolean {

        val apiKey = AuthManager.getInstance().getApiKey(DateTimeProviderImpl().getCurrentDateTime())

        // A missing web user id is sent as client id 0.
        val webUserId = prefs.getWebUserId()?.toInt() ?: 0


        // Uses only the first user row; with no users, first() throws NoSuchElementException
        // before any request is sent.
        val phone = businessLogic.selectList(
            LUsers::class.java,
            null,
            "",
            null
        ).first().userTelNo

        val fingerprint = DeviceFingerprint.fingerprint()

        val body = HasPremiumRequest(
            apiKey = apiKey,
            clientId = webUserId,
            phone = phone,
            deviceId = fingerprint
        )
        val response = apiClient.checkOfflineMobile(body = body)

        // Returns only when the HTTP call succeeded and a body was parsed; a failed status and an
        // empty body both end in the generic exception below, so callers must catch it.
        if(response.raw().isSuccessful){
            val responseBody = response.body()
            if (responseBody != null) {
                return responseBody.result
            }
        }
        throw Exception("unsuccessful")
    }

    // Nothing is reported when no company info exists
    fun checkStoreInfoFilled(
        onIncomplete: () -> Unit,
        onComplete : () -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {

            val companyInfo = businessLogic.selectList(
                Gn_CompanyInfo::class.java,
                null,
                "",
                null
            ).firstOrNull()

            if (companyInfo != null) {
                // Fields are checked in the order codeMelli, codeEghtesadi, telNo, then the
                // remaining five together; the first blank or null one makes onIncomplete run
                // once.
                if (!companyInfo.codeMelli.isNullOrBlank()){
                    if (!(companyInfo.codeEghtesadi.isNullOrBlank())){
                        if (!(companyInfo.telNo.isNullOrBlank())){
                            if (!(companyInfo.emailSherkat.isNullOrBlank()) && !(companyInfo.url.isNullOrBlank()) && !(companyInfo.postalCode.isNullOrBlank()) && !(companyInfo.addressSherkat.isNullOrBlank()) && !(companyInfo.softWareName.isNullOrBlank())){
                                onComplete()
                            }else {
                                onIncomplete()
                            }
                        }else {
                            onIncomplete()
                        }
                    }else {
                        onIncomplete()
                    }
                }else {
                    onIncomplete()
                }
            }

        }
    }

    // Nothing is reported when no user exists
    fun checkUserInfoFilled (
        onEmailPresent: () -> Unit,
        onNoEmail: () -> Unit
    ){
        viewModelScope.launch(Dispatchers.IO) {
            val user = businessLogic.selectList(
                LUsers::class.java,
                null,
                "",
                null
            ).firstOrNull()

            if (user != null) {
                if (!user.email.isNullOrBlank()){
                    onEmailPresent()
                } else {
                    onNoEmail()
                }
            }
        }

    }
}
