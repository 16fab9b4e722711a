/*
 * Shows one product's details, loading it through ProductDescriptionViewModel when a non-zero
 * kalaCode extra is passed. Buttons hand their clicks to handler objects built from a case number
 * and this activity, and selectedKala changes go to ActionCallback. A ViewPager2 with a single
 * ProductInfoFragment page is linked to the TabLayout. Results from screens started through
 * resultLauncher reach ResultCallback only when they report RESULT_OK.
 */
package com.cyridex.gheyasintegrated.presentation.store

import android.app.Activity
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.store.viewmodel.ProductDescriptionViewModel
import app.ui.binding.ProductDetailBindingBase as ProductDescriptionBinding
import com.cyridex.sefaro.R
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import store.fragments.ProductInfoFragment
import store.ui.ProductBaseActivity
import tabs.TabConfigStrategy
import app.handlers.ResultCallback
import app.ui.actions.ActionCallback
import app.ui.actions.ActionClickListener
import app.ui.actions.ClickActionListener2
import app.ui.actions.IndexedClickListener
import app.ui.actions.PosSaveClickListener
import presentation.invoices.profile.ViewClickListener

class ProductDescriptionActivity : ProductBaseActivity() {

//    ---------------  Variables & Objects ------------------
    companion object {
        const val ZERO_CODE = 0
    }


    lateinit var binding: ProductDescriptionBinding

    val viewModel1: ProductDescriptionViewModel by viewModels()
    val viewModel get() = viewModel1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // -- Defaults --
        val kalaCode = intent.getLongExtra("kalaCode", 0)
        val sefaroKey = intent.getStringExtra("kalaId")

        if (kalaCode != 0L) {
            // The load starts before the layout exists. LiveData delivers its latest value to
            // observers registered later, so whatever it publishes still reaches the screen.
            viewModel1.viewModelScope.launch(Dispatchers.IO) {
                viewModel1.updateKala(kalaCode, sefaroKey)
            }
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_product_description_new)

        binding.lifecycleOwner = this
        binding.viewModel = viewModel1



        binding.btnEdit.setOnClickListener {
            ClickActionListener2(14, this).onClick(it)
        }

        binding.btnDelete.setOnClickListener {
            ViewClickListener(11, this).onClick(it)
        }

        binding.btnShare.setOnClickListener {
            ActionClickListener(18, this).onClick(it)
        }



        // Fires for each new selectedKala value while the activity is at least STARTED.
        viewModel1.selectedKala.observe(this, Observer {
            ActionCallback(8, this).invoke(it)
        })



        binding.btnPrint.setOnClickListener {
            PosSaveClickListener(13, this).onClick(it)
        }

        binding.backButton.setOnClickListener {
            IndexedClickListener(10, this).onClick(it)
        }

        // Initialize the ViewPager adapter
        binding.viewPager.adapter = ProductDescriptionPagerAdapter(supportFragmentManager, lifecycle)

        // Set up TabLayoutMediator with the generic configuration strategy
        TabLayoutMediator(binding.tabLayout, binding.viewPager, TabConfigStrategy()).attach()

    }

    class ProductDescriptionPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fragmentManager, lifecycle) {

        /**
         * With a count of 1, only position 0 is requested, so the screen has one tab.
         */
        override fun getItemCount(): Int = 1

        override fun createFragment(position: Int): Fragment {
            // Use a `when` block to return the appropriate fragment for each tab position
            return when (position) {
                0 -> ProductInfoFragment() // First tab fragment
                else -> ProductInfoFragment() // Default case
            }
        }

    }

    /**
     * Registered as a property so it exists before STARTED. Cancelled or failed results are
     * ignored.
     */
    val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                ResultCallback(5, this).onActivityResult(result)
            }
        }


}
