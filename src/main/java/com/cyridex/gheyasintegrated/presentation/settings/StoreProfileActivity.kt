/*
 * Displays the stored company info. companyInfo starts as an empty Gn_CompanyInfo, and an observer
 * copies each new value into the binding. Every onResume reads the first Gn_CompanyInfo row on the
 * IO dispatcher and posts it, so the screen shows fresh data whenever it comes back to the
 * foreground.
 */
package com.cyridex.gheyasintegrated.presentation.settings

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.backup.BackupActivity
import app.ui.actions.ActionClickListener2
import app.ui.actions.ClickDispatcher2
import com.cyridex.gheyasintegrated.data.source.local.db.model.Gn_CompanyInfo
import com.cyridex.sefaro.R
import app.ui.binding.StoreProfileBindingBase
import app.database.DatabaseHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StoreProfileActivity : BackupActivity() {

    lateinit var binding: StoreProfileBindingBase
    /**
     * Starting with an empty instance gives the binding a non-null object to show before the
     * database read finishes.
     */
    val companyInfo: MutableLiveData<Gn_CompanyInfo> = MutableLiveData(Gn_CompanyInfo())

    companion object {
        const val DEFAULT_MODE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_store_profile)
        binding.lifecycleOwner = this
        // Exposes the activity to the layout so its expressions can reach members such as
        // companyInfo.
        binding.activity = this
        companyInfo.observe(this) {
            binding.companyInfo = companyInfo.value
        }

        binding.leftButton.setOnClickListener {
            ActionClickListener2(10, this).onClick(it)
        }
        binding.rightButton.setOnClickListener {
            ClickDispatcher2(11, this).onClick(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // postValue is required here because this block runs on an IO thread, not the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            // Takes the first row only; an empty table leaves the current value in place.
            DatabaseHelper.getInstance(this@StoreProfileActivity).select(
                Gn_CompanyInfo::class.java, null, "", null
            ).getOrNull(0)?.let { companyInfo.postValue(it) }
        }
    }
}
