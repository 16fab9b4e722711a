/*
 * Declares two Retrofit POST endpoints, a login call and a notice-list call, plus a default method
 * that builds the login JSON body and sends it through getLoginSeyagh. getNoticeList does not add
 * the Authorization header itself; the caller must pass its value in.
 */
package app.remote

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import app.ui.binding.AuthManager
import time.DateTimeProvider
import com.cyridex.gheyasintegrated.data.source.remote.obj.Notice
import com.cyridex.gheyasintegrated.data.source.remote.obj.SyAutoUser.SyAutoUserReponse

interface NoticeApi {

    @POST("GeneralApi/GetLoginSeyagh")
    suspend fun getLoginSeyagh(@Body body: JsonObject):
            SyAutoUserReponse


    @POST("api/RNS/CSS/Cloud/GetNoticeList")
    suspend fun getNoticeList(
        @Header("Authorization") auth: String,
        @Body body: JsonObject
    ): List<Notice>

    // The login body carries only the generated "Key" (JSON null when no key is produced)
    suspend fun loginWithKey(): SyAutoUserReponse {

        var headers = JsonObject()

        // The current date-time is read on every call and passed to getApiKey, so the key is
        // worked out fresh for each login rather than kept here.
        headers.add(
            "Key", AuthManager.getInstance().getApiKey(
                DateTimeProvider().getCurrentDateTime()
            )?.let {
                JsonPrimitive(it)
            } ?: JsonNull.INSTANCE
        )

        return getLoginSeyagh(headers)

    }
}
