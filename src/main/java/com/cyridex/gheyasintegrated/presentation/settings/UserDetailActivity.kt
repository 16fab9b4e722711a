/*
 * Shows one LUsers record passed in through the "user" extra and keeps it in the view model's
 * usersLiveData, which fills the name field. The edit button hands editLauncher to
 * viewModel.moveToEditUser. When the edit screen returns RESULT_OK, viewModel.setUser runs; any
 * other result leaves the shown user as it was. The change-password button is delegated to
 * DispatchingClickListener.
 */
package com.cyridex.gheyasintegrated.presentation.settings

import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.backup.BackupActivity
import com.cyridex.gheyasintegrated.data.source.local.db.model.LUsers
import com.cyridex.sefaro.R
import app.ui.binding.UserDetailBinding
import app.viewmodel.UserDetailViewModel
import app.ui.callbacks.DispatchingClickListener

class UserDetailActivity : BackupActivity() {
    val viewModel: UserDetailViewModel by viewModels()
    lateinit var binding: UserDetailBinding
    val editLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult? ->
            if (result != null) {
                // A cancelled or failed edit skips setUser, so the displayed data stays unchanged.
                if (result.resultCode == RESULT_OK) viewModel.setUser()
            }
        }

    companion object {
        const val DEFAULT_MODE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this, R.layout.activity_user_detail
        )
        binding.lifecycleOwner = this
        binding.viewModel = viewModel



        // Without the extra, usersLiveData keeps whatever the view model already holds; an extra
        // of another type makes the cast throw ClassCastException.
        val serializableExtra = intent.getSerializableExtra("user")
        if (serializableExtra != null) {
            viewModel.usersLiveData.postValue(serializableExtra as LUsers)
        }

        // The observer reads the LiveData value rather than its parameter and skips a null value,
        // so the name field keeps its last text.
        viewModel.usersLiveData.observe(this) {
            if (viewModel.usersLiveData.value != null) {
                binding.edtName.text = viewModel.usersLiveData.value!!.name
            }
        }
        binding.backButton.setOnClickListener {
            finish()
        }

        binding.editButton.setOnClickListener {
            viewModel.moveToEditUser(this, editLauncher)
        }

        binding.changePasswordButton.setOnClickListener {
                DispatchingClickListener(13, this).onClick(it)
        }
    }
}
