/*
 * Fetches the user from the company repository and posts it to the detail view model; a failure is
 * silently ignored.
 */
package app.viewmodel

import com.cyridex.gheyasintegrated.data.source.local.db.model.LUsers

class UserDetailUpdateUserCoroutine(private val viewModel: UserDetailViewModel) {
    suspend fun invokeSuspend(): Unit {
        val response = viewModel.repo.getCompanyFile("")
        if (response.isSuccess) {
            val user: LUsers = response.getOrThrow()
            viewModel.usersLiveData.postValue(user)
        }
    }
}
