/*
 * Handles clicks for many screens through one listener: the integer `action` picks a branch, and
 * the branch casts `target` to the screen type it expects. Each branch then does one of these:
 * closes the screen through its back dispatcher, starts another activity (directly or through a
 * result launcher held by the screen), shows a pick-list dialog built from enum titles, checks
 * form fields before saving, or fills a field from view-model data. The action code and the target
 * type must be chosen as a matching pair when the listener is built. A mismatch only fails at
 * click time, with a ClassCastException. Any code outside 0–18 falls through to the `CalendarView`
 * branch.
 */
package app.ui.actions

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import presentation.invoices.profile.InvoiceTypeClickListener
import app.invoicing.ui.FactorDetailFragment
import app.invoicing.ui.FactorDialogClickListener
import app.model.FactorType
import app.model.OperationType
import app.report.ChartFragment
import app.report.ChartFragment2
import app.invoicing.ui.FactorTypeClickListener
import app.settings.ui.RestoreBackupHandler
import app.state.BottomSheetState
import com.cyridex.gheyasintegrated.component.weekView.CalendarView
import com.cyridex.gheyasintegrated.presentation.BarcodeScannerActivity
import com.cyridex.gheyasintegrated.presentation.characters.CharacterDefineActivity
import com.cyridex.gheyasintegrated.presentation.characters.ChooseCharacterActivity
import com.cyridex.gheyasintegrated.presentation.characters.profile.CharacterDetailActivity
import com.cyridex.gheyasintegrated.presentation.invoicing.InvoicesFragment
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.AddToCartFragment
import com.cyridex.gheyasintegrated.presentation.main.LandingActivity
import com.cyridex.gheyasintegrated.presentation.settings.BackupManagement
import com.cyridex.gheyasintegrated.presentation.settings.TicketFragment
import com.cyridex.gheyasintegrated.presentation.settings.UserEditActivity
import com.cyridex.gheyasintegrated.presentation.store.AddProductUnitActivity
import com.cyridex.gheyasintegrated.presentation.store.ProductDefineActivity
import com.cyridex.gheyasintegrated.presentation.store.ProductUnitsActivity
import com.cyridex.gheyasintegrated.presentation.treasury.BankPaymentActivity
import com.cyridex.gheyasintegrated.presentation.treasury.ChequeBookDetailActivity
import com.cyridex.gheyasintegrated.presentation.treasury.DefineCashDeskActivity
import com.cyridex.gheyasintegrated.presentation.treasury.PosPaymentActivity
import com.cyridex.gheyasintegrated.presentation.treasury.TreasuryAddArticleActivity
import com.cyridex.sefaro.R
import com.journeyapps.barcodescanner.ScanOptions

/**
 * `action` and `target` are fixed at construction, and no cast happens until `onClick`, so a wrong
 * pairing is not caught when the listener is attached.
 */
