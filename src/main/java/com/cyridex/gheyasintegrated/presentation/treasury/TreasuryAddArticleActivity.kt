/*
 * Sets up a screen for entering a treasury document. onCreate inflates the data-bound layout and
 * copies the operation type, party (TarafH), date and an optional existing Trs_SanadS from the
 * intent extras into the view model. It then wires the buttons, four list adapters and the
 * LiveData observers. The result launchers are property initializers, so they are registered
 * during construction, before the activity starts, as the Activity Result API requires. The
 * operation type must be set before the adapters are built, because each adapter reads it with a
 * non-null assertion.
 */
package com.cyridex.gheyasintegrated.presentation.treasury

import app.ui.actions.PosSaveClickListener
import app.ui.shop.ItemCallbackAdapter
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import presentation.invoices.profile.ProfileClickListener
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.backup.BackupActivity
import app.callbacks.MultiCallback
import app.handlers.ResultCallback
import app.ui.callbacks.ResultHandler
import app.ui.callbacks.ActionCallback
import clicks.TreasuryClickListener
import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH
import com.cyridex.gheyasintegrated.data.source.local.db.model.Trs_SanadS
import com.cyridex.sefaro.R
import app.ui.binding.TreasuryAddArticleBinding
import app.model.OperationType as OperationTypeBridge
import app.state.BottomSheetState as TreasuryInvoiceType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.actions.ActionClickListener
import app.ui.callbacks.ActionHandler
import app.ui.callbacks.ActionHandler2
import app.ui.actions.CallbackDispatcher
import app.ui.actions.ClickDispatcher
import app.ui.actions.ClickActionListener2
import app.ui.actions.ClickActionListener
import app.ui.actions.PosAddClickListener
import app.ui.actions.ClickDispatcher2
import app.ui.actions.DispatchCallback
import app.ui.callbacks.SwitchClickListener
import app.ui.actions.SwitchInvokeAction
import time.DateTimeProvider
import app.helper.LoadingIndicatorHelper
import app.treasury.viewmodel.TreasuryAddArticleViewModel
import app.treasury.viewmodel.updateLastSanadCode

class TreasuryAddArticleActivity : BackupActivity() {
    lateinit var binding: TreasuryAddArticleBinding
    /**
     * Created lazily by the viewModels delegate and kept across configuration changes, so its
     * LiveData values survive rotation while the binding and adapters are rebuilt.
     */
    val viewModel: TreasuryAddArticleViewModel by viewModels()
    lateinit var recyclerCashAdapter: ItemCallbackAdapter
    lateinit var recyclerPosAdapter: ItemCallbackAdapter
    lateinit var recyclerChequeAdapter: ItemCallbackAdapter
    lateinit var recyclerBankAdapter: ItemCallbackAdapter

