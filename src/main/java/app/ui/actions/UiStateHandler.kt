/*
 * Turns emitted values into UI changes for many screens and view models: each kind casts value and
 * target to one fixed pair of types and then acts on that target. The class serves both as a
 * LiveData observer, through onChanged, and as a plain function, through invoke, so one instance
 * can be passed where either is expected. Kinds 5 and 6 write back into view model LiveData. The
 * other numbered kinds update views, dialogs or adapters, either installing fresh adapters or
 * feeding list and paging data to existing ones.
 */
package app.ui.actions

import android.text.InputType
import android.view.View
import android.widget.ArrayAdapter
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.MultiCallback
import app.invoicing.SectionViewModel
import app.invoicing.ui.ProductResponseMapper
import app.invoicing.ui.TreasuryResponseMapper
import app.report.remote.FactorListDialogFragment
import app.report.remote.ItemClickListener
import app.ui.binding.NumberFormatter
import app.ui.callbacks.MultiCaseHandler
import app.ui.shop.RefundFactorAdapter
import com.cyridex.gheyasintegrated.data.source.local.db.model.Factor
import com.example.fullmodulelist.ModuleListDialog
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala_Grp
import com.cyridex.gheyasintegrated.data.source.local.db.model.ProductPrice
import com.cyridex.gheyasintegrated.data.source.local.db.model.Trs_Rizsanad
import com.cyridex.gheyasintegrated.data.source.remote.obj.ReportComboItem
import com.cyridex.gheyasintegrated.presentation.characters.CharacterDefineActivity
import com.cyridex.gheyasintegrated.presentation.invoicing.InvoicesFragment
import com.cyridex.gheyasintegrated.presentation.invoicing.ProductDiscountActivity
import com.cyridex.gheyasintegrated.presentation.invoicing.RefundFactorListActivity
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.AddToCartFragment
import com.cyridex.gheyasintegrated.presentation.store.AddProductGroupActivity
import com.cyridex.gheyasintegrated.presentation.store.ChooseMultipleProductsActivity
import com.cyridex.gheyasintegrated.presentation.store.StoreSearchFragment
import com.cyridex.gheyasintegrated.presentation.treasury.TreasuryMainFragment
import com.cyridex.sefaro.R
import com.google.android.material.badge.BadgeUtils
import app.model.DiscountType
import kotlinx.coroutines.launch
import presentation.invoices.profile.CharacterInvoicesFragment
import store.ui.StoreFilter
import app.treasury.model.TreasuryEvent as TransactionUiModel
import androidx.core.content.ContextCompat as ContextDrawables