class CashDeskFieldClickListener(
    private val action: Int,
    private val target: Any
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            // Going through the back dispatcher runs any registered back callbacks before the
            // screen closes, unlike calling `finish()` directly.
            0 -> (target as CharacterDefineActivity).onBackPressedDispatcher.onBackPressed()
            1 -> {
                val activity = target as ChooseCharacterActivity
                // The screen's own result launcher starts the define screen, so the new
                // character's result comes back to `ChooseCharacterActivity`; the `null` is the
                // launch options.
                activity.newCharacterLauncher.launch(
                    Intent(activity, CharacterDefineActivity::class.java), null
                )
            }
            2 -> {
                val activity = target as CharacterDetailActivity
                MaterialAlertDialogBuilder(activity).apply {
                    setTitle("نوع فاکتور")
                    val dataList = ArrayList<String>()
                    // Titles are added in `FactorType.entries` order, so the index of a clicked
                    // item equals that entry's position in the enum.
                    for (consts in FactorType.entries) {
                        dataList.add(consts.title)
                    }
                    val adapter: Array<CharSequence> = dataList.toTypedArray()
                    // `setItems` hands the clicked item's index to `InvoiceTypeClickListener`.
                    setItems(adapter, InvoiceTypeClickListener(activity))
                }.show()
            }
            3 -> {
                val activity = target as FactorDetailFragment
                MaterialAlertDialogBuilder(activity.requireContext()).apply {
                    setTitle("نوع عملیات")
                    val dataList = ArrayList<String>()
                    for (consts in OperationType.entries) {
                        dataList.add(consts.title)
                    }
                    val adapter: Array<CharSequence> = dataList.toTypedArray()
                    // The operation list goes to `FactorDialogClickListener` in mode 0, with the
                    // fragment as its owner.
                    setItems(adapter, FactorDialogClickListener(0, activity))
                }.show()
            }
            4 -> {
                val activity = target as InvoicesFragment
                // This always opens a new `BuyRefund` invoice, created with the fragment's
                // context.
                activity.openNewInvoice(
                    FactorType.BuyRefund.createInvoice(
                        activity.requireContext()
                    )
                )
            }
            5 -> {
                val activity = target as AddToCartFragment
                activity.productDefineLauncher.launch(
                    Intent(
                        activity.requireContext(),
                        ProductDefineActivity::class.java
                    ), null
                )
            }
            6 -> {
                val activity = target as LandingActivity
                // `!!` throws if the `pay` drawable cannot be loaded, so the activity is never
                // started without an icon.
                val invoiceType = BottomSheetState(
                    2,
                    ContextCompat.getDrawable(activity, R.drawable.pay)!!,
                    "پرداخت",
                    null,
                    R.color.pay_background
                )
                activity.startActivity(
                    Intent(
                        activity,
                        TreasuryAddArticleActivity::class.java
                    ).apply {
                        // This `putExtra` overload only accepts a Parcelable or Serializable
                        // value, so `BottomSheetState` must stay one of these.
                        putExtra("invoiceType", invoiceType)
                        // The date is whatever the view model holds at click time; if nothing is
                        // selected, the extra is null.
                        putExtra("date", activity.viewModel.selectedDate.value)
                    })
            }
            7 -> {
                val activity = target as ChartFragment
                MaterialAlertDialogBuilder(activity.requireContext()).apply {
                    setTitle(R.string.factor_type)
                    val dataList = ArrayList<String>()
                    for (consts in FactorType.entries) {
                        dataList.add(consts.title)
                    }
                    val adapter: Array<CharSequence> = dataList.toTypedArray()
                    // Branches 7 and 8 build the same list and differ only in the fragment type
                    // and the listener mode (0 here, 3 below).
                    setItems(adapter, FactorTypeClickListener(0, activity))
                }.show()

            }
            8 -> {
                val activity = target as ChartFragment2
                MaterialAlertDialogBuilder(activity.requireContext()).apply {
                    setTitle(R.string.factor_type)
                    val dataList = ArrayList<String>()
                    for (consts in FactorType.entries) {
                        dataList.add(consts.title)
                    }
                    val adapter: Array<CharSequence> = dataList.toTypedArray()
                    setItems(adapter, FactorTypeClickListener(3, activity))
                }.show()
            }
            9 -> {
                val activity = target as BackupManagement
                // The restore handler is set before the picker opens, so it is in place when the
                // result returns to the activity.
                activity.restoreListener =
                    RestoreBackupHandler(activity)
                val restoreIntent = Intent(Intent.ACTION_GET_CONTENT)
                restoreIntent.addCategory(Intent.CATEGORY_OPENABLE)
                restoreIntent.type = "*/*"
                // The result comes back through the activity's `onActivityResult`, tagged with
                // `restoreRequestCode`.
                activity.startActivityForResult(
                    restoreIntent, activity.restoreRequestCode
                )
            }
            // The fragment exposes its own `backPressedDispatcher` property rather than the
            // activity's.
            10 -> (target as TicketFragment).backPressedDispatcher.onBackPressed()
            11 -> (target as UserEditActivity).onBackPressedDispatcher.onBackPressed()
            12 -> (target as AddProductUnitActivity).onBackPressedDispatcher.onBackPressed()
            13 -> {
                val activity = target as ProductDefineActivity
                // Scanning runs in BarcodeScannerActivity instead of the library's default capture
                // screen.
                val options = ScanOptions().setCaptureActivity(BarcodeScannerActivity::class.java)
                options.setPrompt(activity.getString(R.string.scan_barcode))
                // The scan result is delivered to the callback registered for `galleryLauncher`.
                activity.galleryLauncher.launch(options, null)
            }
            14 -> {
                val activity = target as ProductUnitsActivity
                activity.startActivity(
                    Intent(
                        activity,
                        AddProductUnitActivity::class.java
                    )
                )
            }
            15 -> {
                val activity = target as BankPaymentActivity
                // Both fields are checked without stopping early, so every empty field shows its
                // error in the same click. For example, name filled and phone blank: the name
                // error is cleared, the phone error is set, and `onSave` is not called.
                var show = true

                val name = activity.binding.nameEdit.text
                if (name.isNullOrBlank()) {
                    show = false
                    activity.binding.nameLayout.error = activity.getString(R.string.field_required)
                } else
                    activity.binding.nameLayout.error = null

                val phone = activity.binding.phoneEdit.text
                if (phone.isNullOrBlank()) {
                    show = false
                    activity.binding.phoneLayout.error = activity.getString(R.string.field_required)
                } else
                    activity.binding.phoneLayout.error = null

                if (show)
                    activity.viewModel.onSave()
            }
            16 -> (target as ChequeBookDetailActivity).onBackPressedDispatcher.onBackPressed()
            17 -> (target as DefineCashDeskActivity).onBackPressedDispatcher.onBackPressed()
            18 -> {
                val activity = target as PosPaymentActivity
                // No value in the LiveData leaves the field unchanged. Because of the conversion
                // to `Double`, a remaining value of 1500 is written as "1500.0".
                val amount = activity.viewModel.remainingLiveData.value?.toDouble()
                amount?.let { activity.binding.amountEdit.setText(amount.toString()) }
            }
            else -> (target as CalendarView).showToday()
        }
    }
}
