/*
 * Refreshes the user and the company record from the repository and stores both in the local
 * database. The user is posted to the view model's live data, then its row is updated or inserted.
 * A failed user fetch is only logged. The company step runs afterwards whatever the user outcome
 * was.
 */
package app.viewmodel

import app.viewmodel.Navigator as LandingActivityViewModel

import android.util.Log
import com.cyridex.gheyasintegrated.data.source.local.db.model.Gn_CompanyInfo
import com.cyridex.gheyasintegrated.data.source.local.db.model.LUsers

class LandingUpdateUserAndCompanyCoroutine(private val viewModel: LandingActivityViewModel) {
    suspend fun invokeSuspend(): Unit {
        val localCompany = viewModel.repo
        val localDatabase = viewModel.bll
        val localPrefManager = viewModel.prefManager
        val userCode = localPrefManager.prefs.getLong("UserCode", 0L)
        val result = localCompany.getCompanyFile("")
        if (result.isSuccess) {
            val user: LUsers = result.getOrThrow()
            viewModel.usersLiveData.postValue(user)
            // userCode is numeric (it is assigned 0 elsewhere), so it is concatenated unquoted.
            val whereCondts = "UserCode = " + user.userCode
            // Update the existing row first, insert when nothing was updated
            if (localDatabase.selectList(LUsers::class.java, null, whereCondts, null).isNullOrEmpty() || !localDatabase.save(user, whereCondts))
                // Reached when no row has this user code, so short-circuit skips the update, or
                // when the update returned false.
                localDatabase.save(user, null)
        }
        // Checked apart from isSuccess, so a failure is logged and the method still goes on to the
        // company step.
        val ex = result.exceptionOrNull()
        if (ex != null) {
            val message = "updateUser: " + ex.message
            Log.e("getUserFailed", message)
        }
        val companyData = localCompany.getCompanyInfo()
        if (companyData.isSuccess) {
            val companyInfo: Gn_CompanyInfo = companyData.getOrThrow()
            // Old rows are deleted only after a successful fetch, so a failed fetch keeps the
            // previous company data.
            localDatabase.deleteRows("Gn_CompanyInfo", "")
            localDatabase.save(companyInfo, null)
        }
    }
}
