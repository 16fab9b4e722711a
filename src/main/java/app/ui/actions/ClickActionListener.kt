/*
 * Routes a View click to one of many screen actions chosen by kind, casting target to the type
 * that branch expects. The kind and target must match, or the cast throws ClassCastException. Most
 * branches close or back out of a screen, launch another activity through the target's result
 * launcher, or return a result Intent with RESULT_OK and finish. Kinds 0 to 17 each have their own
 * branch; any other value treats target as a CalendarView and selects the day for the clicked
 * view.
 */
package app.ui.actions

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import app.ui.animation.ExpandCollapseUtils
import app.backup.BackupFragment
import com.cyridex.gheyasintegrated.component.weekView.CalendarView
import com.cyridex.gheyasintegrated.presentation.characters.CharacterDefineActivity
import com.cyridex.gheyasintegrated.presentation.characters.CharacterFilterActivity
import com.cyridex.gheyasintegrated.presentation.characters.profile.CharacterDetailActivity
import com.cyridex.gheyasintegrated.presentation.invoicing.DefineProductCategoryActivity
import com.cyridex.gheyasintegrated.presentation.invoicing.InvoicesFragment
import com.cyridex.gheyasintegrated.presentation.invoicing.ManageInvoicesFragment
import com.cyridex.gheyasintegrated.presentation.invoicing.ProductDiscountActivity
import com.cyridex.gheyasintegrated.presentation.invoicing.TaxDetailActivity
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.MultipleTypeBalanceFragment
import com.cyridex.gheyasintegrated.presentation.settings.CodeValidationFragment
import com.cyridex.gheyasintegrated.presentation.settings.FactorSettingsActivity
import com.cyridex.gheyasintegrated.presentation.settings.UserEditActivity
import com.cyridex.gheyasintegrated.presentation.store.ChooseMultipleProductsActivity
import com.cyridex.gheyasintegrated.presentation.store.ProductDefineActivity
import com.cyridex.gheyasintegrated.presentation.store.ProductUnitsActivity
import com.cyridex.gheyasintegrated.presentation.treasury.BankPaymentActivity
import com.cyridex.gheyasintegrated.presentation.treasury.DefineBankAccountActivity
import com.cyridex.gheyasintegrated.presentation.treasury.TreasuryAddArticleActivity
import com.cyridex.gheyasintegrated.presentation.treasury.TreasuryFilterActivity
import com.cyridex.sefaro.R
import app.model.DiscountType
import app.util.ConstructionDialog
import java.io.File
import java.io.FileOutputStream

