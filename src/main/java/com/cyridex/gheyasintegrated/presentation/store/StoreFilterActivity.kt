/*
 * Lets the user edit a StoreFilter that arrives as the serializable "filter" extra and is held in
 * the view model's filter LiveData. Its observer writes the item names into the items text. The
 * groups button sends the filter to GroupSearchActivity with request code INITIAL_STATE, and
 * onActivityResult swaps in the filter that comes back. The dates button hands the current
 * selection to DatePickerActivity through launcher. Clear empties items and selection on the same
 * object.
 */
package com.cyridex.gheyasintegrated.presentation.store

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.backup.BackupActivity
import app.ui.binding.StoreFilterBinding
import com.cyridex.sefaro.R
import app.store.viewmodel.StoreFilterViewModel
import presentation.invoices.profile.ProfileClickListener
import store.ui.StoreFilter

class StoreFilterActivity : BackupActivity() {
    lateinit var binding: StoreFilterBinding
    val viewModel: StoreFilterViewModel by viewModels()
    lateinit var badgeDrawable: com.google.android.material.badge.BadgeDrawable

    /**
     * On RESULT_OK from the date picker this screen simply closes; the returned intent is not read
     * here.
     */
    val launcher = registerForActivityResult(
        androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_store_filter)
        binding.lifecycleOwner = this
        // The cast throws if the launching intent carries no "filter" extra, so every caller has
        // to put one there, as StoreSearchFragment does with its filterState.
        viewModel.filter.value = intent.getSerializableExtra("filter") as StoreFilter
        binding.back.setOnClickListener { onBackPressed() }
        badgeDrawable = com.google.android.material.badge.BadgeDrawable.create(this)
        viewModel.filter.observe(this) {
            // With no items the fixed label is shown; otherwise names are comma-joined, e.g. items
            // named A and B give "A, B".
            binding.items.text = if (it.items.isNotEmpty()) it.items.joinToString(", ") { it.name } else "تمامی أصناف"
        }
        binding.groups.setOnClickListener {
            startActivityForResult(Intent(this, GroupSearchActivity::class.java).also {
                it.putExtra("filter", viewModel.filter.value)
            }, INITIAL_STATE)
        }
        binding.dates.setOnClickListener {
            val intent = Intent(this, DatePickerActivity::class.java)
            intent.putExtra("selection", viewModel.filter.value?.selection)
            launcher.launch(intent)
        }
        binding.clear.setOnClickListener {
            // The filter object is changed in place and then assigned back, because the assignment
            // is what makes LiveData notify the items observer.
            viewModel.filter.value = viewModel.filter.value!!.also {
                it.items = listOf()
                it.selection = null
            }
        }
        binding.thirdButton.setOnClickListener {
            ProfileClickListener(15, this).onClick(it)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == INITIAL_STATE && resultCode == RESULT_OK) {
            // This assumes a RESULT_OK from GroupSearchActivity always carries an intent with a
            // "filter" extra; otherwise the !! or the cast throws.
            viewModel.filter.value = data!!.getSerializableExtra("filter") as StoreFilter
        }
    }

    override fun onEnterAnimationComplete() {
        super<BackupActivity>.onEnterAnimationComplete()
        // re-emit the current filter so observers refresh after the enter animation
        viewModel.filter.value = viewModel.filter.value
    }

    companion object {
        /**
         * The same code is used for the group launch and for the check in onActivityResult, so
         * both places must change together.
         */
        const val INITIAL_STATE = 0
    }
}
