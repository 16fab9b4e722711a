/*
 * Shows a list bound to RefundFactorListViewModel, whose factors LiveData is handed to a
 * UiStateHandler. An optional BottomSheetState passed under "invoiceType" is stored in the view
 * model. It supplies the header color, status bar color and title, and its presence also reveals a
 * help card asking the user to pick a factor. The add button only finishes the activity.
 */
package com.cyridex.gheyasintegrated.presentation.invoicing

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.backup.BackupActivity
import app.invoicing.RefundFactorListViewModel
import app.state.BottomSheetState
import app.ui.binding.ActivityShopReturnFactorListBinding
import com.cyridex.sefaro.R
import com.cyridex.gheyasintegrated.BR
import app.ui.actions.UiStateHandler

class RefundFactorListActivity : BackupActivity() {
    /**
     * Set in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityShopReturnFactorListBinding
    val viewModel: RefundFactorListViewModel by viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_shop_return_factor_list)
        binding.lifecycleOwner = this
        // The lifecycle owner is set before the layout's viewModel variable, so LiveData
        // expressions in the layout refresh while the activity is active.
        binding.setVariable(BR.viewModel, viewModel)

        // ✅ دریافت invoiceType از Intent
        if (intent.extras?.getSerializable("invoiceType")!=null)
        {
            // The safe cast stores null when the extra is some other Serializable type, so the two
            // colors below fall back to color_primary.
            viewModel.invoiceType.value =
                intent.extras?.getSerializable("invoiceType") as? BottomSheetState

            val color = ContextCompat.getColor(
                this,
                viewModel.invoiceType.value?.color ?: R.color.color_primary
            )
            binding.header.setBackgroundColor(color)
            window.statusBarColor = ContextCompat.getColor(
                this,
                viewModel.invoiceType.value?.factorType?.colorValue ?: R.color.color_primary
            )

            binding.titleText.text = viewModel.invoiceType.value?.title
            val helpComponent = binding.helpComponent
            helpComponent.cardView.setCardBackgroundColor(
                helpComponent.context.resources.getColor(R.color.md_blue_50)
            )
            helpComponent.cardView.strokeColor =
                helpComponent.context.resources.getColor(R.color.md_blue_700)
            helpComponent.messageView.text = getString(R.string.please_select_factor)
            val onClose = {}
            // Hides the help card and runs the close callback.
            helpComponent.closeButton.setOnClickListener {
                helpComponent.visibility = View.GONE
                onClose()
            }
            // The help card is only revealed on this path; without the extra it keeps the
            // visibility given in the layout.
            binding.helpComponent.visibility=View.VISIBLE
        }

        binding.addButton.setOnClickListener {
            finish()
        }

        viewModel.factors.observe(this, UiStateHandler(4, this)::invoke)
    }

    companion object {
        const val DEFAULT_CODE = 0

    }

}
