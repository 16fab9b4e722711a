/*
 * Routes clicks from several screens through one View.OnClickListener, choosing the action by the
 * integer kind given at construction. On each click, target is cast to the screen class tied to
 * that kind, and the branch runs inside that screen's scope, using its bindings, view models,
 * launchers and fragment managers. Some kinds go back, some toggle an expandable panel, some open
 * a dialog or picker or start another activity, and others launch view-model work in a coroutine.
 * Only callers keep each kind paired with the right target type: a mismatch throws
 * ClassCastException when the view is clicked, and any kind above 17 or below 0 falls into the
 * last branch.
 */
package app.ui.callbacks

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.ui.actions.ActionHandler
import app.ui.actions.ResultDispatcher
import app.ui.actions.CallbackRouter
import app.ui.actions.SelectionDialogListener
import app.character.viewmodel.CharacterActionTask
import app.callbacks3.CallbackAdapter
import app.ui.picker.PickerDialog
import app.store.viewmodel.AddProductUnitViewModel
import app.treasury.viewmodel.ChequeBookDetailViewModel
import app.treasury.viewmodel.DefineSandoghViewModel
import app.report.ChartFragment
import app.report.ChartFragment2
import app.chart.ChartRange
import app.model.OperationType
import app.data.types.ModuleInfo
import app.ui.navigation.NavHelper
import app.ui.animation.ExpandCollapseUtils
import com.example.fullmodulelist.FullModuleDialog
import com.example.fullmodulelist.FullModuleObject
import com.cyridex.gheyasintegrated.presentation.GoogleDriveActivity
import com.cyridex.gheyasintegrated.presentation.characters.AudienceGroupDefineActivity
import com.cyridex.gheyasintegrated.presentation.characters.ChooseCharacterActivity
import com.cyridex.gheyasintegrated.presentation.characters.profile.CharacterDetailActivity
import com.cyridex.gheyasintegrated.presentation.invoicing.InvoicesFragment
import com.cyridex.gheyasintegrated.presentation.invoicing.ShopDefinitionsFragment
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.AddToCartFragment
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.FactorRegisterFragment
import com.cyridex.gheyasintegrated.presentation.main.LandingActivity
import com.cyridex.gheyasintegrated.presentation.main.onlineLogin.LoginFragment
import com.cyridex.gheyasintegrated.presentation.settings.BackUp
import com.cyridex.gheyasintegrated.presentation.settings.BackupManagement
import com.cyridex.gheyasintegrated.presentation.settings.UserEditActivity
import com.cyridex.gheyasintegrated.presentation.store.AddProductUnitActivity
import com.cyridex.gheyasintegrated.presentation.store.ProductDefineActivity
import com.cyridex.gheyasintegrated.presentation.treasury.ChequeBookDetailActivity
import com.cyridex.gheyasintegrated.presentation.treasury.DefineCashDeskActivity
import com.cyridex.gheyasintegrated.presentation.treasury.DefineChequeBookActivity
import com.cyridex.gheyasintegrated.presentation.treasury.PosPaymentActivity
import com.cyridex.gheyasintegrated.presentation.treasury.TreasuryArticleDetailsActivity
import com.cyridex.sefaro.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import android.content.Intent
import android.util.TypedValue
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Click listener shared by several screens; [kind] selects the action performed on [target].
 */
