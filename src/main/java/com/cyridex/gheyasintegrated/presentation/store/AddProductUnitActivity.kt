/*
 * Shows the product unit form bound to AddProductUnitViewModel. When the activity is started with
 * any extras, it loads the unit named by "unitCode" on the IO dispatcher, and it attaches listener
 * objects to the title and icon views.
 */
package com.cyridex.gheyasintegrated.presentation.store

import app.ui.actions.CashDeskFieldClickListener
import app.ui.callbacks.SwitchClickListener
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import app.backup.BackupActivity
import com.cyridex.sefaro.R
import app.ui.binding.FormEditBinding as ActivityAddUnitBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.store.viewmodel.AddProductUnitViewModel
class AddProductUnitActivity : BackupActivity() {

    lateinit var binding: ActivityAddUnitBinding
    val viewModel : AddProductUnitViewModel by viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_unit)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        // Any extras bundle triggers a load; if "unitCode" is absent, Bundle.getLong returns 0,
        // and that value is passed on.
        intent.extras?.let {

            val unitCode = it.getLong("unitCode")

            // Load the existing unit in the background
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.populateData(unitCode)
            }

        }


        binding.titleText.setOnClickListener(SwitchClickListener(13, this))
        binding.iconView.setOnClickListener(CashDeskFieldClickListener(12, this))

    }
}
