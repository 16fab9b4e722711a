package com.cyridex.gheyasintegrated.presentation.main

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.remote.ServerUrls
import app.util.Preferences
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/** The back-end stand-in on a free port, with every base URL of the app pointed at it. */
fun startBackend(): BackendServer = BackendServer.start(0).also { System.setProperty(ServerUrls.PROPERTY, it.baseUrl()) }

fun BackendServer.close() { stop(); System.clearProperty(ServerUrls.PROPERTY) }

val http: OkHttpClient = OkHttpClient.Builder().followRedirects(false).build()

fun BackendServer.call(path: String, json: String? = null): String =
    http.newCall(Request.Builder().url(baseUrl() + path).apply {
        if (json != null) post(json.toRequestBody("application/json".toMediaType()))
    }.build()).execute().use { it.body!!.string() }

fun BackendServer.addUser(name: String, password: String, mobile: String): String =
    call("stub/users", """{"UserName":"$name","Password":"$password","MobileNo":"$mobile","CompanyName":"$name shop"}""")

fun prefs() = Preferences(ApplicationProvider.getApplicationContext())

/** Runs the main looper until [done] holds (work on IO threads and the server answers in between). */
fun waitFor(seconds: Int = 10, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + seconds * 1000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return true
        Thread.sleep(50)
    }
    return false
}

/** Signs [name] in on the server as the app keeps a cloud session (online mode), and gives the app's graph. */
fun BackendServer.onlineSession(name: String): app.backup.AppComponent {
    addUser(name, "pw", "09120000000")
    val login = com.google.gson.JsonParser.parseString(call("GeneralApi/LoginUser", """{"UserName":"$name","Password":"pw"}""")).asJsonObject
    prefs().editor.putBoolean("IsCloudUser", true).putString("SessionId", login["SessionId"].asString)
        .putString("LockSerial", login["LockSerial"].asString).putLong("UserCode", login["UserCode"].asLong).commit()
    val app = ApplicationProvider.getApplicationContext<com.cyridex.gheyasintegrated.CyridexShopApplication>()
    return app.componentManager.generatedComponent() as app.backup.AppComponent
}
