package com.cyridex.gheyasintegrated.presentation.invoicing

import app.ui.actions.CaseActionFunction
import app.ui.actions.PosFieldClickListener
import app.category.adapter.ProductCategoryAdapter
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.backup.BackupActivity
import app.ui.callbacks.ClickHandler
import app.ui.callbacks.DispatchingClickListener
import com.cyridex.sefaro.R
import app.ui.binding.ProductCategoriesBinding
import app.invoicing.ui.DispatchListener
import app.invoicing.ProductCategoriesActivityViewModel as ProductCategoriesViewModel
class ProductCategoriesActivity : BackupActivity() {

    lateinit var binding: ProductCategoriesBinding
    val viewModel by viewModels<ProductCategoriesViewModel>()
    val adapter = ProductCategoryAdapter(PosFieldClickListener(4, this))

    /**
     * Registered as a property initializer so it runs during construction; the Activity Result API
     * rejects registration once the activity has reached STARTED.
     */
    val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        DispatchListener(1, this)
    )

    companion object {
        const val INITIAL = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_product_categories)
        // Without a lifecycle owner, LiveData bound in the layout would not refresh the views.
        binding.lifecycleOwner = this

        binding.backButton.setOnClickListener(ClickHandler(1, this))
        binding.addButton.setOnClickListener(DispatchingClickListener(7, this))

        binding.categoryList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.categoryList.adapter = adapter

        // Tied to this activity's lifecycle, so updates arrive only while it is started and the
        // observer is removed on destroy.
        viewModel.categories.observe(this, CaseActionFunction(2, this))
    }
}
