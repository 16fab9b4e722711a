/*
 * Acts as a single observer function whose integer type selects a handler, casting the emitted
 * value and the target to that handler's types before updating the screen. Branches cover toasts
 * and snackbars, opening an invoice, filling store, report and bank selectors, showing a profile
 * thumbnail, drawing a chart, reporting paging errors, rendering a balance, and deleting a
 * document on the IO dispatcher. A mismatch between the type and the target or value kind throws
 * ClassCastException. Each call returns Unit.
 */
package presentation.invoices.profile

import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.CombinedLoadStates
import kotlinx.coroutines.Dispatchers
import android.content.Intent
import android.graphics.BitmapFactory
import android.widget.ArrayAdapter
import android.widget.Toast
import app.callbacks2.StoreFilterItemClickListener
import app.callbacks2.StoreNameAdapter
import app.report.ChartFragment
import app.report.remote.FactorListDialogFragment
import app.report.remote.ReportComboItemClickListener
import app.treasury.model.TreasuryEvent as BalanceState
import app.treasury.ui.DefinePosBankListener
import app.treasury.viewmodel.DeleteSanadCoroutine
import app.ui.actions.SwitchInvokeAction
import app.ui.binding.NumberFormatter
import com.cyridex.gheyasintegrated.data.source.local.db.model.Factor
import com.cyridex.gheyasintegrated.data.source.local.db.model.LUsers
import com.cyridex.gheyasintegrated.data.source.local.db.model.ProductPrice
import com.cyridex.gheyasintegrated.data.source.local.db.model.online.Store
import com.cyridex.gheyasintegrated.data.source.remote.obj.ReportComboItem
import com.cyridex.gheyasintegrated.presentation.characters.profile.CharacterDetailActivity
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.AddToCartFragment
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.FactorRegisterFragment
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.NewInvoiceActivity
import com.cyridex.gheyasintegrated.presentation.main.LandingActivity
import com.cyridex.gheyasintegrated.presentation.store.StoreSearchFragment
import com.cyridex.gheyasintegrated.presentation.treasury.BanksActivity
import com.cyridex.gheyasintegrated.presentation.treasury.DefinePosActivity
import com.cyridex.gheyasintegrated.presentation.treasury.TreasuryMainFragment
import com.cyridex.gheyasintegrated.presentation.treasury.TreasuryManagerFragment
import com.google.android.material.snackbar.Snackbar

