/*
 * A sign-up screen shares a LandingViewModel with its layout through data binding. Text watchers
 * on the name and mobile fields keep the submit button enabled only while both values are present.
 * Pressing the button hands the work to ActionClickListener2.
 */
package com.cyridex.gheyasintegrated.presentation.main

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.backup.BackupActivity
import com.cyridex.sefaro.R
import app.ui.binding.RegisterFormBinding
import app.viewmodel.LandingViewModel
import app.ui.actions.ActionClickListener2

class SignUpActivity : BackupActivity() {

    val viewModel : LandingViewModel by viewModels()

    lateinit var binding: RegisterFormBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.signup_activity_new)
        binding.viewModel = viewModel
        // Setting the lifecycle owner lets LiveData expressions in the layout refresh while this
        // activity is active.
        binding.lifecycleOwner = this

        binding.submitButton.setOnClickListener { submit(); }

        // Both watchers recompute the button after each edit, so its state is first recalculated
        // when either field is edited.
        binding.edtName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) { updateSubmitEnabled() }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.edtMobile.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) { updateSubmitEnabled() }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

    }

    /** Checks the form and saves the user and company; ActionClickListener2 holds that step. */
    fun submit() = ActionClickListener2(6, this).onClick(binding.submitButton)

    /**
     * The button is enabled only when userLiveData holds a value whose userName and userTelNo are
     * both non-blank; a null value disables it.
     */
    private fun updateSubmitEnabled() {
        binding.submitButton.isEnabled = !viewModel.userLiveData.value?.userName.isNullOrBlank() && !viewModel.userLiveData.value?.userTelNo.isNullOrBlank()
    }
}
