/*
 * Shows a list of audience groups in a RecyclerView backed by AudienceGroupAdapter, which receives
 * two listener objects for its items. The view model's groups data is observed and passed to a
 * DispatchCallback. The back button and floating action button get their own listeners. Every
 * listener is built with DEFAULT_VALUE and this activity. The list is reloaded on a background
 * coroutine on every resume, and that includes the first resume right after onCreate.
 */
package com.cyridex.gheyasintegrated.presentation.characters

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.backup.BackupActivity
import com.cyridex.sefaro.R
import app.ui.binding.ResultListBinding as ActivityPropertyListBinding
import app.ui.actions.ActionClickListener
import app.ui.actions.ClickActionListener2
import app.ui.actions.DispatchCallback
import app.ui.actions.AudienceGroupAdapter
import app.ui.actions.ActionCallback
import app.ui.actions.PosFieldClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.AudienceGroupTitles
import app.character.viewmodel.AudienceGroupsViewModel

class AudienceGroupsActivity : BackupActivity() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var binding: ActivityPropertyListBinding
    lateinit var adapter: AudienceGroupAdapter
    val viewModel by viewModels<AudienceGroupsViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_property_list)
        binding.lifecycleOwner = this
        // The three Persian labels are bound to titles and supply the screen text for the shared
        // list layout.
        val titles = AudienceGroupTitles("گروه مخاطبین", "گروه جدید", "گروه های مخاطبین")
        binding.titles = titles

        val click = ClickActionListener2(DEFAULT_VALUE, this)
        binding.backButton.setOnClickListener(click)

        // The second listener is passed as a function reference to its invoke, so the adapter
        // calls the function rather than holding the listener type.
        adapter = AudienceGroupAdapter(ActionCallback(DEFAULT_VALUE, this), PosFieldClickListener(DEFAULT_VALUE, this)::invoke)
        val layoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter

        // Observation is tied to this activity's lifecycle, so updates stop reaching
        // DispatchCallback once the activity is destroyed.
        viewModel.groups.observe(this, DispatchCallback(DEFAULT_VALUE, this)::invoke)
        val actionClick = ActionClickListener(DEFAULT_VALUE, this)
        binding.fab.setOnClickListener(actionClick)
    }

    override fun onResume() {
        super.onResume()
        // Refresh the list each time the screen comes back, e.g. after adding or editing a group
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.reload()
        }
    }
}
