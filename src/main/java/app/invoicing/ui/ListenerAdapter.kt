/*
 * Adapts one object to several callback interfaces, so screens can pass it wherever a click,
 * value, activity-result, tab, module-selection, success or function callback is expected. target
 * is the screen that owns the callback, and each method casts it to the type it needs; a target of
 * the wrong type throws ClassCastException. onClick and onActivityResult choose their behaviour by
 * tag. The other methods ignore tag and always act on one fixed target type.
 */
package app.invoicing.ui

import android.app.Activity
import android.content.Intent
import android.location.LocationManager
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import callback.ItemCallback
import app.ui.ValueCallback
import com.google.android.gms.tasks.OnSuccessListener
import app.treasury.model.TreasuryArticle
import app.helpers.parseDoubleLoose as parseNumber
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.example.fullmodulelist.FullModuleItemListModel
import com.example.fullmodulelist.FullModuleFragment as FullModuleList
import com.example.fullmodulelist.ModuleSelectListener as OnModuleItemListener
import com.cyridex.gheyasintegrated.data.source.local.db.model.ProductPrice
import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH
import com.cyridex.gheyasintegrated.presentation.invoicing.ShopFilterActivity
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.EditProductFragment
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.MultipleTypeBalanceFragment
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.SelectProductsViaBarcodeScanner
import com.cyridex.gheyasintegrated.presentation.main.LandingActivity
import com.cyridex.gheyasintegrated.presentation.report.ReportActivity
import com.cyridex.gheyasintegrated.presentation.settings.SettingsActivity
import com.cyridex.gheyasintegrated.presentation.settings.StoreProfileActivity
import com.cyridex.gheyasintegrated.presentation.settings.UserEditActivity
import com.cyridex.sefaro.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import io.appmetrica.analytics.location.impl.u as u_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ListenerAdapter(
    private val tag: Int,
    private val target: Any
) : ActivityResultCallback<Any?>,
    ValueCallback,
    ItemCallback,
    TabLayoutMediator.TabConfigurationStrategy,
    OnModuleItemListener,
    OnSuccessListener<Any?>,
    FunctionWithThrowable<Any?, Any?> {

    override fun onClick(str: Any?) {
        when (tag) {
            3 -> {
                val scanner = target as SelectProductsViaBarcodeScanner
                // The scanned product is stored in the scanner's view model before navigating by
                // the action id to the edit-product destination.
                scanner.viewModel.productPrice.value = str as ProductPrice
                NavHostFragment.findNavController(scanner)
                    .navigate(R.id.action_select_barcode_to_edit_product, null, null, null)
            }
            else -> {
                // Any tag other than 3 expects a SettingsActivity and opens the store profile
                // screen.
                val context = target as SettingsActivity
                context.startActivity(Intent(context, StoreProfileActivity::class.java))
            }
        }
    }

    override fun apply(t: Any): Any? {
        // Both casts must succeed; whatever the call returns is passed back unchanged.
        return u_2.a(target as u_2, t as LocationManager)
    }

    override fun invoke(value: String?) {
        val editProductFragment = target as EditProductFragment
        val product = editProductFragment.viewModel.productPrice.value
        // A null value throws on !!; when the view model holds no product, nothing is assigned.
        product?.price = parseNumber(value!!)
    }

    override fun onActivityResult(activityResult: Any?) {
        when (tag) {
            0 -> {
                val result = activityResult as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    target as ShopFilterActivity
                    val liveData = target.viewModel.partyState
                    val filter = target.viewModel.partyState.value
                    if (filter != null) {
                        // The extra must be present, because a missing one gives null, and casting
                        // null to the non-null TarafH throws.
                        filter.tarafH = result.data?.getSerializableExtra("tarafH") as TarafH
                    }
                    // filter is changed in place, so posting the same object again is what
                    // notifies observers; when the state was null, null is posted.
                    liveData.postValue(filter)
                }
            }
            2 -> {
                val result = activityResult as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    result.data?.getSerializableExtra("data")?.let { item ->
                        target as MultipleTypeBalanceFragment
                        val current = target.viewModel.articles
                        current.value!!.add(item as TreasuryArticle)
                        // Adding to the list does not notify observers; reassigning the same list
                        // does.
                        current.value = current.value
                        target.binding.recyclerBank.visibility = View.VISIBLE
                        // Every row is redrawn, because the adapter is not told which position was
                        // added.
                        target.binding.recyclerBank.adapter?.notifyDataSetChanged()
                    }
                }
            }
            4 -> {
                val viewModel = (target as LandingActivity).viewModel
                // Runs whatever the result is, on the IO dispatcher, and is cancelled if the view
                // model is cleared.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.updateUserAndCompany()
                }
            }
            else -> {
                // Other tags expect a Boolean result. On true, the image at target.uri is decoded
                // at a requested size of 800 by 800 with Glide's disk cache off, so nothing is
                // read from or written to disk cache.
                val isSuccess = activityResult as Boolean
                if (isSuccess) {
                    target as UserEditActivity
                    target.uri?.let {
                        Glide.with(target).asBitmap().load(it)
                            .apply(RequestOptions().override(800, 800))
                            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                            .into(UserEditActivity.BitmapTarget(target))
                    }
                }
            }
        }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val title = when (position) {
            0 -> "فاکتور های صادر شده"
            // Only positions 0 and 1 get titles; any other tab gets empty text.
            1 -> (target as ReportActivity).getString(R.string.separate_graph)
            else -> ""
        }
        tab.text = title
    }

    override fun onSelect(item: FullModuleItemListModel) {
        (target as FullModuleList<*>).onModelSelected(item)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(result: Any?) {
        (target as (Any?) -> Any?).invoke(result)
    }
}
