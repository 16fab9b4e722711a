/*
 * Declares suspend POST endpoints that each send one request object as the body and return the raw
 * Response, ready to be wrapped by handleApi. Two paths sit directly under the base URL and the
 * rest under seyaghapi/.
 */
package app.remote

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

import com.cyridex.gheyasintegrated.data.source.remote.obj.AbraUser
import com.cyridex.gheyasintegrated.data.source.remote.obj.GetAbraUserBody
import com.cyridex.gheyasintegrated.data.source.remote.obj.HasPremiumRequest
import com.cyridex.gheyasintegrated.data.source.remote.obj.HasPremiumResponse
import com.cyridex.gheyasintegrated.data.source.remote.obj.SaveCustomerRequest
import com.cyridex.gheyasintegrated.data.source.remote.obj.SendNotifyRequest
import com.cyridex.gheyasintegrated.data.source.remote.obj.SendNotifyResponse
import com.cyridex.gheyasintegrated.data.source.remote.obj.SetPremiumRequest
import com.cyridex.gheyasintegrated.data.source.remote.obj.SyGenericResponse

interface OfflineApi {

    /**
     * The body is read as a plain String, so how it is parsed depends on the converter the
     * Retrofit instance is built with.
     */
    @POST("SaveCustomer")
    suspend fun saveCustomer(
        @Body req: SaveCustomerRequest,
    ): Response<String>

    @POST("SendNotify")
    suspend fun sendNotify(
        @Body req: SendNotifyRequest,
    ): Response<SendNotifyResponse>

    /**
     * The save and check calls take different request types, SetPremiumRequest here and
     * HasPremiumRequest below.
     */
    @POST("seyaghapi/SaveOfflineMobile")
    suspend fun saveOfflineMobile(
        @Body req: SetPremiumRequest,
    ): Response<SyGenericResponse>

    @POST("seyaghapi/CheckOfflineMobile")
    suspend fun checkOfflineMobile(
        @Body body: HasPremiumRequest,
    ): Response<HasPremiumResponse>

    @POST("seyaghapi/GetAbraOfflineUser")
    suspend fun getAbraOfflineUser(
        @Body req: GetAbraUserBody,
    ): Response<AbraUser>


    /**
     * Create and update both send a whole AbraUser, the same type getAbraOfflineUser returns, so a
     * fetched user can be edited and sent back.
     */
    @POST("seyaghapi/CreateAbraOfflineUser")
    suspend fun createAbraOfflineUser(
        @Body req: AbraUser,
    ): Response<SyGenericResponse>

    @POST("seyaghapi/UpdateAbraOfflineUser")
    suspend fun updateAbraOfflineUser(
        @Body req: AbraUser,
    ): Response<SyGenericResponse>
}
