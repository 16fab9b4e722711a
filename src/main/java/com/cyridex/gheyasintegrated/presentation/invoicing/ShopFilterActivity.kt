/*
 * Lets the user edit an InvoiceFilter and returns it to the caller. The filter arrives and leaves
 * under the "filter" extra key and is held in the view model's partyState. Each partyState change
 * is passed to a PosFieldClickListener. The primary button sets RESULT_OK with the current filter
 * and finishes, while the image view finishes without setting a result itself.
 */
package com.cyridex.gheyasintegrated.presentation.invoicing

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.backup.BackupActivity
import app.filter.InvoiceFilter
import app.invoicing.PartyViewModel
import app.invoicing.ui.ListenerAdapter
import app.ui.actions.PosAddClickListener
import app.ui.actions.PosFieldClickListener
import app.ui.callbacks.DispatchingClickListener
import app.ui.binding.PosBaseBinding
import com.cyridex.sefaro.R
import app.helper.LoadingIndicatorHelper

class ShopFilterActivity : BackupActivity() {
    lateinit var binding: PosBaseBinding
    val viewModel: PartyViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_shop_factor_filter)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        if (intent.extras?.getSerializable("filter")!=null)
        {
            // The hard cast throws ClassCastException if the extra is a different Serializable
            // type.
            viewModel.partyState.value = intent.extras?.getSerializable("filter") as InvoiceFilter
        }
         LoadingIndicatorHelper.getInstance().attach(binding.secondEdit, supportFragmentManager);
         LoadingIndicatorHelper.getInstance().attach(binding.thirdEdit, supportFragmentManager);


        binding.imageView.setOnClickListener {
            finish()
        }

        binding.firstEdit.setOnClickListener(DispatchingClickListener(8, this))

        binding.primaryButton.setOnClickListener {
            setResult(Activity.RESULT_OK, Intent().putExtra("filter", viewModel.partyState.value))
            finish()
        }

        // A new listener is built for every emitted value; LiveData also replays the current value
        // once the activity becomes started.
        viewModel.partyState.observe(this) { PosFieldClickListener(6, this).invoke(it) }

        binding.secondaryButton.setOnClickListener(PosAddClickListener(3, this))
    }

    /**
     * Registered during construction, before onCreate, as the Activity Result API requires;
     * results go to a ListenerAdapter's onActivityResult.
     */
    val filterLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), ListenerAdapter(0, this)::onActivityResult
    )

    companion object {
        const val DEFAULT_CODE = 0

    }
}
