/*
 * Builds the character filter screen on top of CharacterFilterViewModel through data binding. The
 * caller can pass a serialized "filter" extra, which replaces the view model's filter before any
 * control is used. Three section titles and three buttons get click listeners, and seven check
 * boxes each get their own checked-change listener. Every listener is given this activity, so all
 * of them reach the same binding and viewModel. The binding must exist before the listeners are
 * attached.
 */
package com.cyridex.gheyasintegrated.presentation.characters

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.backup.BackupActivity
import com.cyridex.sefaro.R
import app.ui.callbacks.DispatchingClickListener
import app.ui.binding.CharacterFilterBinding
import app.ui.actions.PosSaveClickListener
import app.ui.actions.ActionClickListener
import app.ui.actions.ClickDispatcher
import app.ui.actions.FilterFlagAListener
import app.ui.actions.FilterFlagBListener
import app.ui.actions.FilterFlagCListener
import app.ui.actions.FilterFlagDListener
import app.ui.actions.FilterFlagEListener
import app.ui.actions.FilterFlagFListener
import app.ui.actions.FilterFlagGListener
import app.ui.actions.ClickActionListener2
import app.ui.actions.ClickActionListener
import app.character.viewmodel.CharacterFilter
import app.character.viewmodel.CharacterFilterViewModel

class CharacterFilterActivity() : BackupActivity() {
    lateinit var binding: CharacterFilterBinding
    val viewModel: CharacterFilterViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit, so any read of it before this assignment throws; every listener set
        // up below depends on it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_character_filter)
        // Without a lifecycle owner, LiveData expressions in the layout would not refresh when the
        // view model changes.
        binding.lifecycleOwner = this
        val vm = viewModel
        binding.setViewModel(vm)
        // Restore a filter handed over by the caller
        intent.getSerializableExtra("filter")?.let { value ->
            viewModel.filter.setValue(value as CharacterFilter)
        }
        // Each click listener receives an int, 0 or 1, and the activity; the same int can go to
        // different listener classes.
        binding.sectionTitle3.setOnClickListener(
            ActionClickListener(1, this),
        )
        binding.sectionTitle2.setOnClickListener(
            ClickActionListener(0, this),
        )
        binding.sectionTitle1.setOnClickListener(
            ClickDispatcher(0, this),
        )
        binding.secondButton.setOnClickListener(
            ClickActionListener2(1, this),
        )
        // The checked-change listeners take only the activity and no int, so each check box is
        // told apart by its listener class alone.
        binding.checkBox3.setOnCheckedChangeListener(
            FilterFlagAListener(this),
        )
        binding.checkBox5.setOnCheckedChangeListener(
            FilterFlagBListener(this),
        )
        binding.checkBox6.setOnCheckedChangeListener(
            FilterFlagCListener(this),
        )
        binding.checkBox1.setOnCheckedChangeListener(
            FilterFlagDListener(this),
        )
        binding.checkBox4.setOnCheckedChangeListener(
            FilterFlagEListener(this),
        )
        binding.checkBox2.setOnCheckedChangeListener(
            FilterFlagFListener(this),
        )
        binding.checkBox7.setOnCheckedChangeListener(
            FilterFlagGListener(this),
        )
        binding.thirdButton.setOnClickListener(
            DispatchingClickListener(1, this),
        )
        binding.firstButton.setOnClickListener(
            PosSaveClickListener(0, this),
        )
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
