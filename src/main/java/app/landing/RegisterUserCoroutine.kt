/*
 * Sends a customer registration request through handleApi from the splash screen. On success it
 * records in preferences that registration happened, along with the returned identity key. Errors
 * and exceptions are only logged.
 */
package app.landing

import android.util.Log
import api.SaveCustomerLambda
import app.remote.Result
import app.remote.handleApi
import com.cyridex.gheyasintegrated.data.source.remote.obj.SaveCustomerRequest
import com.cyridex.gheyasintegrated.presentation.main.SplashScreen

suspend fun SplashScreen.registerUser(screen: SaveCustomerRequest) {
    val res = handleApi(SaveCustomerLambda(remoteRepo, data = screen))
    when (res) {
        is Result.SuccessResult -> {
            // Only the success branch writes preferences; on an error or exception neither key
            // changes.
            pref.editor.apply {
                putBoolean("RegisterInWebsite", true)
                commit()
            }
            pref.editor.apply {
                putString("IdentityKey", res.data)
                commit()
            }
        }
        is Result.ErrorResult -> {
            Log.e("registerUser", "error: (code: (${res.code}) ${res.errorMsg}")
        }
        is Result.ExceptionResult -> {
            Log.e(
                "registerUser",
                "exception: ${res.cause.message}"
            )
            res.cause.printStackTrace()
        }
    }
}
