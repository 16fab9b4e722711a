/*
 * Edits a product category by binding a data-bound layout to ProductCategoryViewModel and
 * populating that ViewModel on the IO dispatcher when the launching intent has extras. The save,
 * cancel, image and description views get listener objects that hold the activity. Each products
 * value is passed to a CategoryActionHandler.
 */
package com.cyridex.gheyasintegrated.presentation.invoicing

import android.os.Bundle
import androidx.activity.viewModels
import app.backup.BackupActivity
import app.invoicing.PopulateCategoryContinuation
import app.invoicing.ProductCategoryViewModel
import app.ui.actions.ActionClickListener
import app.ui.actions.CategoryActionHandler
import app.ui.actions.ClickActionListener
import app.ui.actions.ClickDispatcher
import app.ui.binding.ProductGroupDefineBinding as ProductGroupBaseBinding
import app.ui.callbacks.ResultCallback
import com.cyridex.sefaro.R
import contract.ResultContract
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.databinding.DataBindingUtil as BindingUtil
import presentation.invoices.profile.ProfileClickListener
import result.CategoryPickerLauncher
import androidx.lifecycle.viewModelScope

class DefineProductCategoryActivity : BackupActivity() {
    lateinit var binding: ProductGroupBaseBinding
    val viewModel: ProductCategoryViewModel by viewModels()
    /**
     * Registered at construction, so it exists before the activity starts; its results go to a
     * ResultCallback that holds this activity.
     */
    val resultLauncher: CategoryPickerLauncher =
        registerForActivityResult(ResultContract(), ResultCallback(3, this)::onActivityResult)

    companion object {
        const val DEFAULT_ID = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BindingUtil.setContentView(this, R.layout.activity_define_product_category)
        binding.viewModel = viewModel
        binding.setLifecycleOwner(this)

        // With no extras at all, the ViewModel is left unpopulated.
        val extras = intent.extras
        if (extras != null) {
            // getInt falls back to 0, so extras that lack "categoryId" still trigger population,
            // with id 0.
            val productId = extras.getInt("categoryId")
            // the trailing 2 leaves the start mode at its default
            viewModel.viewModelScope.launch(Dispatchers.IO) { PopulateCategoryContinuation(viewModel, productId).invokeSuspend() }
        }

        binding.saveButton.setOnClickListener(ActionClickListener(3, this))
        binding.cancelButton.setOnClickListener(ClickDispatcher(2, this))
        binding.imageView.setOnClickListener(ClickActionListener(2, this))
        binding.addDescLayout.setOnClickListener(ProfileClickListener(1, this))
        // The observer is bound to this activity's lifecycle and receives the current products
        // value when the activity becomes active.
        viewModel.products.observe(this, CategoryActionHandler(1, this)::invoke)
    }
}