// Shared observer; [type] selects which handler runs against [target]
class PosLoadObserver(
    val type: Int,
    val target: Any?,
) : (Any?) -> Any {

    /**
     * The Any return type carries no information: every branch falls through to return Unit.
     */
    override fun invoke(value: Any?): Any {
        when (type) {
            0 -> {
                val message = value as String?
                Toast.makeText(target as CharacterDetailActivity, message, Toast.LENGTH_LONG).show()
            }
            1 -> {
                val factor = value as Factor
                val fragment = target as CharacterInvoicesFragment
                val intent = Intent(fragment.requireContext(), NewInvoiceActivity::class.java)
                // The Factor travels to the new invoice screen as an intent extra under the key
                // preFactor.
                intent.putExtra("preFactor", factor)
                fragment.startActivity(intent)
            }
            2 -> {
                val price = value as ProductPrice
                val fragment = target as AddToCartFragment
                // The price is stored in the shared view model before navigating, so the edit
                // screen can read it there.
                fragment.viewModel.productPrice.value = price
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(com.cyridex.sefaro.R.id.action_add_to_cart_to_edit_product, null, null, null)
            }
            3 -> {
                // A null or empty list leaves the selector as it was.
                val stores = value as List<Store>?
                if (stores != null && stores.isNotEmpty()) {
                    val fragment = target as FactorRegisterFragment
                    val context = fragment.requireContext()
                    // Null names become empty strings, so adapter positions stay aligned with the
                    // store list.
                    val names = stores.mapTo(ArrayList()) { it.name.orEmpty() }
                    val adapter = StoreNameAdapter(stores, context, names)
                    fragment.binding.storeSelector.setAdapter(adapter)
                    // The listener receives the same list, so a clicked position maps back to its
                    // Store.
                    fragment.binding.storeSelector.setOnItemClickListener(StoreFilterItemClickListener(fragment, stores))
                    // Narrow the price filter to the first store
                    val priceFilter = fragment.viewModel.priceFilter
                    // With ?. a filter that is still unset stays null; otherwise it is copied with
                    // the first store's code.
                    priceFilter.value = fragment.viewModel.priceFilter.value?.copy(stores[0].code)
                    // The selector shows the first store so the text matches the filter just
                    // applied.
                    fragment.binding.storeSelector.setText(stores[0].name)
                }
            }
            4 -> {
                val user = value as LUsers?
                val picThumb = user?.picThumb
                val activity = target as LandingActivity
                // Both a null user and a user without a thumbnail fall back to the placeholder
                // drawable.
                if (picThumb == null) {
                    val drawable = androidx.core.content.ContextCompat.getDrawable(activity, com.cyridex.sefaro.R.drawable.abra_padded)
                    activity.binding.profileImage.setImageDrawable(drawable)
                } else {
                    // decodeByteArray returns null for bytes it cannot decode, which leaves the
                    // image view empty.
                    val bitmap = BitmapFactory.decodeByteArray(picThumb, 0, picThumb.size)
                    activity.binding.profileImage.setImageBitmap(bitmap)
                }
            }
            5 -> {
                val dataSet = value as com.github.mikephil.charting.data.LineDataSet
                val fragment = target as ChartFragment
                fragment.binding.chart.setData(com.github.mikephil.charting.data.LineData(dataSet))
                // invalidate forces the chart to redraw with the new data.
                fragment.binding.chart.invalidate()
            }
            6 -> {
                val items = value as List<ReportComboItem>?
                if (items != null && items.isNotEmpty()) {
                    val fragment = target as FactorListDialogFragment
                    val context = fragment.requireContext()
                    // Names keep item order so the click listener can map positions back to items.
                    val names = items.map { it.name }
                    val adapter = ArrayAdapter(context, com.cyridex.sefaro.R.layout.simple_item, names)
                    fragment.binding.comboSelector.setAdapter(adapter)
                    fragment.binding.comboSelector.setOnItemClickListener(ReportComboItemClickListener(fragment, items))
                }
            }
            7 -> {
                val loadState = value as CombinedLoadStates
                val source = loadState.source
                // First error among the source's append, prepend and refresh states, then the combined one
                val error = source.append as? LoadState.Error
                    ?: source.prepend as? LoadState.Error
                    ?: source.refresh as? LoadState.Error
                    ?: loadState.append as? LoadState.Error
                // At most one error is shown per emission; if none of the four states is an error,
                // nothing happens.
                if (error != null) {
                    Toast.makeText((target as StoreSearchFragment).context, "Error: " + error.error.message, Toast.LENGTH_LONG).show()
                }
            }
            8 -> {
                val message = value as String
                // -1 is Snackbar.LENGTH_SHORT.
                Snackbar.make((target as BanksActivity).binding.root, message, -1).show()
            }
            9 -> {
                val list = value as List<*>
                // The emitted list is only checked for emptiness; names come from the view model's
                // posList, which must be non-null.
                if (!list.isEmpty()) {
                    val activity = target as DefinePosActivity
                    val names = activity.viewModel.posList.value!!.map { it.name }
                    val adapter = ArrayAdapter(activity, com.cyridex.sefaro.R.layout.simple_item, names)
                    activity.binding.bankSelector.setAdapter(adapter)
                    activity.binding.bankSelector.setOnItemClickListener(DefinePosBankListener(activity))
                }
            }
            10 -> {
                val state = value as BalanceState
                val fragment = target as TreasuryMainFragment
                // Empty only stops the shimmer; Amount shows the formatted balance and then hides
                // the shimmer.
                when (state) {
                    is BalanceState.Empty -> fragment.binding.shimmerLayout.stopShimmer()
                    is BalanceState.Amount -> {
                        val balance = NumberFormatter.getInstance().format(state.amount, true)
                        // The formatted amount fills the rial_ph string's placeholder.
                        fragment.binding.balanceText.setText(fragment.getString(com.cyridex.sefaro.R.string.rial_ph, balance))
                        fragment.binding.shimmerLayout.hideShimmer()
                    }
                }
            }
            else -> {
                val id = value as Long
                val fragment = target as TreasuryManagerFragment
                val viewModel = fragment.viewModel
                val callback = SwitchInvokeAction(11, fragment)
                // The deletion runs on the IO dispatcher in the view model scope, and the callback
                // built against the fragment is handed to it.
                viewModel.viewModelScope.launch(Dispatchers.IO) { DeleteSanadCoroutine(viewModel, id, callback)() }
            }
        }
        return Unit
    }
}
