/*
 * Looks up cloud accounts for the phone number stored on the validation fragment and routes the
 * user based on the result. An empty list shows a long toast and leaves the user on this screen. A
 * non-empty list sets the IsCloudUser flag, opens the online login screen with the phone number
 * and finishes the current activity. A failed lookup shows the error message in a short toast.
 */
package app.settings.ui

import android.content.Intent
import android.widget.Toast

import app.repository.CloudRepository

import com.cyridex.gheyasintegrated.presentation.main.onlineLogin.OnlineLoginActivity
import com.cyridex.gheyasintegrated.presentation.settings.CodeValidationFragment

suspend fun checkCloudUser(target: CodeValidationFragment) {
    val authRepository: CloudRepository = target.cloudRepository
    // Throws if the fragment does not have a phone number yet.
    val phone = target.userTelNo!!
    authRepository.getCloudUsers(phone)
        .onSuccess { cloudUsers ->
            if (cloudUsers.isEmpty()) {
                Toast.makeText(
                    target.requireContext(),
                    "حساب کاربری برای شماره وارد شده یافت نشد",
                    Toast.LENGTH_LONG
                ).show()
            } else {
                // commit writes synchronously, so the flag is stored before the next screen
                // starts.
                target.prefManagerShop.editor.putBoolean("IsCloudUser", true).commit()
                val context = target.requireContext()
                val intent = Intent(context, OnlineLoginActivity::class.java)
                intent.putExtra("phoneNo", target.userTelNo)

                target.startActivity(intent)
                target.requireActivity().finish()
            }
        }
        .onFailure {
            Toast.makeText(target.requireContext(), it.message, Toast.LENGTH_SHORT).show()
        }
}
