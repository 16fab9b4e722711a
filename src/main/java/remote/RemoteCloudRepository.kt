package remote

import app.database.DatabaseHelper
import app.remote.GeneralApi
import app.repository.CloudRepository
import app.util.Preferences
import com.cyridex.gheyasintegrated.data.source.remote.obj.CloudUser
import com.cyridex.gheyasintegrated.data.source.remote.obj.GetCloudUserListBody
import com.cyridex.gheyasintegrated.data.source.remote.obj.LoginBody
import com.cyridex.gheyasintegrated.data.source.remote.obj.LoginResponse
import com.cyridex.gheyasintegrated.data.source.remote.obj.SsoLoginBody
import retrofit2.Response

class RemoteCloudRepository(
    private val api: GeneralApi,
    private val preferences: Preferences,
    private val localDataSource: DatabaseHelper
) : CloudRepository {

    override suspend fun loginWithCode(licenseCode: String): Result<LoginResponse> {
        return call { api.loginAbraSso(SsoLoginBody(licenseCode, "vendorapp://www.vendor-app.example", "YOUR_CLIENT_ID")) }
    }

    override suspend fun loginWithPassword(username: String, password: String): Result<LoginResponse> {
        return call { api.loginUser(LoginBody(username, password, info = null)) }
    }

    override suspend fun getCloudUsers(token: String): Result<List<CloudUser>> {
        return call { api.getCloudUserList(GetCloudUserListBody(token)) }
    }

    private suspend fun <T> call(request: suspend () -> Response<T>): Result<T> {
        try {
            val response = request()
            return if (response.isSuccessful)
                Result.success(response.body()!!)
            else
                Result.failure(Exception("${response.message()}${response.errorBody()?.string()}"))
        } catch (e: Exception) {
            e.printStackTrace()
            return Result.failure(e)
        }
    }
}
