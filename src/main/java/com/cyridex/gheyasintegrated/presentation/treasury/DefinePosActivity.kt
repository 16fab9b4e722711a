/*
 * Shows the POS form bound to DefinePosViewModel. With intent extras it reads a POS id, calls
 * setPos on the IO dispatcher and marks the view model as editing. It observes the view model's
 * pos and posList values through listener objects and fills the type selector with the titles of
 * every PosTerminal entry.
 */
package com.cyridex.gheyasintegrated.presentation.treasury

import app.ui.actions.PosAddClickListener
import app.ui.actions.PosFieldClickListener
import app.ui.actions.PosSaveClickListener
import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import app.backup.BackupActivity
import com.cyridex.sefaro.R
import app.ui.binding.DefinePosBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.types.PosTerminal
import presentation.invoices.profile.PosLoadObserver
import app.treasury.ui.PosItemClickListener
import app.treasury.viewmodel.DefinePosViewModel
import app.treasury.viewmodel.setPos

class DefinePosActivity : BackupActivity() {
    val viewModel: DefinePosViewModel by viewModels()

    lateinit var binding: DefinePosBinding

    /**
     * Returns this activity itself.
     */
    fun presenter() = this

    /**
     * Closes the screen by finishing the activity.
     */
    fun confirm() = finish()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_define_pos)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)


        this.intent.extras?.let {
            // Bundle.getLong yields 0 when "posId" is missing.
            val posId = it.getLong("posId")
            // Load the POS being edited off the main thread
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.setPos(posId)
            }
            // editMode is set at once on the main thread, before the load started above has
            // finished and whether or not it finds a POS.
            viewModel.editMode = true

        }


        viewModel.pos.observe(this, PosFieldClickListener(13, this))
        binding.saveButton.setOnClickListener(PosAddClickListener(16, this))
        binding.closeButton.setOnClickListener(PosSaveClickListener(17, this))



        // The bound reference ::invoke passes the observer's invoke function as the Observer, so
        // it is called with each new posList value.
        viewModel.posList.observe(this, PosLoadObserver(9, this)::invoke)


        // The titles keep PosTerminal.entries order, so a position in this list is also an index
        // into entries.
        val origins = PosTerminal.entries.map { it.title }
        val adapter = ArrayAdapter(this, R.layout.simple_item, origins)

        binding.posTypeSelector.setAdapter(adapter)
        binding.posTypeSelector.setOnItemClickListener(PosItemClickListener(this, 0))


    }
}
