/*
 * Shows the cheque book form bound to DefineChequeBookViewModel. With intent extras it reads a
 * cheque book id and passes it to setChequeBook on the IO dispatcher. It observes the view model's
 * bank list and, on each change, rebuilds the bank selector from the bank names, so the choices
 * follow the data as it loads.
 */
package com.cyridex.gheyasintegrated.presentation.treasury

import app.ui.actions.ClickActionListener2
import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import app.backup.BackupActivity
import app.ui.callbacks.ClickHandler
import app.ui.callbacks.DispatchingClickListener
import com.cyridex.sefaro.R
import app.ui.binding.DefineChequeBookBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.treasury.ui.ChequeBookItemClickListener
import app.treasury.viewmodel.DefineChequeBookViewModel

class DefineChequeBookActivity : BackupActivity() {
    val viewModel: DefineChequeBookViewModel by viewModels()

    lateinit var binding: DefineChequeBookBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_define_cheque_book)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)


        this.intent.extras?.let {

            // Bundle.getLong yields 0 when "chequeBookId" is missing.
            val chequeBookId = it.getLong("chequeBookId")
            // Load the cheque book being edited off the main thread
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.setChequeBook(chequeBookId)
            }
        }


        // The observer is tied to this activity's lifecycle, so it only gets updates while the
        // activity is started and stops when it is destroyed.
        viewModel.banks.observe(this) { banks ->
            // Show a single placeholder entry when there are no banks
            val origins = banks.map { it.name }.ifEmpty { listOf("مورد یافت نشد") }
            // A new adapter is built on every emission, replacing any earlier list.
            val adapter = ArrayAdapter(this, R.layout.simple_item, origins)

            binding.bankSelector.setAdapter(adapter)
            // The listener gets the same origins list as the adapter, so a clicked position maps
            // to the name shown there; with no banks the only entry is the placeholder.
            binding.bankSelector.setOnItemClickListener(ChequeBookItemClickListener(origins, this))
        }

        binding.saveButton.setOnClickListener(ClickHandler(11, this))

        binding.issueDateField.setOnClickListener(DispatchingClickListener(17, this))

        binding.deleteButton.setOnClickListener(ClickActionListener2(17, this))


    }
}
