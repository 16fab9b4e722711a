package app.remote

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The Retrofit services on the base URLs of ServerUrls: GeneralApi on the portal, NoticeApi on the
 * service host, OfflineApi on the api host.
 */
object ApiClients {

    fun generalApi(): GeneralApi = create(ServerUrls.portal(), GeneralApi::class.java, OkHttpClient())

    fun noticeApi(): NoticeApi = create(ServerUrls.service(), NoticeApi::class.java, OkHttpClient())

    fun offlineApi(): OfflineApi = create(ServerUrls.api(), OfflineApi::class.java, OkHttpClient())

    private fun <T> create(baseUrl: String, service: Class<T>, client: OkHttpClient): T =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(service)
}
