/*
 * Handles a successful web user save, where the result string is the web user id. It writes the
 * user's phone number to the first company info row and to every LUsers row that has a user name,
 * then stores the id in shop preferences. Next it asks the API to validate the web user, using a
 * key built from the current time and the id read from the androidhive-settings preferences.
 * Finally it fetches login logs and premium status in parallel on the IO dispatcher, and runs the
 * cloud user check once both have finished.
 */
package app.settings.ui

import android.content.Context

import androidx.lifecycle.lifecycleScope

import app.api.ApiCallback
import app.api.ApiClient
import app.api.ApiResponseCallback
import app.callbacks.IdentityCheckCallback
import app.database.DatabaseHelper
import app.ui.binding.AuthManager
import time.DateTimeProvider

import com.cyridex.gheyasintegrated.data.source.local.db.model.Gn_CompanyInfo
import com.cyridex.gheyasintegrated.presentation.settings.CodeValidationFragment
import com.cyridex.gheyasintegrated.util.legacy_tools.api.model.WebUser
import com.cyridex.gheyasintegrated.util.legacy_tools.api.model.WebUserIdentityModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SaveWebUserCallback(
    val target: CodeValidationFragment,
    val webUser: WebUser
) : ApiCallback {
    override fun <T> onSuccess(result: T) {
        // Casting to String? and then asserting non-null throws if the result is null or is not a
        // string.
        val resultStr = (result as String?)!!
        val webUserId: String = resultStr
        val telNo: String = webUser.telNo
        val databaseHelper = DatabaseHelper.getInstance(target.requireContext())
        // Takes the first row, so an empty table throws IndexOutOfBoundsException.
        val companyInfo = databaseHelper.selectList(
            Gn_CompanyInfo::class.java, null, "", null
        )[0]
        companyInfo.telNo = telNo
        DatabaseHelper.getInstance(target.requireContext())
            .save(companyInfo, "")
        // Single quotes in the phone number are doubled so they stay inside the SQL string
        // literal.
        target.bll.execute(("update LUsers set " +
                "UserTelNo = '" + telNo.replace("'", "''")) + "'" +
                " where " +
                "UserName is not null")
        target.prefManagerShop.editor.putString(
            "WebUserID",
            webUserId
        ).commit()
        // Creates the shared ApiClient on first use.
        if (ApiClient.instance == null) {
            ApiClient.instance = ApiClient()
        }
        val api = ApiClient.instance!!
        val context = target.requireContext()
        val webUserIdentityModel = WebUserIdentityModel()
        webUserIdentityModel.key = AuthManager.getInstance().getApiKey(
            DateTimeProvider().getCurrentDateTime()
        )
        val prefs = context.getSharedPreferences(
                "androidhive-settings",
                Context.MODE_PRIVATE
            )
        prefs.edit()
        // Reads WebUserID from the androidhive-settings preferences, or null if that key is
        // absent.
        webUserIdentityModel.webUserId = prefs.getString("WebUserID", null)
        api.service.validateWebUser(webUserIdentityModel)
            .enqueue(ApiResponseCallback(api, IdentityCheckCallback(target), null))
        target.lifecycleScope.launch(Dispatchers.IO) {
            // Both jobs start before either is joined, so the log fetch and the premium check run
            // at the same time.
            val deferredLoginLog = launch {
                target.getUserLogs()
            }
            val deferredLastPlan = launch {
                target.doesUserHavePremium()
            }
            deferredLoginLog.join()
            deferredLastPlan.join()
            // Launched without a dispatcher, so checkCloudUser runs on lifecycleScope's
            // main-thread dispatcher, where its toasts and activity start can run.
            target.lifecycleScope.launch {
                checkCloudUser(target)
            }
        }
    }
}
