/*
 * Sets up a form screen bound to AudienceGroupViewModel. If a group code arrives in the intent,
 * that group is loaded on a background coroutine. The save and cancel buttons get listener objects
 * built with this activity. The layout gets the view model through data binding, so whatever load
 * puts into it is what the form shows.
 */
package com.cyridex.gheyasintegrated.presentation.characters

import app.ui.callbacks.SwitchClickListener
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import app.backup.BackupActivity
import com.cyridex.sefaro.R
import app.ui.binding.FormBinding as ActivityAudienceGroupDefineBinding
import app.ui.actions.IndexedClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.character.viewmodel.AudienceGroupViewModel

class AudienceGroupDefineActivity : BackupActivity() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var binding: ActivityAudienceGroupDefineBinding
    val viewModel by viewModels<AudienceGroupViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_audience_group_define)
        // Without a lifecycle owner, observable values bound in the layout would not refresh the
        // form.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        // An existing group is opened for editing when its code is passed in
        val code = intent.extras?.getLong("code")
        // Bundle.getLong returns 0 when extras exist without the key, so code is null only when
        // the intent has no extras at all.
        if (code != null) {
            // Running in viewModelScope ties the load to the view model rather than this activity
            // instance, so it continues across configuration changes.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.load(code)
            }
        }

        val save = IndexedClickListener(DEFAULT_VALUE, this)
        binding.saveButton.setOnClickListener(save)
        val cancel = SwitchClickListener(1, this)
        binding.cancelButton.setOnClickListener(cancel)
    }
}
