/*
 * Builds the add-to-cart screen from a list view model shared with the rest of the new invoice
 * graph. It inflates and binds the layout in onCreateView, then in onViewCreated fills the product
 * list, builds the cart controller and attaches listener objects that each take this fragment. The
 * product list and its load-state footer share one RecyclerView. onViewCreated reads
 * sheetState.value with !! twice, so the view model must already hold a sheet state by then.
 */
package com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice

import androidx.databinding.DataBindingUtil
import androidx.navigation.navGraphViewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks2.AddToCartClickListener
import app.callbacks2.AddToCartFragmentBase
import app.callbacks2.AddToCartObserver
import app.callbacks2.ListViewModel
import app.callbacks2.ResultObserver
import app.callbacks2.ScreenActions
import app.launch.EmptyResultCallback
import app.util.Preferences as AppSettings
import app.ui.actions.ActionHandler
import app.ui.actions.CashDeskFieldClickListener
import app.ui.actions.ClickDispatcher2
import app.ui.actions.ResultCallback
import app.ui.actions.UiStateHandler
import app.ui.adapters.AdapterCallback
import app.ui.binding.ListScreenBinding
import app.ui.callbacks.ActionHandler2
import app.ui.callbacks.SwitchClickListener
import app.ui.shop.CartAdapter
import app.ui.shop.LoadStateFooterAdapter
import app.ui.shop.SelectedProductPriceAdapter
import com.cyridex.sefaro.R
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import presentation.invoices.profile.FieldTextWatcher
import presentation.invoices.profile.PosLoadObserver
import android.os.Bundle
import android.transition.TransitionInflater
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import kotlinx.coroutines.Job

class AddToCartFragment : AddToCartFragmentBase() {

    lateinit var appSettings: AppSettings

    lateinit var binding: ListScreenBinding

    lateinit var productAdapter: SelectedProductPriceAdapter

    lateinit var cartSheetController: CartAdapter

    // Shared with the other screens of the new invoice navigation graph.
    val viewModel: ListViewModel by navGraphViewModels(R.id.new_invoice_nav) { defaultViewModelProviderFactory }

    /**
     * The getter below returns this same LiveData instance rather than a copy, so counts and
     * stateColors always refer to one holder that starts at (0, 0).
     */
    val counts = MutableLiveData(Pair(0, 0))
    val stateColors get() = counts

    var searchJob: Job? = null

    /**
     * Both launchers are registered as the fragment is constructed, because Android only accepts
     * registerForActivityResult before the fragment reaches the CREATED state.
     */
    @JvmField
    val cameraPermissionLauncher = registerForActivityResult(RequestPermission(), ResultCallback(1, this)::onActivityResult)

    val productDefineLauncher = registerForActivityResult(StartActivityForResult(), EmptyResultCallback())

    init {
        // Registered for its side effect only; the launcher is not kept.
        registerForActivityResult(StartActivityForResult(), EmptyResultCallback())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is set in onCreate, before any view exists, so the move transition applies when
        // this screen enters as a shared-element destination.
        sharedElementEnterTransition =
            TransitionInflater.from(requireContext()).inflateTransition(android.R.transition.move)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_add_to_cart, container, false)

        binding.setViewModel(viewModel)
        // Bindings follow the view's lifecycle, so they stop updating when the view is destroyed
        // even if the fragment stays on the back stack.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    // One instance, so observing again with the same owner on a later resume adds nothing.
    private val productPricesObserver = AddToCartObserver(this, 0)

    override fun onResume() {
        super.onResume()
        // This uses the fragment's lifecycle rather than the view's, so the observer stays
        // registered across view recreation and is removed only when the fragment is destroyed.
        viewModel.productPrices.observe(this, productPricesObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Scoped to the view, so the observation ends with the view and starts again when the view
        // is recreated.
        viewModel.sheetState.observe(viewLifecycleOwner, ResultObserver(0, this))

        binding.btnBack.setOnClickListener(ClickDispatcher2(4, this))
        binding.btnCashDesk.setOnClickListener(CashDeskFieldClickListener(5, this))
        binding.btnFilter.setOnClickListener(ClickDispatcher2(5, this))
        binding.btnSwitch.setOnClickListener(SwitchClickListener(5, this))

        // The layout animation plays on the rows when the list first lays out its children.
        val controller = AnimationUtils.loadLayoutAnimation(requireContext(), R.anim.layout_animation)
        binding.rvProducts.layoutAnimation = controller
        binding.rvProducts.layoutManager = LinearLayoutManager(requireContext())

        // If sheetState has no value yet, the !! throws a NullPointerException and view creation
        // fails.
        productAdapter = SelectedProductPriceAdapter(
            viewModel.productPrices,
            viewModel.sheetState.value!!,
            PosLoadObserver(2, this),
            UiStateHandler(5, this)
        )
        // The footer follows the load state of the product list.
        val footerAdapter = LoadStateFooterAdapter(ScreenActions(0, this))
        productAdapter.addLoadStateListener(AdapterCallback(0, footerAdapter))
        // ConcatAdapter shows the product rows first, followed by the footer rows, in a single
        // list.
        binding.rvProducts.adapter = ConcatAdapter(productAdapter, footerAdapter)

        // The sheet state is read once here, so later changes to sheetState's value do not reach
        // this controller.
        cartSheetController = CartAdapter(
            viewModel.sheetState.value!!,
            ActionHandler2(4, this),
            ActionHandler(4, this)
        )

        // A new observer is created on each view creation, and the view-scoped owner removes the
        // old one.
        viewModel.pendingCartChanges.observe(viewLifecycleOwner, AddToCartObserver(this, 1))

        // Both buttons use the same listener class, told apart only by the integer argument.
        binding.btnAddToCart.setOnClickListener(AddToCartClickListener(this, 1))
        binding.btnCart.setOnClickListener(AddToCartClickListener(this, 0))
        binding.edtSearch.addTextChangedListener(FieldTextWatcher(1, this))
    }
}
