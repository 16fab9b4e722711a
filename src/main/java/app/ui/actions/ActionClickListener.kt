/*
 * Routes a click to one of many screen-specific behaviours, chosen by an integer action code and
 * carried out on a target object passed in at construction. Each branch casts the target to the
 * one activity, fragment or component that its code expects, then reads that target's binding,
 * view model or launchers to open screens, toggle sections, show dialogs or save data. The action
 * code and the target must therefore be paired correctly when the listener is created. The clicked
 * view itself is never read, so one instance can be attached to any view.
 */
package app.ui.actions

import android.content.Intent
import android.view.View
import android.widget.Toast
import app.invoicing.ui.ActionRunner
import app.callbacks2.DeleteFactorClickListener
import app.callbacks2.DismissClickListener
import app.treasury.ui.TreasuryFilterCallback
import com.example.fullmodulelist.ModuleListFragment
import com.cyridex.gheyasintegrated.component.NoResult
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala_Category
import com.cyridex.gheyasintegrated.presentation.characters.AudienceGroupDefineActivity
import com.cyridex.gheyasintegrated.presentation.characters.AudienceGroupsActivity
import com.cyridex.gheyasintegrated.presentation.characters.CharacterFilterActivity
import com.cyridex.gheyasintegrated.presentation.characters.NewCharacterFragment
import com.cyridex.gheyasintegrated.presentation.invoicing.DefineProductCategoryActivity
import com.cyridex.gheyasintegrated.presentation.invoicing.ProductDiscountActivity
import com.cyridex.gheyasintegrated.presentation.invoicing.RefundFactorListActivity
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.EditProductFragment
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.FactorRegisterFragment
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.MultipleTypeBalanceFragment
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.NewInvoiceActivity
import com.cyridex.gheyasintegrated.presentation.main.LandingActivity
import com.cyridex.gheyasintegrated.presentation.settings.CodeValidationFragment
import com.cyridex.gheyasintegrated.presentation.settings.FactorSettingsActivity
import com.cyridex.gheyasintegrated.presentation.settings.Password
import com.cyridex.gheyasintegrated.presentation.settings.StoreEditActivity
import com.cyridex.gheyasintegrated.presentation.store.AddProductGroupActivity
import com.cyridex.gheyasintegrated.presentation.store.ChooseCategoriesActivity
import com.cyridex.gheyasintegrated.presentation.store.MainStoreFragment
import com.cyridex.gheyasintegrated.presentation.store.ProductDefineActivity
import com.cyridex.gheyasintegrated.presentation.store.ProductDescriptionActivity
import com.cyridex.gheyasintegrated.presentation.store.StoreActivity
import com.cyridex.gheyasintegrated.presentation.store.StoreDefinitionsFragment
import com.cyridex.gheyasintegrated.presentation.treasury.BankPaymentActivity
import com.cyridex.gheyasintegrated.presentation.treasury.CashPaymentActivity
import com.cyridex.gheyasintegrated.presentation.treasury.ChequePaymentActivity
import com.cyridex.gheyasintegrated.presentation.treasury.PosDevicesActivity
import com.cyridex.gheyasintegrated.presentation.treasury.TreasuryAddArticleActivity
import com.cyridex.gheyasintegrated.presentation.treasury.TreasuryFilterActivity
import com.cyridex.sefaro.R
import app.ui.navigation.toggleRotation as toggleIcon
import app.util.ConstructionDialog
import app.ui.animation.ExpandCollapseUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder as AlertDialogBuilder
import store.ui.CategoryRecyclerItem
import app.model.FactorType
/**
 * Holds no state beyond the two constructor values. A target whose type does not match the branch
 * picked by action makes the cast throw ClassCastException when the view is clicked, not when the
 * listener is built.
 */
