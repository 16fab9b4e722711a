/*
 * Handles taps for many screens through one listener class: onClick switches on kind and casts
 * target to the screen that branch expects, so each kind must be paired with the matching target
 * type or a ClassCastException is thrown on click. Most branches go back from or close the screen,
 * return a result Intent, or launch another activity. Kind 16 validates two form fields before
 * starting a background save in the view model. Every kind outside 0 to 18 falls through to the
 * TreasuryManagerFragment branch.
 */
package app.ui.actions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import app.callbacks2.ResultObserver
import app.callbacks2.ScreenActions
import app.filter.InvoiceFilter
import app.invoicing.ui.ChoosePdfTypeDialog
import app.ui.navigation.NavHelper
import app.state.BottomSheetState as InvoiceType
import app.treasury.viewmodel.DefinePosViewModel
import app.ui.binding.adapters.BindingAdapters
import com.example.fullmodulelist.FullModuleFragment
import com.cyridex.gheyasintegrated.data.source.local.db.model.Factor
import com.cyridex.gheyasintegrated.presentation.characters.CharacterDefinitionsFragment
import com.cyridex.gheyasintegrated.presentation.characters.ChooseCharacterActivity
import com.cyridex.gheyasintegrated.presentation.invoicing.FactorDetailActivity
import com.cyridex.gheyasintegrated.presentation.invoicing.RefundAnInvoiceActivity
import com.cyridex.gheyasintegrated.presentation.invoicing.ShopFilterActivity
import com.cyridex.gheyasintegrated.presentation.invoicing.ShopMainActivity
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.EditProductFragment
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.FactorInsertedFragment
import com.cyridex.gheyasintegrated.presentation.main.LandingActivity
import com.cyridex.gheyasintegrated.presentation.report.ReportActivity
import com.cyridex.gheyasintegrated.presentation.settings.BackUp
import com.cyridex.gheyasintegrated.presentation.settings.DevToolsActivity
import com.cyridex.gheyasintegrated.presentation.settings.StoreEditActivity
import com.cyridex.gheyasintegrated.presentation.settings.component.AttachView
import com.cyridex.gheyasintegrated.presentation.store.AddProductGroupActivity
import com.cyridex.gheyasintegrated.presentation.store.ChooseMultipleProductsActivity
import com.cyridex.gheyasintegrated.presentation.store.ProductDefineActivity
import com.cyridex.gheyasintegrated.presentation.treasury.BanksActivity
import com.cyridex.gheyasintegrated.presentation.treasury.ChequebooksActivity
import com.cyridex.gheyasintegrated.presentation.treasury.DefinePosActivity
import com.cyridex.gheyasintegrated.presentation.treasury.TreasuryAddArticleActivity
import com.cyridex.gheyasintegrated.presentation.treasury.TreasuryMainFragment
import com.cyridex.gheyasintegrated.presentation.treasury.TreasuryManagerFragment
import com.cyridex.sefaro.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import store.ui.ProductDefineCallbacks

/**
 * Click listener that runs one of several screen actions, chosen by [kind].
 */
class PosAddClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {
    /**
     * No state is kept between clicks; the clicked view is only used by kind 13, as the picker's
     * anchor.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val fragment = target as CharacterDefinitionsFragment
                // Safe calls make this a no-op when the fragment is detached and has no activity.
                fragment.activity?.onBackPressedDispatcher?.onBackPressed()
            }

            1 -> {
                val activity = target as FactorDetailActivity
                // Both LiveData values are force-unwrapped, so a click before the view model holds
                // the factor and its items throws NullPointerException.
                val factor: Factor = activity.viewModel.factor.value!!
                val items = activity.viewModel.items.value!!
                // The items are copied into a new mutable list for the dialog, which is shown with
                // an empty tag.
                ChoosePdfTypeDialog(factor, items.toMutableList(), 2).show(activity.supportFragmentManager, "")
            }

            2 -> (target as RefundAnInvoiceActivity).onBackPressedDispatcher.onBackPressed()

            3 -> {
                val intent = Intent()
                // A newly constructed InvoiceFilter is returned under the filter key with
                // RESULT_OK, then the screen closes.
                intent.putExtra("filter", InvoiceFilter())
                val activity: Activity = target as ShopFilterActivity
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }

            // Pops this fragment's navigation destination rather than finishing the host activity
            // as kind 5 does.
            4 -> NavHelper.findNavController(target as EditProductFragment).navigateUp()

            5 -> (target as FactorInsertedFragment).requireActivity().finish()

            6 -> {
                val context: Context = target as LandingActivity
                // LandingActivity is not finished, so going back from the shop screen returns
                // here.
                context.startActivity(Intent(context, ShopMainActivity::class.java))
            }

            7 -> (target as ReportActivity).onBackPressedDispatcher.onBackPressed()

            8 -> {
                val backUp = target as BackUp
                // An empty name keeps the screen open and shows the field error; a non-empty one
                // is sent back as the name extra with RESULT_OK.
                if (BindingAdapters.getText(backUp.binding.nameEditText).isEmpty()) {
                    backUp.binding.nameLayout.isEnabled = true
                    backUp.binding.nameLayout.error = backUp.getString(R.string.field_error)
                } else {
                    val intent = Intent()
                    intent.putExtra("name", BindingAdapters.getText(backUp.binding.nameEditText))
                    backUp.setResult(Activity.RESULT_OK, intent)
                    backUp.finish()
                }
            }

            9 -> {
                val context: Context = target as DevToolsActivity
                // commit writes synchronously on the click thread, so the flag is stored before
                // the toast appears.
                val editor = context.getSharedPreferences("androidhive-settings", Context.MODE_PRIVATE).edit()
                editor.putBoolean("isPremium", false)
                editor.commit()
                Toast.makeText(context, "revoked", Toast.LENGTH_SHORT).show()
            }

            10 -> {
                val companyInfo = (target as StoreEditActivity).viewModel.companyInfo
                // The logo is cleared on the current object and that same object is reassigned, so
                // LiveData observers are notified; a null value stays null.
                companyInfo.value = companyInfo.value?.apply { logoImage = null }
            }

            // Nothing happens when no delete callback has been set.
            11 -> (target as AttachView).onDelete?.invoke()

            12 -> {
                val activity = target as AddProductGroupActivity
                val launcher = activity.chooseProductsLauncher
                val intent = Intent(activity, ChooseMultipleProductsActivity::class.java)
                // Current product codes are passed as the selected extra; with no product list the
                // extra is null.
                val codes = activity.viewModel.products.value?.map { it.code }?.toLongArray()
                intent.putExtra("selected", codes)
                launcher.launch(intent, null)
            }

            13 -> {
                val activity = target as ProductDefineActivity
                val groups = activity.viewModel.kalaGroups.value
                // Opens a selectable picker over the product groups, anchored to the tapped view
                // and closing after a choice, with results going to ProductDefineCallbacks; the
                // tag is the activity class name.
                val picker = FullModuleFragment<Any?>(groups)
                picker.title = activity.getString(R.string.product_group_list)
                picker.targetView = view
                picker.closeOnSelect = true
                picker.selectable = true
                picker.listener = ProductDefineCallbacks(activity)
                picker.show(activity.supportFragmentManager, ProductDefineActivity::class.java.name)
            }

            14 -> (target as BanksActivity).onBackPressedDispatcher.onBackPressed()

            15 -> (target as ChequebooksActivity).onBackPressedDispatcher.onBackPressed()

            // Both fields are checked before deciding, so each shows its own error at once.
            // Example: an empty name with a filled terminal sets the name error, clears the
            // terminal error, and valid ends false because it copies nameValid.
            16 -> {
                val activity = target as DefinePosActivity
                var nameValid = true
                val nameText = activity.binding.nameEditText.text
                if (nameText != null && nameText.length != 0) {
                    activity.binding.itemLayout.error = null
                } else {
                    activity.binding.itemLayout.error = activity.getString(R.string.field_required)
                    nameValid = false
                }
                var valid = false
                val terminalText = activity.binding.terminalEditText.text
                if (terminalText != null && terminalText.length != 0) {
                    activity.binding.terminalLayout.error = null
                    // valid becomes true only when the terminal is filled and the name check
                    // passed.
                    valid = nameValid
                } else {
                    activity.binding.terminalLayout.error = activity.getString(R.string.field_required)
                }
                if (valid) {
                    val viewModel: DefinePosViewModel = activity.viewModel
                    val onSaved = ScreenActions(4, activity)
                    val onFailed = ResultObserver(8, activity)
                    // savePos runs on the IO dispatcher inside viewModelScope, so it is cancelled
                    // if the view model is cleared.
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        viewModel.savePos(onSaved, onFailed)
                    }
                }
            }

            17 -> {
                val activity = target as TreasuryAddArticleActivity
                // Starts ChooseCharacterActivity through the activity's result launcher, with null
                // launch options.
                activity.selectTarafLauncher.launch(Intent(activity, ChooseCharacterActivity::class.java), null)
            }

            18 -> {
                val fragment = target as TreasuryMainFragment
                val context = fragment.requireContext()
                val intent = Intent(context, TreasuryAddArticleActivity::class.java)
                // getDrawable is force-unwrapped, so a missing drawable throws before the activity
                // starts.
                val drawable = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.received)!!
                val title = fragment.getString(R.string.receive)
                // The icon, title and background colour travel together in the single invoiceType
                // extra.
                intent.putExtra("invoiceType", InvoiceType(1L, drawable, title, null, R.color.receive_background))
                fragment.startActivity(intent)
            }

            else -> {
                // Reached for every kind not matched above, including negative ones; like kind 0
                // it goes back and does nothing when detached.
                val fragment = target as TreasuryManagerFragment
                fragment.activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
    }
}
