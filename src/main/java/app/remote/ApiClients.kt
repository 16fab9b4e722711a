package app.remote

import android.content.Context
import app.util.Preferences
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The Retrofit services on the base URLs of ServerUrls: GeneralApi and RemoteService on the portal
 * (RemoteService through an AuthInterceptor), NoticeApi on the service host, OfflineApi on the api
 * host.
 */
object ApiClients {

    fun generalApi(): GeneralApi = create(ServerUrls.portal(), GeneralApi::class.java, OkHttpClient())

    fun noticeApi(): NoticeApi = create(ServerUrls.service(), NoticeApi::class.java, OkHttpClient())

    fun offlineApi(): OfflineApi = create(ServerUrls.api(), OfflineApi::class.java, OkHttpClient())

    fun remoteService(context: Context, prefs: Preferences, authApi: GeneralApi = generalApi()): RemoteService {
        val client = OkHttpClient().newBuilder()
            .addInterceptor(AuthInterceptor(context, authApi, prefs))
            .build()
        return create(ServerUrls.portal(), RemoteService::class.java, client)
    }

    private fun <T> create(baseUrl: String, service: Class<T>, client: OkHttpClient): T =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(service)
}