class ActionClickListener(val action: Int, val target: Any) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Codes 0 to 26 have their own branches. Any other code treats the target as NoResult and
        // calls its optional onButtonClick.
        when (action) {
            0 -> {
                val act = target as AudienceGroupsActivity
                act.startActivity(
                    Intent(
                        act, AudienceGroupDefineActivity::class.java
                    )
                )
            }

            1 -> {
                val act = target as CharacterFilterActivity
                // Anything that is not VISIBLE, whether GONE or INVISIBLE, is expanded. The header
                // arrow is swapped to match, so it points up while the list is open.
                if (act.binding.transactionTypes.visibility != View.VISIBLE) {
                    ExpandCollapseUtils.expand(act.binding.transactionTypes)
                    act.binding.transactionTypesHeader.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0, 0, R.drawable.arrow_up,
                        0
                    )
                } else {
                    ExpandCollapseUtils.collapse(act.binding.transactionTypes)
                    act.binding.transactionTypesHeader.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0, 0, R.drawable.arrow_down,
                        0
                    )
                }
            }

            2 -> ConstructionDialog.showConstruction((target as NewCharacterFragment).requireContext())
            3 -> {
                val act = target as DefineProductCategoryActivity
                // A blank or null name sets the field error and returns before any database work.
                // A valid name first clears any earlier error.
                if (act.binding.nameEdit.text.isNullOrBlank()) {
                    act.binding.nameLayout.error = act.getString(R.string.field_required)
                } else {
                    act.binding.nameLayout.error = null
                    act.viewModel.apply {
                        // Save the category (update if it already exists), then move the chosen products under it
                        runCatching {
                            // The existence check by Code decides between insert and update.
                            // selectedCategory.value must be non-null; otherwise the !! throws
                            // inside runCatching and nothing is saved.
                            // A save that returns false stops the block with its error.
                            check(if (bll.selectList(
                                    Kala_Category::class.java,
                                    null,
                                    "Code = ${selectedCategory.value!!.code}",
                                    null
                                ).isNullOrEmpty()
                            ) bll.save(selectedCategory.value, null)
                            else bll.save(selectedCategory.value, "Code = ${selectedCategory.value!!.code}")) { bll.errorMessage.toString() }
                            // Runs before the chosen products are reassigned, so products that
                            // were under this category but are no longer chosen end up with no
                            // parent. For example, if A and B were in the category and only B is
                            // now chosen, A's ParentCode becomes null and B's is set again.
                            bll.execute("UPDATE Kala SET ParentCode = null WHERE ParentCode = ${selectedCategory.value?.code}")
                            products.value?.forEach {
                                // Each product is reloaded from the database by its code before
                                // being changed. If no row matches, the [0] index throws inside
                                // runCatching, the remaining products are skipped and the error
                                // appears in the toast.
                                val product = bll.selectList(
                                    Kala::class.java,
                                    null,
                                    "Code = ${it.code}",
                                    null
                                )[0] as Kala
                                product.parentCode = selectedCategory.value?.code
                                check(bll.save(product, "Code = ${product.code}")) { bll.errorMessage.toString() }
                            }
                        }.onSuccess { act.finish() }.onFailure {
                            it.printStackTrace()
                            // Falls back to the exception's toString when it has no localized
                            // message, so the toast never shows null.
                            Toast.makeText(act, it.localizedMessage ?: it.toString(), Toast.LENGTH_LONG).show()
                        }
                    }
                    // Finishes only when saving succeeded; a failure is shown and the screen stays.
                }
            }

            4 -> {
                (target as ProductDiscountActivity).viewModel
                print("test")
            }
            // Opens the screen's drawer. Codes 11, 14, 20 and 22 do the same on their own screen
            // types.
            5 -> (target as RefundFactorListActivity).drawer().open()
            6 -> {
                val context = (target as EditProductFragment).requireContext()
                val builder = AlertDialogBuilder(context)
                builder.setIcon(R.drawable.trash)
                builder.setTitle("حذف لیست فاکتور")
                builder.setMessage("آیا از حذف این کالا از لیست فاکتور اطمینان دارید؟")
                // The confirm button hands the fragment to DeleteFactorClickListener, which
                // performs the removal. Building the dialog does not change the invoice list.
                builder.setPositiveButton(
                    "بله از لیست فاکتور حذف شود",
                    DeleteFactorClickListener(target)
                )
                builder.setNegativeButton(
                    target.getString(R.string.cancel),
                    DismissClickListener(0)
                )
                builder.show()
            }

            7 -> {
                val binding = (target as FactorRegisterFragment).binding
                // Unlike code 1, only GONE counts as collapsed here, so an INVISIBLE section takes
                // the collapse path. The icon is toggled on both paths, so it stays in step with
                // the section only as long as each click flips the state.
                if (binding.infoDetails.visibility == View.GONE) {
                    ExpandCollapseUtils.expand(binding.infoDetails)
                    binding.infoMoreDetailsImg.toggleIcon()
                    binding.infoMoreDetailsText.text = "نمایش کمتر"
                } else {
                    ExpandCollapseUtils.collapse(binding.infoDetails)
                    binding.infoMoreDetailsImg.toggleIcon()
                    binding.infoMoreDetailsText.text = "نمایش بیشتر"
                }
            }

            8 -> {
                val f = target as MultipleTypeBalanceFragment
                // Starts the cash payment screen for a result. The invoice type and the paid and
                // remaining amounts are copied from the fragment's view model at click time, and
                // any of them may be null if the LiveData has no value yet.
                f.cashDialogFragmentResultLauncher.launch(Intent(f.requireContext(),
                    CashPaymentActivity::class.java).apply {
                    putExtra("trsType", f.viewModel.invoiceType.value)
                    putExtra("sum", f.viewModel.paidAmount.value)
                    putExtra("remained", f.viewModel.remainingAmount.value)
                }, null)
            }

            9 -> {
                val act = target as LandingActivity
                act.startActivity(Intent(act, StoreActivity::class.java))
            }

            // Does nothing when the fragment has no registration activity reference.
            10 -> (target as CodeValidationFragment).registrationActivity?.finish()
            11 -> (target as FactorSettingsActivity).drawer().open()
            12 -> (target as Password).onBackPressed()
            // The "logo" argument tells the dialog which store image the picked picture is for.
            13 -> (target as StoreEditActivity).showImageTypeDialog("logo")
            14 -> (target as AddProductGroupActivity).drawer().open()
            15 -> {
                val act = target as ChooseCategoriesActivity
                // Clear every selection by rebuilding the items unchecked
                act.viewModel.apply {
                    // Every item is rebuilt with the same category and an unchecked flag. A null
                    // list stays null.
                    groups.value =
                        groups.value?.map { CategoryRecyclerItem(it.category, false) }
                }
                // Called after the list is replaced, so it works from the cleared selection.
                act.returnSelectedCategories()
            }

            // Both lookups use safe calls, so a missing menu host or controller makes the click a
            // no-op. Code 19 does the same for StoreDefinitionsFragment.
            16 -> (target as MainStoreFragment).menuHost()?.menuController()?.invalidate()
            17 -> {
                val act = target as ProductDefineActivity
                AlertDialogBuilder(act).apply {
                    // The listener receives the tapped index, 0 for the first entry and 1 for the
                    // second, together with the code 2 that it was built with.
                    setItems(
                        arrayOf("گالری", "دوربین"), SelectionDialogListener(
                            act, 2
                        )
                    )
                    show()
                }
            }

            18 -> {
                val act = target as ProductDescriptionActivity
                // Opens a new invoice with the sale factor state already resolved against this
                // activity. productCode is null when no product is selected in the view model.
                act.startActivity(Intent(act, NewInvoiceActivity::class.java).apply {
                    putExtra(
                        "bottomSheetState",
                        FactorType.SaleFactor.resolve(act)
                    )
                    putExtra(
                        "productCode",
                        act.viewModel.selectedKala.value?.code
                    )
                })
            }

            19 -> (target as StoreDefinitionsFragment).menuHost()?.menuController()?.invalidate()
            20 -> (target as BankPaymentActivity).drawer().open()
            21 -> {
                val f = target as ChequePaymentActivity
                // The runner is built on every click but invoked only when validation passes.
                val runner = ActionRunner(2, f)
                // The cheque book field is required only while its layout is visible. A hidden
                // layout skips the check even if the field is empty.
                if (f.binding.layChequeBook.visibility == View.VISIBLE &&
                    f.binding.chequeBookEdit.text.isNullOrBlank()
                )
                    f.binding.layChequeBook.error = f.getString(R.string.field_required)
                else {
                    f.binding.layChequeBook.error = null
                    runner.invoke()
                }
            }

            22 -> (target as PosDevicesActivity).drawer().open()
            23 -> {
                val act = target as TreasuryAddArticleActivity
                // The bank payment screen opens only when the activity's name check passes. It
                // receives the selected account and the party from the view model.
                if (act.validateName()) {
                    act.addBankLauncher.launch(Intent(act, BankPaymentActivity::class.java).apply {
                        putExtra("data", act.viewModel.selectedAccount.value)
                        putExtra("tarafH", act.viewModel.party.value)
                    }, null)
                }
            }

            // The dialog is titled with the string for "to", and the picked value is delivered to
            // TreasuryFilterCallback built on the same activity.
            24 -> (target as TreasuryFilterActivity).showSelectionDialog(
                target.getString(R.string.to),
                TreasuryFilterCallback(target)
            )

            25 -> {
                (target as ModuleListFragment).dismiss()
                // Cleared after dismissing, so the companion reference no longer points at the
                // closed fragment.
                ModuleListFragment.instance = null
            }

            26 -> {
            }

            else -> (target as NoResult).onButtonClick?.invoke()
        }
    }
}
