/*
 * Declares the three web-user POST endpoints and builds one Retrofit service for them against
 * ServerUrls.service(), with Gson converting the bodies. The callback executor posts each callback
 * to a handler on the main looper, so enqueued calls report on the main thread.
 */
package app.api

import android.os.Handler
import android.os.Looper
import app.remote.ServerUrls
import com.cyridex.gheyasintegrated.util.legacy_tools.api.model.SmsModel
import com.cyridex.gheyasintegrated.util.legacy_tools.api.model.WebUserIdentityModel
import com.cyridex.gheyasintegrated.util.legacy_tools.api.model.WebUserModel
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The service host's web-user calls: one-time codes by SMS and web user registration.
 */
interface WebUserService {
    @POST("SendSMS")
    fun sendSMS(@Body model: SmsModel): Call<Boolean>

    /** Answers the web user id. */
    @POST("RegisterWebUser")
    fun registerWebUser(@Body model: WebUserModel): Call<String>

    @POST("ValidateWebUser")
    fun validateWebUser(@Body model: WebUserIdentityModel): Call<Boolean>
}

class ApiClient {
    val service: WebUserService = Retrofit.Builder()
        .baseUrl(ServerUrls.service())
        .addConverterFactory(GsonConverterFactory.create())
        .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
        .build()
        .create(WebUserService::class.java)

    val api: WebUserService
        get() = service

    companion object {
        /**
         * Null until some caller assigns it; reading it never creates a client.
         */
        @JvmStatic
        var instance: ApiClient? = null
    }
}
