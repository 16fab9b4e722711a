/*
 * Shows the cash desk form bound to DefineSandoghViewModel. When the intent carries a serialized
 * "sandogh" extra, that record goes into the view model's sandogh field, so the bound fields show
 * it for editing; without the extra the view model keeps its own value.
 */
package com.cyridex.gheyasintegrated.presentation.treasury

import app.ui.actions.CashDeskFieldClickListener
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.backup.BackupActivity
import app.ui.callbacks.SwitchClickListener
import com.cyridex.gheyasintegrated.data.source.local.db.model.Khz_Sandogh
import com.cyridex.sefaro.R
import app.helper.LoadingIndicatorHelper
import app.ui.binding.DefineCashDeskBinding
import app.treasury.viewmodel.DefineSandoghViewModel

class DefineCashDeskActivity : BackupActivity() {
    val viewModel: DefineSandoghViewModel by viewModels()

    lateinit var binding: DefineCashDeskBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_define_cashdesk)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)

        this.intent.getSerializableExtra("sandogh")?.let {

            // The cast throws ClassCastException if "sandogh" holds any other Serializable type.
            val sandogh = it as Khz_Sandogh
            // Setting LiveData.value is allowed only on the main thread, which onCreate runs on.
            viewModel.sandogh.value = sandogh
        }

        binding.backButton.setOnClickListener(CashDeskFieldClickListener(17, this))

        binding.saveButton.setOnClickListener(SwitchClickListener(16, this))


        LoadingIndicatorHelper.getInstance().attach(binding.inputField, supportFragmentManager)

    }
}