/** Dispatches an observed value to one of several screens, selected by [kind]. */
@Suppress("UNCHECKED_CAST")
class UiStateHandler(val kind: Int, val target: Any?) : (Any?) -> Unit, androidx.lifecycle.Observer<Any?> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val list = value as List<*>
                val activity = target as CharacterDefineActivity
                // Loading is hidden before the dialog appears. The dialog closes on selection and
                // reports the pick through MultiCallback with kind 2.
                activity.showLoading(false)
                val dialog = ModuleListDialog(list)
                dialog.title = activity.getString(R.string.product_group_list)
                dialog.selectable = true
                dialog.closeOnSelect = true
                dialog.listener = MultiCallback(2, activity)
                dialog.show(activity.supportFragmentManager, "")
            }
            1 -> {
                val pagingData = value as PagingData<*>
                val fragment = target as CharacterInvoicesFragment
                // The view lifecycle cancels the submission once the view is destroyed.
                fragment.adapter.submitData(fragment.viewLifecycleOwner.lifecycle, pagingData as PagingData<Factor>)
            }
            2 -> {
                val invoices = value as List<Nothing>
                val fragment = target as InvoicesFragment
                // The section title is hidden for an empty list and shown again as soon as any
                // invoice arrives.
                fragment.binding.recentInvoicesTitle.visibility =
                    if (invoices.isEmpty()) View.GONE else View.VISIBLE
                fragment.adapter.submitList(invoices)
            }
            3 -> {
                val type = value as DiscountType
                val activity = target as ProductDiscountActivity
                // In percentage mode, the percent button gets the grey background and black text,
                // the price button gets the drawable background and white text, and the field
                // accepts decimals. A type that is neither percentage nor price changes nothing.
                if (type == DiscountType.Percentage) {
                    activity.binding.amountEdit.inputType = InputType.TYPE_CLASS_NUMBER or
                            InputType.TYPE_NUMBER_FLAG_DECIMAL
                    activity.binding.percentButton.setBackgroundColor(
                        activity.resources.getColor(R.color.md_grey_200)
                    )
                    activity.binding.percentButton.setTextColor(
                        activity.resources.getColor(R.color.md_black_1000)
                    )
                    activity.binding.priceButton.background = ContextDrawables.getDrawable(
                        activity, R.drawable.discount_btn_background
                    )
                    activity.binding.priceButton.setTextColor(
                        activity.resources.getColor(R.color.md_white_1000)
                    )
                    activity.binding.amountLayout.hint = activity.getString(R.string.overal_discount_percent)
                } else if (type == DiscountType.Price) {
                    // Price mode mirrors this with the buttons swapped and the decimal flag
                    // dropped, so only whole numbers can be typed.
                    activity.binding.amountEdit.inputType = InputType.TYPE_CLASS_NUMBER
                    activity.binding.priceButton.setBackgroundColor(
                        activity.resources.getColor(R.color.md_grey_200)
                    )
                    activity.binding.priceButton.setTextColor(
                        activity.resources.getColor(R.color.md_black_1000)
                    )
                    activity.binding.percentButton.background = ContextDrawables.getDrawable(
                        activity, R.drawable.discount_btn_background
                    )
                    activity.binding.percentButton.setTextColor(
                        activity.resources.getColor(R.color.md_white_1000)
                    )
                    activity.binding.amountLayout.hint = activity.getString(R.string.total_discounts_amount)
                }
            }
            4 -> {
                val products = value as List<Nothing>
                val activity = target as RefundFactorListActivity
                // Each emission builds a new layout manager and adapter over the whole list
                // instead of updating the old adapter, and the three handlers are passed as bound
                // invoke references.
                activity.binding.recycler.layoutManager = LinearLayoutManager(activity)
                activity.binding.recycler.adapter = RefundFactorAdapter(
                    activity, products,
                    MultiCaseHandler(3, activity)::invoke,
                    TreasuryResponseMapper(0)::invoke,
                    ProductResponseMapper(0)::invoke
                )
            }
            5 -> {
                val product = value as ProductPrice
                val viewModel = (target as AddToCartFragment).viewModel
                val cartItems = viewModel.productPrices.value
                // Matching is by code only. An existing count of 2.0 becomes 3.0, while an unseen
                // product starts at 1.0 and is appended. A null cart adds nothing.
                if (cartItems != null) {
                    // An item already in the cart only gets its count increased
                    val found = cartItems.find { it.code == product.code }
                    if (found != null) {
                        found.count++
                    } else {
                        product.count = 1.0
                        cartItems.add(product)
                    }
                }
                // The list was changed in place, so the same instance is assigned back to make
                // LiveData notify its observers.
                viewModel.productPrices.value = cartItems
            }
            6 -> {
                val receipts = value as List<Trs_Rizsanad>?
                val viewModel = target as SectionViewModel
                // Remaining is payable minus the sum of receipt amounts: 500000 less receipts of
                // 200000 and 100000 gives 200000. It can go negative, and a null payable posts
                // null. postValue lets this run off the main thread.
                val remaining = viewModel.remained
                val total = viewModel.payable.value
                remaining.postValue(
                    if (total != null) total - receipts!!.sumOf { it.mablagh } else null
                )
            }
            7 -> {
                val options = value as List<ReportComboItem>?
                if (!options.isNullOrEmpty()) {
                    val fragment = target as FactorListDialogFragment
                    // The adapter lists names in the order of options, and the listener gets that
                    // same list, so a clicked position maps straight to its item.
                    val adapter = ArrayAdapter(fragment.requireContext(), R.layout.simple_item,
                        options.map(ReportComboItem::name))
                    fragment.binding.dropdown.setAdapter(adapter)
                    fragment.binding.dropdown.setOnItemClickListener(ItemClickListener(fragment, options, 0))
                }
            }
            8 -> {
                val groups = value as List<Kala_Grp>
                // Product groups follow the same pattern: an empty list changes nothing, and the
                // listener's list matches the adapter's positions.
                if (groups.isNotEmpty()) {
                    val activity = target as AddProductGroupActivity
                    val adapter = ArrayAdapter(activity, R.layout.simple_item,
                        groups.map(Kala_Grp::getName))
                    activity.binding.typeDropdown.setAdapter(adapter)
                    activity.binding.typeDropdown.setOnItemClickListener(ItemClickListener(activity, groups, 1))
                }
            }
            9 -> {
                val pagingData = value as PagingData<Kala>
                val activity = target as ChooseMultipleProductsActivity
                // Paging data is bound to the activity lifecycle here, whereas kind 1 uses the
                // fragment's view lifecycle.
                activity.adapter.submitData(activity.lifecycle, pagingData)
            }
            10 -> {
                val categories = (value as StoreFilter).categories
                val fragment = target as StoreSearchFragment
                // The filter badge is attached only while the filter holds at least one category,
                // and null or empty categories detach it.
                if (categories != null && categories.isNotEmpty()) {
                    BadgeUtils.attachBadgeDrawable(fragment.filterBadge, fragment.binding.filterButton)
                } else {
                    BadgeUtils.detachBadgeDrawable(fragment.filterBadge, fragment.binding.filterButton)
                }
            }
            11 -> {
                val state = value as TransactionUiModel
                val fragment = target as TreasuryMainFragment
                // Empty stops the shimmer and writes no text. Amount writes the formatted amount
                // through the rial_ph string and hides the shimmer. The when is a statement, so
                // any other state changes nothing.
                when (state) {
                    is TransactionUiModel.Empty -> fragment.binding.titleShimmer.stopShimmer()
                    is TransactionUiModel.Amount -> {
                        fragment.binding.shopName.text = fragment.getString(R.string.rial_ph,
                            NumberFormatter.getInstance().format(state.amount, true))
                        fragment.binding.titleShimmer.hideShimmer()
                    }
                }
            }
            else -> {
                val price = value as ProductPrice
                price.code == (target as ProductPrice).code
            }
        }
        return Unit
    }

    /**
     * LiveData updates take the same dispatch path as direct function calls.
     */
    override fun onChanged(value: Any?) = invoke(value)
}
