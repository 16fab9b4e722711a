/*
 * Opens the tax form, fills it from an incoming Tax when there is one, and hands its close, cancel
 * and save clicks to listener objects. The layout reads its fields through data binding from the
 * activity-scoped TaxViewModel.
 */
package com.cyridex.gheyasintegrated.presentation.invoicing

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.backup.BackupActivity
import app.invoicing.TaxViewModel
import app.ui.actions.ClickActionListener
import app.ui.actions.ClickDispatcher
import app.ui.binding.TaxDefineBinding
import com.cyridex.gheyasintegrated.data.source.local.db.model.Tax
import com.cyridex.sefaro.R

class TaxDetailActivity : BackupActivity() {

    lateinit var binding: TaxDefineBinding
    val viewModel: TaxViewModel by viewModels()

    companion object {
        const val defaultValue = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.tax_define)
        // Without a lifecycle owner, the layout would not follow the view model's LiveData.
        binding.lifecycleOwner = this

        // An edited tax arrives under "tax"; a new one keeps the view model's empty Tax.
        (intent.getSerializableExtra("tax") as Tax?)?.let { viewModel.tax.value = it }
        binding.setViewModel(viewModel)

        // The close image and the cancel button get listeners built with the same arguments.
        binding.imageView.setOnClickListener(ClickActionListener(6, this))
        binding.cancelButton.setOnClickListener(ClickActionListener(6, this))
        binding.saveButton.setOnClickListener(ClickDispatcher(ClickDispatcher.ACTION_TAX_DETAIL_SAVE, this))
    }
}
