/*
 * Lets the user tick categories and returns the codes of the ticked ones. Every Kala_Category row
 * from viewModel.logic.selectList becomes a CategoryRecyclerItem, pre-checked when its code is in
 * the incoming "selectedCategories" array. Checkbox changes replace the groups LiveData with a new
 * list, and the observer submits that list to the adapter. Confirm sends the checked codes back,
 * and refresh rebuilds the list from the original extra.
 */
package com.cyridex.gheyasintegrated.presentation.store

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.backup.BackupActivity
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala_Category
import com.cyridex.sefaro.R
import app.ui.binding.ActivityChooseCategoriesBinding
import store.ui.CategoryAdapter
import store.ui.CategoryCheckedListener
import store.ui.CategoryRecyclerItem
import app.store.viewmodel.ProductGroupListViewModel

class ChooseCategoriesActivity : BackupActivity() {

    lateinit var binding: ActivityChooseCategoriesBinding
    val viewModel : ProductGroupListViewModel by viewModels()
    lateinit var adapter: CategoryAdapter

    /**
     * Collects the codes of checked items; with A(code 1, checked) and B(code 2) the result is
     * [1], and a null groups value puts a null extra.
     */
    fun returnSelectedCategories() {
        val intent = Intent()
        val selectedCategories = viewModel.groups.value?.filter { it.checked }?.map { it.category.code }?.toLongArray()

        intent.putExtra("selectedCategories", selectedCategories)

        setResult(RESULT_OK, intent)

        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_choose_categories)
        binding.lifecycleOwner = this

        val productClasses = intent.getLongArrayExtra("selectedCategories")

        val categories = viewModel.logic.selectList(Kala_Category::class.java,null,"",null).map {
            // With an incoming [3, 7], category 7 starts checked and category 4 does not; without
            // the extra, every item starts unchecked.
            val flag = productClasses != null && productClasses.contains(it.code.toLong())
            CategoryRecyclerItem(category = it, checked = flag)
        }

        viewModel.groups.setValue(categories)

        binding.buttonBack.setOnClickListener { onBackPressed() }


        // Builds a new list, changing only the item whose code matches, so submitList receives a
        // different list instance to diff against.
        adapter = CategoryAdapter { category, flag ->

            val oldList = viewModel.groups.value

            val newList = oldList?.map {
                if (it.category.code == category.code)
                    it.copy(checked = flag)
                else it
            }
            // Relies on groups having been set in onCreate before any click can happen.
            viewModel.groups.setValue(newList!!)
        }

        binding.rvCategories.layoutManager = LinearLayoutManager(this)

        binding.rvCategories.adapter = adapter

        viewModel.groups.observe(this) {
            adapter.submitList(it)
        }

        binding.buttonConfirm.setOnClickListener {
            returnSelectedCategories()
        }
        // Re-queries the categories and uses the launch extra again, so any ticks made since
        // opening are discarded.
        binding.buttonRefresh.setOnClickListener {

            val productClasses =
                intent.getLongArrayExtra("selectedCategories")

            val categories = viewModel.logic.selectList(Kala_Category::class.java,null,"",null).map {
                val flag =
                    productClasses != null && productClasses.contains(it.code.toLong())
                CategoryRecyclerItem(
                    category = it, checked = flag
                )
            }

            viewModel.groups.setValue(categories)
        }

    }
}
