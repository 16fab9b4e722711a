package com.cyridex.gheyasintegrated.presentation.treasury

import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import app.backup.BackupActivity
import app.treasury.viewmodel.PosDetailViewModel
import app.treasury.viewmodel.updateSelectedPos
import app.ui.actions.IndexedClickListener
import app.ui.binding.BankAccountBaseBinding
import app.ui.callbacks.ClickHandler
import app.ui.callbacks.DispatchingClickListener
import com.cyridex.gheyasintegrated.data.source.local.db.model.BANK
import com.cyridex.sefaro.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import presentation.invoices.profile.ActivityEventDispatcher

/**
 * Shows one POS device taken from the view model, with close, edit and delete buttons handled by
 * listener objects built from a fixed number and this activity. The device id comes from the
 * "posId" extra, and the view model loads the device on the IO dispatcher. A LiveData observer
 * copies each selected device into the ObservableField that the layout binds.
 */
class PosDetailActivity : BackupActivity() {
    lateinit var binding: BankAccountBaseBinding
    val viewModel: PosDetailViewModel by viewModels()

    /**
     * Reloads the device after it has been edited.
     */
    val posLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityEventDispatcher(4, this) as ActivityResultCallback<ActivityResult>
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bank_detail)
        binding.lifecycleOwner = this
        // The layout binds this field, so setting it redraws the shown device.
        val item = ObservableField<BANK>()
        binding.setItem(item)
        viewModel.selectedPosLiveData.observe(this) { item.set(it) }

        // A missing extra gives 0.
        val posId = intent.getLongExtra("posId", 0)
        // Runs in the view model's scope on the IO dispatcher, so the load is cancelled when the
        // view model is cleared.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.updateSelectedPos(posId)
        }

        binding.closeImg.setOnClickListener(IndexedClickListener(13, this))
        binding.editImg.setOnClickListener(ClickHandler(12, this))
        binding.deleteImg.setOnClickListener(DispatchingClickListener(18, this))
    }
}