    val selectTarafLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultHandler(5, this) as ActivityResultCallback<ActivityResult>)
    val addCashLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MultiCallback(7, this))
    val addPosLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActionCallback(7, this) as ActivityResultCallback<ActivityResult>)
    val addChequeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultCallback(7, this))
    val addBankLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActionHandler(4, this) as ActivityResultCallback<ActivityResult>)

    /**
     * Returns true only when the view model holds a party whose name has a non-whitespace
     * character. A null party, a null name, or an empty or all-space name fails, and the failure
     * path shows the required-field error, scrolls the form to the top and drops focus so the
     * error is visible.
     */
    fun isTarafValid(): Boolean {
        val name: String? = viewModel.tarafH.value?.name
        return if (name != null && !name.isBlank()) {
            binding.tarafNameLayout.error = null
            true
        } else {
            binding.tarafNameLayout.error = getString(R.string.field_required)
            // 33 = View.FOCUS_UP
            binding.scrollView.fullScroll(33)
            currentFocus?.clearFocus()
            false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_treasury_add_article)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        // With no extras at all, none of the steps below run: the date field keeps its layout
        // value and no sanad code is fetched.
        val extras = intent.extras
        if (extras != null) {
            val dt: Any? = extras.getSerializable("invoiceType")
            if (dt != null) {
                // Maps the invoice type to an operation: a code of 2 gives Pay, and any other
                // code, for example 1, gives Receive.
                viewModel.operationType.value = if ((dt as TreasuryInvoiceType).code == 2L) OperationTypeBridge.Pay else OperationTypeBridge.Receive
            }
            // Read after invoiceType, so an explicit noeAmaliyat value overrides the mapped one
            // when both are present.
            val n: Any? = extras.getSerializable("noeAmaliyat")
            if (n != null) viewModel.operationType.value = n as OperationTypeBridge
            val p: Any? = extras.getSerializable("tarafH")
            if (p != null) viewModel.tarafH.value = p as TarafH
            val d: String? = extras.getString("date")
            // Falls back to today's date from DateTimeProvider when no date was passed.
            binding.dateText.setText(d ?: DateTimeProvider().currentDate())
            val s: Any? = extras.getSerializable("sanad")
            // An existing sanad is shown as passed. Only a new one triggers updateLastSanadCode,
            // which runs on the IO dispatcher inside viewModelScope, off the main thread, and is
            // cancelled when the view model is cleared.
            if (s != null) {
                viewModel.sanad.value = s as Trs_SanadS
            } else {
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.updateLastSanadCode()
                }
            }
        }
        LoadingIndicatorHelper.getInstance().attach(binding.dateText, supportFragmentManager)
        binding.btnDatePicker.setOnClickListener(ProfileClickListener(18, this))
        binding.btnTaraf.setOnClickListener(PosAddClickListener(17, this))
        binding.btnAddArticle.setOnClickListener(ClickActionListener(15, this))
        binding.btnAddCash.setOnClickListener(ClickActionListener2(18, this))
        binding.btnAddBank.setOnClickListener(ActionClickListener(23, this))
        binding.btnAddPos.setOnClickListener(PosSaveClickListener(18, this))
        binding.btnAddCheque.setOnClickListener(ClickDispatcher(16, this))
        binding.btnSaveCheque.setOnClickListener(TreasuryClickListener(this, 0))
        binding.btnSavePos.setOnClickListener(ClickDispatcher2(19, this))
        binding.recyclerCash.layoutManager = LinearLayoutManager(this)
        binding.recyclerPos.layoutManager = LinearLayoutManager(this)
        binding.recyclerBank.layoutManager = LinearLayoutManager(this)
        binding.recyclerCheque.layoutManager = LinearLayoutManager(this)
        // Each adapter receives the operation type value at this moment, not the LiveData, and the
        // non-null assertion throws if neither the extras nor the view model supplied one.
        recyclerCashAdapter = ItemCallbackAdapter(viewModel.operationType.value!!, CallbackDispatcher(7, this))
        recyclerPosAdapter = ItemCallbackAdapter(viewModel.operationType.value!!, app.ui.actions.ActionHandler(10, this))
        recyclerChequeAdapter = ItemCallbackAdapter(viewModel.operationType.value!!, ActionHandler2(11, this))
        recyclerBankAdapter = ItemCallbackAdapter(viewModel.operationType.value!!, app.ui.actions.ActionHandler(10, this))
        binding.recyclerCash.adapter = recyclerCashAdapter
        binding.recyclerPos.adapter = recyclerPosAdapter
        binding.recyclerCheque.adapter = recyclerChequeAdapter
        binding.recyclerBank.adapter = recyclerBankAdapter
        // These observers are tied to this activity's lifecycle, so they receive updates only
        // while it is started and are removed when it is destroyed.
        viewModel.articles.observe(this, app.ui.actions.ActionCallback(12, this))
        viewModel.canSave.observe(this, SwitchInvokeAction(9, this))
        binding.btnSendAll.setOnClickListener(TreasuryClickListener(this, 1))
        viewModel.isSaving.observe(this, DispatchCallback(11, this))
    }
}
