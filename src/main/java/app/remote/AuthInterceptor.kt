/*
 * Adds the stored session token to each request it intercepts and handles 401 and 403 responses.
 * When AutoLogin is set, it logs in again synchronously with the stored credentials, saves the new
 * session id and retries the request once. Otherwise, or if that login fails, it opens
 * OnlineLoginActivity in a cleared task and returns the original response.
 */
package app.remote

import android.content.Context
import android.content.Intent

import okhttp3.Interceptor
import okhttp3.Response

import app.util.Preferences

import com.cyridex.gheyasintegrated.data.source.remote.obj.LoginBody
import com.cyridex.gheyasintegrated.presentation.main.onlineLogin.OnlineLoginActivity

import kotlinx.coroutines.runBlocking

class AuthInterceptor(
    private val context: Context,
    private val api: GeneralApi,
    private val prefs: Preferences,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var req = chain.request().newBuilder()
            .apply {
                // A missing SessionId reads as an empty string, so the header is still added, with
                // an empty value.
                val sessionId = prefs.prefs.getString("SessionId", "")!!
                addHeader("x-user-token", sessionId)
            }
            .build()

        val response = chain.proceed(req)

        when (response.code) {
            401, 403 -> {
                val autoLogin = prefs.prefs.getBoolean("AutoLogin", false)
                if (autoLogin) {
                    // log in again with the stored credentials, then retry with the new session token
                    val loginResponse = runBlocking {
                        val username = prefs.prefs.getString("Username", "")!!
                        val password = prefs.prefs.getString("Password", "")!!
                        val routeSerial = prefs.prefs.getString("LockSerial", "")!!
                        // With a stored serial X this becomes
                        // {"TempTryLogin":0,"TempRouteSerial":"X"}, sent as the login's info
                        // field.
                        val routeSerialJson = """{"TempTryLogin":0,"TempRouteSerial":"$routeSerial"}"""
                        api.loginUser(
                            LoginBody(
                                username = username,
                                password = password,
                                info = routeSerialJson,
                            )
                        )
                    }

                    if (loginResponse.raw().isSuccessful && loginResponse.body()?.sessionId != null) {
                        // The rejected response is closed before proceeding again, which releases
                        // its connection before the retry.
                        response.close()
                        val r = loginResponse.body()!!
                        prefs.setSessionId(r.sessionId!!)
                        req = req.newBuilder().apply {
                            // The old header is removed first so the retried request carries only
                            // the new token, not both.
                            removeHeader("x-user-token")
                            addHeader("x-user-token", r.sessionId!!)
                        }.build()
                        // The retried response is returned as is; if it is another 401 or 403, it
                        // is not handled again.
                        return chain.proceed(req)
                    }
                }

                // Reached when AutoLogin is off or the re-login failed; NEW_TASK lets the activity
                // start from any Context, and CLEAR_TASK clears the existing back stack.
                val intent = Intent(context, OnlineLoginActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
                context.startActivity(intent)
            }
        }
        // Every other status code, and 401 or 403 once the login screen has been launched, returns
        // the original response unchanged.
        return response
    }
}