class SwitchClickListener(
    val kind: Int,
    val target: Any
) : View.OnClickListener {

    /**
     * Nothing is cached between clicks; the cast and every read of screen state happen again on
     * each tap, so each branch sees the screen's current values.
     */
    override fun onClick(view: View) {
        val activity = target
        when (kind) {
            0 -> {
                // Kinds 0, 1, 12 and 17 go back through the dispatcher rather than calling
                // finish(), so any back callbacks the screen registered run first; with none
                // registered, the activity closes.
                with(activity as GoogleDriveActivity) { onBackPressedDispatcher.onBackPressed() }
            }

            1 -> {
                with(activity as AudienceGroupDefineActivity) { onBackPressedDispatcher.onBackPressed() }
            }

            2 -> {
                with(activity as CharacterDetailActivity) {
                    val builder = MaterialAlertDialogBuilder(this)
                    builder.setTitle("نوع عملیات")
                    // Item order follows the declaration order of OperationType, so the index the
                    // dialog reports maps back to an entry by position.
                    val items = OperationType.entries.map { it.title }
                    // The tapped index is handed to SelectionDialogListener, built with this
                    // screen and selector 1; no buttons are set, so tapping an item is the only
                    // way to choose.
                    builder.setItems(
                        items.toTypedArray(),
                        SelectionDialogListener(
                            this,
                            1,
                        )
                    )
                    builder.show()
                }
            }

            3 -> {
                with(activity as InvoicesFragment) {
                    // Only VISIBLE counts as open; GONE and INVISIBLE both lead to expand.
                    if (binding.dailyReportDetails.visibility == View.VISIBLE) {
                        ExpandCollapseUtils.collapse(binding.dailyReportDetails)
                        // The arrow is toggled in both branches, so it stays in step with the
                        // panel only if it starts in the matching state.
                        NavHelper.toggleRotation(binding.expandDailyDetails)
                    } else {
                        ExpandCollapseUtils.expand(binding.dailyReportDetails)
                        NavHelper.toggleRotation(binding.expandDailyDetails)
                    }
                }
            }

            4 -> {
                with(activity as ShopDefinitionsFragment) {
                    // Here this.activity is the fragment's host, not the local value named
                    // activity; while the fragment is detached it is null, and the click does
                    // nothing.
                    this.activity?.onBackPressedDispatcher?.onBackPressed()
                }
            }

            5 -> {
                with(activity as AddToCartFragment) {
                    val context = requireContext()
                    val outValue = TypedValue()
                    // Uses the theme's bottomSheetDialogTheme attribute when it resolves, and
                    // otherwise falls back to the fixed light bottom sheet style.
                    val theme =
                        if (context.theme.resolveAttribute(R.attr.bottomSheetDialogTheme, outValue, true)) {
                            outValue.resourceId
                        } else {
                            R.style.Theme_Design_Light_BottomSheetDialog
                        }

                    val bottomSheetDialog = BottomSheetDialog(context, theme)

                    bottomSheetDialog.setContentView(R.layout.bottomsheet_factor)
                    bottomSheetDialog.show()
                    // findViewById returns null if the inflated layout lacks this id, and the
                    // apply block is then skipped; otherwise the recycler shows the fragment's own
                    // productAdapter.
                    bottomSheetDialog.findViewById<RecyclerView>(R.id.shop_bottomsheet_factor_recycler)
                        ?.apply {
                            layoutManager = LinearLayoutManager(this@with.requireContext())
                            adapter = productAdapter
                        }

                }
            }

            6 -> {
                with(activity as FactorRegisterFragment) {
                    // The result comes back through the callback registered with
                    // chooseCharacterLauncher; null means no launch options.
                    chooseCharacterLauncher.launch(
                        Intent(requireContext(), ChooseCharacterActivity::class.java),
                        null
                    )
                }
            }

            7 -> {
                with(activity as LandingActivity) {
                    startActivity(
                        Intent(
                            this,
                            ProductDefineActivity::class.java,
                        )
                    )
                }
            }

            8 -> {
                with(activity as LoginFragment) {
                    val viewModel = this.viewModel
                    // The fields are read on the main thread at click time, before the coroutine
                    // starts, so later edits do not change this attempt.
                    val username = binding.usernameInput.text.toString()
                    val password = binding.passwordInput.text.toString()
                    val rememberMe = binding.rememberCheckBox.isChecked
                    // viewModelScope ties the call to the view model, so it is cancelled when the
                    // view model is cleared, not when the fragment's view goes away.
                    viewModel.viewModelScope.launch {
                        viewModel.loginAsync(rememberMe, username, password)
                    }
                }
            }

            9 -> {
                with(activity as ChartFragment) {
                    // Cleared before the picker opens, so the flag stays false even if the dialog
                    // is dismissed without a choice.
                    dateFilterApplied = false
                    // The cast requires dateRange to hold a ChartRange; a null value makes the
                    // cast throw.
                    val range = viewModel.dateRange.value as ChartRange
                    // The month is read again and lowered by one before it reaches the picker: a
                    // stored month of 3 is passed as 2, while year and day pass unchanged.
                    val rangeEnd = (viewModel.dateRange.value as ChartRange).month - 1
                    val picked = range.copy(month = rangeEnd)
                    val listener = CallbackAdapter(2, this)
                    val picker = PickerDialog()
                    // The chosen date returns through CallbackAdapter, built with selector 2 and
                    // this fragment; vibration is turned off before the dialog is shown.
                    picker.listener = listener
                    picker.setDate(picked.year, picked.month, picked.day)
                    picker.vibrate = false
                    picker.show(parentFragmentManager, "")
                }
            }

            10 -> {
                with(activity as ChartFragment2) {
                    // Uses the same month shift as kind 9 but reads date instead of dateRange;
                    // unlike kind 9, it resets no filter flag, and the chosen date goes to
                    // CallbackRouter.
                    val range = viewModel.date.value as ChartRange
                    val rangeEnd = (viewModel.date.value as ChartRange).month - 1
                    val picked = range.copy(month = rangeEnd)
                    val listener = CallbackRouter(2, this)
                    val picker = PickerDialog()
                    picker.listener = listener
                    picker.setDate(picked.year, picked.month, picked.day)
                    picker.vibrate = false
                    picker.show(parentFragmentManager, "")
                }
            }

            11 -> {
                with(activity as BackupManagement) {
                    // Opens the BackUp screen for a result, which arrives in the callback
                    // registered with backupLauncher.
                    backupLauncher.launch(
                        Intent(context, BackUp::class.java),
                        null,
                    )
                }
            }

            12 -> {
                with(activity as UserEditActivity) { onBackPressedDispatcher.onBackPressed() }
            }

            13 -> {
                with(activity as AddProductUnitActivity) {
                    with(viewModel) {
                        val characterActionTask = CharacterActionTask(4, activity)
                        val actionHandler = ActionHandler(7, activity)
                        // The IO dispatcher keeps addProductUnit off the main thread; the two
                        // helper objects are built on the click thread first and then passed in.
                        viewModelScope.launch(Dispatchers.IO) {
                            addProductUnit(
                                characterActionTask,
                                actionHandler
                            )
                        }
                    }
                }
            }

            14 -> {
                with(activity as ProductDefineActivity) {
                    // Every ModuleInfo entry becomes a selectable row carrying its id and title,
                    // in declaration order.
                    FullModuleDialog(ModuleInfo.entries.map { object_ ->
                        FullModuleObject(object_.id, object_.title)
                    }).apply {
                        title = this@with.getString(R.string.tax_type_selection)
                        selectable = true
                        closeOnSelect = true
                        // With closeOnSelect set, one pick closes the dialog; the picked row is
                        // forwarded to ResultDispatcher's onItemSelected through a method
                        // reference.
                        listener = com.example.fullmodulelist.ResultCallback(ResultDispatcher(4, this@with)::onItemSelected)
                    }.show(supportFragmentManager, "")
                }
            }

            15 -> {
                with(activity as ChequeBookDetailActivity) {
                    resultLauncher.launch(
                        Intent(
                            this,
                            DefineChequeBookActivity::class.java
                        ).apply {
                            // When no cheque book is loaded, the extra holds null, so the
                            // receiving screen gets no code.
                            putExtra(
                                "chequeBookId",
                                viewModel.chequeBook.value?.code
                            )
                        },
                        null
                    )
                }
            }

            16 -> {
                with(activity as DefineCashDeskActivity) {
                    viewModel.apply {
                        // The existing row with this code is deleted only when a value is present;
                        // save is still called either way, in one transaction with the delete.
                        bll.beginTransaction()
                        sandogh.value?.let { sandogh ->
                            bll.deleteRows("Khz_Sandogh", "Code = ${sandogh.code}")
                        }
                        // The screen closes only when save reports success; on failure it stays
                        // open and the delete is rolled back.
                        if (bll.save(sandogh.value, null)) {
                            // Commit runs before finish(), so the delete and the save are final
                            // before the screen closes.
                            bll.commitTransaction()
                            finish()
                        } else bll.endTransaction()
                    }
                }
            }

            17 -> {
                with(activity as PosPaymentActivity) { onBackPressedDispatcher.onBackPressed() }
            }

            else -> {
                // Any kind not matched above, including a negative one, lands here, so target must
                // then be a TreasuryArticleDetailsActivity.
                with(activity as TreasuryArticleDetailsActivity) {
                    if (binding.moreDetail.visibility == View.VISIBLE) {
                        ExpandCollapseUtils.collapse(binding.moreDetail)
                        // The label switches between two fixed texts, one for each panel state.
                        binding.toggleText.text = "جزئیات بیشتر"
                    } else {
                        ExpandCollapseUtils.expand(binding.moreDetail)
                        binding.toggleText.text = "جزئیات کمتر"
                    }

                    // The rotation is toggled once per click, outside the if, so the icon flips
                    // whether the panel opened or closed.
                    NavHelper.toggleRotation(binding.toggleIcon)
                }
            }
        }
    }
}
