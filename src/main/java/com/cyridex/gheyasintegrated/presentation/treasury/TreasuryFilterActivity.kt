/*
 * Runs a treasury filter form whose layout is bound to a FormViewModel. An optional serialized
 * "filter" extra seeds the view model's filterParams before any listener is attached. Several
 * inputs open pickers or hand clicks to numbered action listeners. The dropdown maps each position
 * straight to an OperationType, and two numeric fields feed the start and end values. The binding
 * and view model must be set before any of the wiring below.
 */
package com.cyridex.gheyasintegrated.presentation.treasury

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.backup.BackupActivity
import com.cyridex.sefaro.R
import app.ui.binding.FormFieldsBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder as AlertDialogBuilder
import app.treasury.params.DataParams
import app.ui.NumberFormatWatcher
import app.model.OperationType
import app.ui.actions.ActionClickListener
import app.ui.actions.ClickActionListener
import app.ui.actions.DeleteCharacterListener
import app.ui.actions.PosSaveClickListener
import app.treasury.model.AccountType as PartyType
import app.helper.LoadingIndicatorHelper as PickerDialogHelper
import app.treasury.viewmodel.FormViewModel

class TreasuryFilterActivity : BackupActivity() {
    lateinit var binding: FormFieldsBinding
    val viewModel: FormViewModel by viewModels()

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_treasury_filter)
        // Without a lifecycle owner, LiveData bound in the layout would not push updates to the
        // views.
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)

        // Handle incoming filter params if any
        intent.extras?.let {
            // An extra that is missing or null is skipped, but an extra of any other type makes
            // the cast throw ClassCastException.
            it.getSerializable("filter")?.let { params ->
                viewModel.filterParams.value = params as DataParams
            }
        }

        binding.clearIcon.setOnClickListener {
            viewModel.resetState()
        }
        // The same shared helper instance attaches to all three fields, each using this activity's
        // fragment manager.
        PickerDialogHelper.getInstance().attach(binding.nameInput, supportFragmentManager)
        PickerDialogHelper.getInstance().attach(binding.codeInput, supportFragmentManager)
        PickerDialogHelper.getInstance().attach(binding.mobileInput, supportFragmentManager)

        binding.emailInput.setOnClickListener(PosSaveClickListener(19, this))

        binding.webInput.setOnClickListener(ActionClickListener(24, this))

        // Labels are built from OperationType.entries in declaration order, so dropdown position n
        // corresponds to entries[n].
        binding.stateDropdown.setAdapter(
            ArrayAdapter(
                this, R.layout.simple_item,
                OperationType.entries.map { it.title }
            )
        )

        // The position is used directly as the enum index and depends on the adapter order above.
        // Filtering or reordering the labels would select the wrong type.
        binding.stateDropdown.setOnItemClickListener {  parent:AdapterView<*>, view: View, position: Int, id:Long  ->
            viewModel.setSelectedOperationType(OperationType.entries[position])
        }

        binding.labelText.setOnClickListener(ClickActionListener(16, this))

        binding.titleText.setOnClickListener {
            showSelectionDialog("تعویض حساب") { name, code ->
            }
        }

        // Text that toLongOrNull cannot parse, such as an empty field or a number beyond Long
        // range, leaves the start value as it was.
        binding.addressInput.addTextChangedListener(NumberFormatWatcher(binding.addressInput) { value ->
            value.toString().toLongOrNull()?.let {
                viewModel.setStartValue(it)
            }
        })
        // Uses the same parsing rule for the end value.
        binding.postalInput.addTextChangedListener(NumberFormatWatcher(binding.postalInput) { value ->
            value.toString().toLongOrNull()?.let {
                viewModel.setEndValue(it)
            }
        })
    }

    /**
     * Shows a fixed three-item list (correspondent, cash desk, bank, in that index order) and
     * hands the selection callback to DeleteCharacterListener with case 2.
     */
    fun showSelectionDialog(title: String, onItemSelected: (name: Any, code: PartyType) -> Unit) {
        AlertDialogBuilder(this).apply {
            setTitle(title)
            // Tapping an item in an AlertDialog item list dismisses the dialog after the listener
            // runs.
            setItems(
                listOf(
                    getString(R.string.correspondent),
                    getString(R.string.cash_desk),
                    getString(R.string.bank)
                ).toTypedArray(),
                DeleteCharacterListener(2, this@TreasuryFilterActivity, onItemSelected))
        }.show()
    }
}
