/*
 * Declares the login and cloud-user-list endpoints as suspend POST calls that send the given
 * object as the body. Each returns the raw Response, which handleApi can turn into a Result.
 */
package app.remote

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

import com.cyridex.gheyasintegrated.data.source.remote.obj.CloudUser
import com.cyridex.gheyasintegrated.data.source.remote.obj.GetCloudUserListBody
import com.cyridex.gheyasintegrated.data.source.remote.obj.LoginBody
import com.cyridex.gheyasintegrated.data.source.remote.obj.LoginResponse
import com.cyridex.gheyasintegrated.data.source.remote.obj.SsoLoginBody

interface GeneralApi {

    /**
     * AuthInterceptor calls this directly to get a new session id after a 401 or 403.
     */
    @POST("GeneralApi/LoginUser")
    suspend fun loginUser(
        @Body req: LoginBody,
    ): Response<LoginResponse>


    @POST("GeneralApi/LoginAbraSso")
    suspend fun loginAbraSso(
        @Body req: SsoLoginBody,
    ): Response<LoginResponse>

    @POST("GeneralApi/GetCloudUserList")
    suspend fun getCloudUserList(
        @Body req: GetCloudUserListBody,
    ): Response<List<CloudUser>>
}
