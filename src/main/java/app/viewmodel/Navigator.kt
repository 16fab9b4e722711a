/*
 * Backs the landing screen: user and company data, premium status, the dashboard date and the
 * popup notice. Creating it starts LandingUpdateUserAndCompanyCoroutine on the IO dispatcher.
 * doesUserHavePremium queries the remote API with a date-based key, the stored web user id and the
 * first local user's phone number. updatePremiumState maps stored preferences to a UiState, and
 * loadPos runs FetchAdsPopupJob. Several getters return the same LiveData objects.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.database.DatabaseHelper
import time.DateTimeProvider
import app.repository.CompanyRepository
import app.remote.OfflineApi
import app.ui.binding.AuthManager
import app.util.DeviceFingerprint
import app.util.Preferences
import com.cyridex.gheyasintegrated.data.source.local.db.model.LUsers
import com.cyridex.gheyasintegrated.data.source.remote.obj.HasPremiumRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class Navigator(
    val prefManager: Preferences,
    val bll: DatabaseHelper,
    val apiService: OfflineApi,
    private val remoteRepo: OfflineApi,
    workManager: androidx.work.WorkManager,
    val repo: CompanyRepository
) : ViewModel() {
    val deviceHelper = DateTimeProvider()
    val usersLiveData = MutableLiveData<LUsers>()
    val premiumState = MutableLiveData<UiState>()

    init {
        // The IO dispatcher keeps this startup work off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            LandingUpdateUserAndCompanyCoroutine(this@Navigator).invokeSuspend()
        }
    }

    suspend fun doesUserHavePremium(): Boolean {
        DateTimeProvider().let {
            val currentDate = it.currentDate()
            val token = AuthManager.getInstance().getApiKey(currentDate)
            // A missing web user id becomes 0; a non-numeric id makes toInt throw
            // NumberFormatException.
            val userId = (prefManager.getWebUserId() ?: "0").toInt()
            // first() throws when the select returns no users.
            val userMobile = bll.select(LUsers::class.java, null, "", null).first().userTelNo
            val data = HasPremiumRequest(token, userId, userMobile, DeviceFingerprint.fingerprint())

            return remoteRepo.checkOfflineMobile(data).let {
                val body = it.body()
                // Returns body.result only when it.isSuccessful holds and a body is present; any other
                // response throws.
                if (it.isSuccessful && body != null) {
                    body.result
                }
                else throw Exception("unsuccessful")
            }
        }
    }

    fun updatePremiumState() {
        prefManager.apply {
            // The checks run in order: a stored premium flag gives Success, otherwise a missing
            // web user id gives Loading, otherwise Failure. setValue requires the main thread.
            if (prefManager.isPremium) {
                premiumState.setValue(UiState.Success)
            }
            else if (getWebUserId() == null) {
                premiumState.setValue(UiState.Loading)
            }
            else {
                premiumState.setValue(UiState.Failure)
            }
        }
    }

    val loadState get() = usersLiveData

    val actionState get() = premiumState

    /** The day the dashboard shows; new invoices and treasury articles start from it. */
    val dateLiveData = MutableLiveData(deviceHelper.currentDate())

    /**
     * selectedDate and dateFilter both return dateLiveData itself, so a value set through any of
     * the three is seen by all.
     */
    val selectedDate get() = dateLiveData

    val dateFilter get() = dateLiveData

    /** Fetches the dashboard's popup notice and hands a successful answer to [callback]. */
    fun loadPos(callback: (Any?) -> Any?) {
        viewModelScope.launch {
            // Runs on viewModelScope, so the request is cancelled when the view model is cleared;
            // on error or exception the callback is never called.
            FetchAdsPopupJob(this@Navigator) { callback(it) }.run()
        }
    }

    /**
     * Only recomputes premiumState from preferences and makes no network call.
     */
    fun refresh() = updatePremiumState()

    /**
     * Reruns the same update the init block starts, but on the caller's dispatcher rather than on
     * IO.
     */
    suspend fun updateUserAndCompany() = LandingUpdateUserAndCompanyCoroutine(this).invokeSuspend()
}
