/*
 * Drives the invoice entry form: the list of invoice lines, the chosen taraf, the discount,
 * payment and barcode screens, and the save. Its ListViewModel is scoped to the new_invoice_nav
 * graph entry, so the form's state outlives this view and is shared with the barcode and
 * after-save screens. On first creation onViewCreated copies the launching intent's extras into
 * the view model and starts either the edit or the init coroutine; once parentInfo is set, later
 * view recreations skip that step. Taps and LiveData changes are forwarded to listener objects
 * that receive this fragment, and registerFactor saves and moves on to the after-save screen.
 */
package com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice

import androidx.fragment.app.Fragment
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController
import com.cyridex.sefaro.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import app.callbacks2.FactorRegisterFragmentBase
import app.callbacks2.ListViewModel
import app.ui.binding.InvoiceFormBinding
import android.content.Context
import android.transition.TransitionManager
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import android.app.Activity
import app.ui.actions.CallbackRouter
import app.ui.actions.ResultCallback
import app.callbacks2.FactorRegisterCallback
import app.callbacks2.FactorRegisterObserver
import app.ui.shop.CartAdapter
import app.callbacks2.initFactorCoroutine
import app.callbacks2.editFactorCoroutine
import com.cyridex.gheyasintegrated.data.source.local.db.model.Factor
import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import time.DateTimeProvider

class FactorRegisterFragment : FactorRegisterFragmentBase() {

    // -----------------------------
    // Navigation & ViewModel setup
    // -----------------------------

    private class NavGraphProvider(private val fragment: Fragment) : () -> NavBackStackEntry {
        /**
         * Called only through the navEntry lazy, so the nav controller is looked up after the
         * fragment is attached to its host.
         */
        override fun invoke(): NavBackStackEntry =
            fragment
                .findNavController()
                .getBackStackEntry(R.id.new_invoice_nav)
    }

    private class BackStackStoreProvider(
        private val navEntry: Lazy<NavBackStackEntry>
    ) : () -> ViewModelStore {
        override fun invoke(): ViewModelStore {
            return navEntry.value.viewModelStore
        }
    }

    private class ViewModelFactoryProvider(
        private val fragment: Fragment,
        private val navEntry: Lazy<NavBackStackEntry>
    ) : () -> ViewModelProvider.Factory {
        override fun invoke(): ViewModelProvider.Factory {
            // Passing the graph entry makes the view model's saved state belong to that entry, not
            // to this fragment.
            return HiltViewModelFactory(
                fragment.requireActivity(),
                navEntry.value
            )
        }
    }

    /**
     * One Lazy shared by the store and factory providers, so both resolve the same back-stack
     * entry.
     */
    private val navEntry: Lazy<NavBackStackEntry> = lazy(NavGraphProvider(this))

    // Scoped to the new_invoice_nav graph entry, so every screen of the new invoice shares it.
    val viewModel: ListViewModel by createViewModelLazy(
        ListViewModel::class,
        BackStackStoreProvider(navEntry),
        { navEntry.value.defaultViewModelCreationExtras },
        ViewModelFactoryProvider(this, navEntry)
    )

    fun viewModel(): ListViewModel = viewModel

    /**
     * Set in onCreateView; every use before that throws.
     */
    lateinit var binding: InvoiceFormBinding

    // Payment screens (bank, POS) report the saved article back here.
    val activityLauncher = registerForActivityResult(StartActivityForResult(), CallbackRouter(1, this))

    // Invoice lines: a tap edits the line, delete removes it.
    val adapter by lazy { CartAdapter(viewModel.parentInfo.value!!, FactorRegisterCallback(this, 0), FactorRegisterObserver(this, 2)) }

    /**
     * All launchers are property initializers because registerForActivityResult has to run before
     * the fragment reaches the STARTED state.
     */
    val chooseCharacterLauncher = registerForActivityResult(StartActivityForResult(), ResultCallback(2, this)::onActivityResult)

