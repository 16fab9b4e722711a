package com.cyridex.gheyasintegrated.presentation.settings

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.text.BidiFormatter
import androidx.lifecycle.viewModelScope
import app.security.PasswordEncryptor
import app.ui.binding.ActivityFactorSettingsBinding
import app.ui.binding.StoreProfileBindingBase
import app.viewmodel.UserDetailViewModel
import com.cyridex.gheyasintegrated.data.source.local.db.model.Gn_CompanyInfo
import com.cyridex.gheyasintegrated.data.source.local.db.model.LUsers
import com.cyridex.sefaro.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// activity_user_detail
val LUsers.name: String? get() = userName

// activity_store_profile reads the info from its activity's holder; a new value rebinds it.
var StoreProfileBindingBase.companyInfo: Gn_CompanyInfo?
    get() = activity?.companyInfo?.value
    set(value) { invalidateAll() }

/** Reloads the shown user after it was edited. */
fun UserDetailViewModel.setUser() {
    viewModelScope.launch(Dispatchers.IO) {
        repo.getCompanyFile("").onSuccess { usersLiveData.postValue(it) }
    }
}

fun UserDetailViewModel.moveToEditUser(activity: UserDetailActivity, launcher: ActivityResultLauncher<Intent>) {
    launcher.launch(Intent(activity, UserEditActivity::class.java).putExtra("user", usersLiveData.value))
}

/** Keeps a phone number left to right inside the Persian message that shows it. */
fun PasswordEncryptor.encode(text: String?): String = BidiFormatter.getInstance().unicodeWrap(text.orEmpty())

// activity_factor_settings: the logo controls, where the layout has them
val ActivityFactorSettingsBinding.btnGallery: View? get() = root.findViewById(R.id.btn_gallery)
val ActivityFactorSettingsBinding.btnCamera: View? get() = root.findViewById(R.id.btn_camera)
val ActivityFactorSettingsBinding.btnCancelLogo: View? get() = root.findViewById(R.id.btn_cancel_logo)
val ActivityFactorSettingsBinding.clickBlocker: View? get() = root.findViewById(R.id.click_blocker)