class ClickActionListener(val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                target as CharacterFilterActivity
                // Toggles the remain section. When it is visible it collapses and arrow_down goes
                // into the title's end drawable slot; when hidden it expands and shows arrow_up.
                val body = target.binding.remain
                if (body.visibility == View.VISIBLE) {
                    ExpandCollapseUtils.collapse(body)
                    target.binding.remainTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.arrow_down, 0)
                } else {
                    ExpandCollapseUtils.expand(body)
                    target.binding.remainTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.arrow_up, 0)
                }
            }
            1 -> {
                target as CharacterDetailActivity
                val intent = Intent(target, CharacterDefineActivity::class.java)
                val characterTaraf = target.viewModel.tarafH.value
                // The code is null when no TarafH is loaded yet. The edit screen is opened through
                // resultLauncher so that its outcome returns to the detail activity.
                intent.putExtra("tarafHId", characterTaraf?.code)
                target.resultLauncher.launch(intent, null)
            }
            2 -> {
                target as DefineProductCategoryActivity
                // Kinds 2, 6, 13 and 14 all hand the click to the activity's back dispatcher, so
                // any registered back callbacks run before the default finish.
                target.onBackPressedDispatcher.onBackPressed()
            }
            3 -> {
                target as InvoicesFragment
                val sequence = com.getkeepsafe.taptargetview.TapTargetSequence(target.requireActivity())
                // starts with an empty list of entries
                sequence.targets(ArrayList())
                sequence.start()
            }
            4 -> {
                target as ManageInvoicesFragment
                // The fragment's activity may be null once it is detached; in that case the safe
                // calls make the click do nothing.
                target.activity?.onBackPressedDispatcher?.onBackPressed()
            }
            5 -> {
                target as ProductDiscountActivity
                // postValue delivers asynchronously, so observers see Percentage on a later
                // main-thread pass, not during this click.
                target.viewModel.discountType.postValue(DiscountType.Percentage)
            }
            6 -> {
                target as TaxDetailActivity
                target.onBackPressedDispatcher.onBackPressed()
            }
            7 -> {
                target as MultipleTypeBalanceFragment
                val intent = Intent(target.requireContext(), BankPaymentActivity::class.java)
                // The invoice type and the paid and remaining amounts travel under "data", "sum"
                // and "remained"; unset LiveData values go in as null.
                intent.putExtra("data", target.viewModel.invoiceType.value)
                intent.putExtra("sum", target.viewModel.paidAmount.value)
                intent.putExtra("remained", target.viewModel.remainingAmount.value)
                target.bankDialogFragmentResultLauncher.launch(intent, null)
            }
            8 -> {
                target as CodeValidationFragment
                // Finishes the host activity, not just this fragment.
                target.requireActivity().finish()
            }
            9 -> {
                target as FactorSettingsActivity
                target.viewModel.apply {
                    // Each put is committed synchronously before the next. If a later `!!` finds
                    // an unset value, it throws, and the keys already written stay saved.
                    // deleteRows on Gn_CompanyInfo runs before the current companyInfo is saved,
                    // and the activity finishes only after both.
                    val editor = pref.editor
                    editor.putString("FactorFooter", footer.value)
                    editor.commit()
                    editor.putBoolean("ShouldShowFooter", showFooter.value!!)
                    editor.commit()
                    editor.putBoolean("ShouldShowLogo", showLogo.value!!)
                    editor.commit()
                    // defaultInvoiceId stores the page type's Code field, not the object itself.
                    editor.putInt("defaultInvoiceId", defaultPageType.value!!.Code)
                    editor.commit()
                    editor.putBoolean("shouldShowSeal", showSeal.value!!)
                    editor.commit()
                    editor.putBoolean("shouldShowSignature", showSignature.value!!)
                    editor.commit()
                    editor.putBoolean("shouldShowInvoicePayment", showInvoicePayment.value!!)
                    editor.commit()
                    editor.putBoolean("shouldShowInvoiceRemained", showInvoiceRemained.value!!)
                    editor.commit()
                    editor.putBoolean("shouldAutoInvoicePrint", autoInvoicePrint.value!!)
                    editor.commit()
                    storeLogic.deleteRows("Gn_CompanyInfo", "")
                    storeLogic.save(companyInfo.value, null)
                }
                target.finish()
            }
            10 -> {
                target as UserEditActivity
                target.showPickerDialog("user")
            }
            11 -> {
                target as ChooseMultipleProductsActivity
                val resIntent = Intent()
                // The checked product codes (keywords) are widened to a LongArray, e.g. [3, 7]
                // becomes longArrayOf(3L, 7L), under the key "selected".
                resIntent.putExtra("selected", target.viewModel.keywords.map { it.toLong() }.toLongArray())
                target.setResult(Activity.RESULT_OK, resIntent)
                target.finish()
            }
            12 -> {
                target as ProductDefineActivity
                // The product thumbnail is copied to a fresh .jpeg in cacheDir and exposed through
                // the FileProvider authority packageName + ".fileprovider" with read permission
                // granted, so an external viewer can open it. The product LiveData must be set.
                val tempFile = File.createTempFile("temp_image", ".jpeg", target.cacheDir)
                FileOutputStream(tempFile).use { fos ->
                    val image = target.viewModel.product.value!!.picThumb
                    fos.write(image)
                }
                val fileUri = FileProvider.getUriForFile(target, "${target.packageName}.fileprovider", tempFile)
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    setDataAndType(fileUri, "image/jpeg")
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                target.startActivity(intent)
            }
            13 -> {
                target as ProductUnitsActivity
                target.onBackPressedDispatcher.onBackPressed()
            }
            14 -> {
                target as DefineBankAccountActivity
                target.onBackPressedDispatcher.onBackPressed()
            }
            15 -> {
                target as TreasuryAddArticleActivity
                ConstructionDialog.showConstruction(target)
            }
            16 -> {
                target as TreasuryFilterActivity
                val resIntent = Intent()
                // The current filterParams value, possibly null, is returned under "filter".
                resIntent.putExtra("filter", target.viewModel.filterParams.value)
                target.setResult(Activity.RESULT_OK, resIntent)
                // finish comes after setResult so the caller receives this Intent with RESULT_OK.
                target.finish()
            }

            17 -> {
                target as BackupFragment
                try {
                    val intent = Intent()
                    // An ActivityNotFoundException from the launch shows a long toast; any other
                    // Exception is only printed.
                    target.launcher.launch(intent, null)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(target.requireContext(), "برنامه sefaro یافت نشد. لطفا از نصب بودن آن روی دستگاه خود اطمینان حاصل کنید", Toast.LENGTH_LONG).show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            else -> {
                (target as CalendarView).selectDay(view)
            }
        }
    }
}
