package api

import app.database.DatabaseHelper
import app.remote.GeneralApi
import app.repository.CloudRepository
import app.util.Preferences
import com.google.gson.Gson
import com.cyridex.gheyasintegrated.data.source.remote.obj.CloudUser
import com.cyridex.gheyasintegrated.data.source.remote.obj.GetCloudUserListBody
import com.cyridex.gheyasintegrated.data.source.remote.obj.LoginBody
import com.cyridex.gheyasintegrated.data.source.remote.obj.LoginResponse
import com.cyridex.gheyasintegrated.data.source.remote.obj.SsoLoginBody
import retrofit2.Response
import kotlin.coroutines.cancellation.CancellationException

/**
 * Cloud sign-in against GeneralApi: the SSO code, or user name and password (kept in preferences
 * for the AuthInterceptor's silent re-login), and the company databases of a mobile number.
 */
class RemoteCloudRepository(
    private val api: GeneralApi,
    private val preferences: Preferences,
    private val localDataSource: DatabaseHelper,
) : CloudRepository {

    override suspend fun loginWithCode(licenseCode: String): Result<LoginResponse> =
        call { api.loginAbraSso(SsoLoginBody(licenseCode, SSO_REDIRECT_URI, SSO_CLIENT_ID)) }

    override suspend fun loginWithPassword(username: String, password: String): Result<LoginResponse> =
        call { api.loginUser(LoginBody(username = username, password = password, info = routeSerialJson())) }.onSuccess {
            preferences.editor.putString("Username", username).putString("Password", password).commit()
        }

    override suspend fun getCloudUsers(token: String): Result<List<CloudUser>> =
        call { api.getCloudUserList(GetCloudUserListBody(token)) }

    /** The company database chosen for this sign-in (ChooseDbFragment), sent as AuthInterceptor's re-login does. */
    private fun routeSerialJson() =
        """{"TempTryLogin":0,"TempRouteSerial":"${preferences.prefs.getString("LockSerial", "")}"}"""

    private suspend fun <T> call(block: suspend () -> Response<T>): Result<T> = try {
        val response = block()
        if (response.isSuccessful) Result.success(response.body()!!)
        else Result.failure(Exception(errorMessage(response.errorBody()?.string())))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }

    /** The server's message of an error body ({"ErrorMessage": ...}), else the body as it came. */
    private fun errorMessage(body: String?): String? =
        runCatching { Gson().fromJson(body, LoginResponse::class.java).ErrorMessage }.getOrNull() ?: body

    companion object {
        // The redirect and client the SSO page is opened with (OnlineLoginActivity).
        const val SSO_REDIRECT_URI = "vendorapp://www.vendor-app.example"
        const val SSO_CLIENT_ID = "YOUR_CLIENT_ID"
    }
}