    // The discount screen returns the invoice discount under "discount".
    val discountLauncher = registerForActivityResult(StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A missing result intent or extra gives 0.0; with no factor, nothing is stored.
            viewModel.factor.value?.takhfif = result.data?.getDoubleExtra("discount", 0.0) ?: 0.0
            // Reassigning the same object is what notifies observers; changing takhfif in place
            // does not.
            viewModel.factor.value = viewModel.factor.value
        }
    }

    // With the camera allowed, products are picked by barcode.
    val cameraPermissionLauncher = registerForActivityResult(RequestPermission()) { isGranted ->
        if (isGranted) findNavController().navigate(R.id.action_register_to_select_barcode)
    }

    fun getRegisterViewModel(): ListViewModel = viewModel

    /** False, with the required-field error shown, while no taraf with a name is chosen. */
    fun isFormValid(): Boolean {
        val name: String? = viewModel.tarafH.value?.name
        // isBlank rejects whitespace too: a name of three spaces shows the error, scrolls to the
        // top and returns false.
        return if (name != null && !name.isBlank()) {
            binding.tvLayName.error = null
            true
        } else {
            binding.tvLayName.error = getString(R.string.field_required)
            binding.scrollView.fullScroll(View.FOCUS_UP)
            false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_shop_factor_register, container, false)
        binding.setViewModel(viewModel)
        // Needed so LiveData used in the layout's binding expressions refreshes the views.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val intent = requireActivity().intent
        // The view model survives while new_invoice_nav is on the back stack, so returning to this
        // screen does not reload the intent over edits already made.
        if (viewModel.parentInfo.value == null) {
            // The intent must carry bottomSheetState; without it this non-null cast throws.
            viewModel.parentInfo.value = intent.getSerializableExtra("bottomSheetState") as app.state.BottomSheetState
            // Mutates the existing filter and reassigns it so observers hear of the new document
            // type; priceFilter must already hold a value.
            viewModel.priceFilter.value = viewModel.priceFilter.value!!.apply { DocumentTypeCode = viewModel.parentInfo.value!!.factorType?.state }
            (intent.getSerializableExtra("tarafH") as? TarafH)?.let { viewModel.tarafH.value = it }
            val editFactor = intent.getSerializableExtra("editFactor") as? Factor
            viewModel.isEditing = editFactor != null
            // viewModelScope keeps the load running through view recreation; isEditing is set
            // before it starts.
            viewModel.viewModelScope.launch {
                if (editFactor != null) editFactorCoroutine(viewModel, editFactor)
                else initFactorCoroutine(viewModel.factor.value!!, viewModel, DateTimeProvider(), intent.getStringExtra("dateF"))
            }
        }
        binding.vendorItemsGridView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(requireContext())
        // First access builds the adapter, which needs parentInfo to be non-null; the block above
        // or an earlier creation ensures it.
        binding.vendorItemsGridView.adapter = adapter
        viewModel.parentInfo.observe(viewLifecycleOwner) { FactorRegisterObserver(this, 0)(it) }
        viewModel.productPrices.observe(viewLifecycleOwner) {
            // A copy is submitted, not the view model's own list.
            adapter.submitList(it.toList())
            app.ui.callbacks.MultiCaseHandler(4, this)(it)
        }
        viewModel.stores.observe(viewLifecycleOwner) { presentation.invoices.profile.PosLoadObserver(3, this)(it) }
        viewModel.limitReached.observe(viewLifecycleOwner) { app.ui.actions.ActionCallback(5, this)(it) }
        // Saving before the phone is registered opens the SMS registration, once per attempt.
        viewModel.needsLogin.observe(viewLifecycleOwner) { FactorRegisterCallback(this, 2)(it); if (it) viewModel.needsLogin.value = false }
        binding.imageView10.setOnClickListener(app.callbacks2.FactorRegisterBackOrBankListener(this, 0))
        binding.btnReset.setOnClickListener(presentation.invoices.profile.ViewClickListener(3, this))
        binding.laySamanWarehouse.setOnClickListener(app.ui.actions.ActionClickListener(7, this))
        binding.edtName.setOnClickListener(app.ui.callbacks.SwitchClickListener(6, this))
        binding.imageView3.setOnClickListener(app.callbacks2.FactorRegisterTotalsListener(this, 0))
        binding.bottomLayout.setOnClickListener(app.callbacks2.FactorRegisterAddOrPosListener(this, 0))
        binding.btnBack.setOnClickListener { cameraPermissionLauncher.launch(android.Manifest.permission.CAMERA) }
        binding.txtCashPayment.setOnClickListener(app.callbacks2.FactorRegisterClickListener(this, 1))
        binding.submitButton.setOnClickListener(app.callbacks2.FactorRegisterTotalsListener(this, 1))
        binding.cancelButton.setOnClickListener(app.ui.actions.ClickActionListener2(7, this))
    }

    /** Saves the invoice; once saved the after-save screen opens, a failure is shown as a toast. */
    fun registerFactor() {
        viewModel.saveFactor(
            false,
            { findNavController().navigate(R.id.action_register_to_factor_inserted) },
            { message -> Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show() }
        )
    }

    fun hideKeyboard() {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The root's window token works whichever field holds focus; 0 passes no flags.
        imm.hideSoftInputFromWindow(binding.root.windowToken, 0)
    }

    /** Animates the buttons the item observer shows or hides next. */
    fun onItemsChanged() {
        // Layout changes made to the root's children before the next frame are animated.
        TransitionManager.beginDelayedTransition(binding.root as ViewGroup)
    }

    /** Empties the invoice lines (reset button). */
    fun f0() {
        // A new empty list fires the productPrices observer, which submits it to the adapter.
        viewModel.productPrices.value = mutableListOf()
    }
}
