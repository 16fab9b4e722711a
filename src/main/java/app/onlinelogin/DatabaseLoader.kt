/*
 * Fetches the cloud users for one user id through the view model's repository and publishes the
 * outcome to databasesState: the user list as Loaded, or an Error without a message on failure.
 */
package app.onlinelogin

class DatabaseLoader(
    private val viewModel: OnlineLoginViewModel,
    private val userId: String
) {
    suspend fun invokeSuspend() {
        val result = viewModel.authRepository.getCloudUsers(userId)
        result.fold(
            onSuccess = { users ->
                viewModel.databasesState.value = DatabasesState.Loaded(users)
            },
            onFailure = { e ->
                e.message
                viewModel.databasesState.value = DatabasesState.Error()
            }
        )
    }
}
