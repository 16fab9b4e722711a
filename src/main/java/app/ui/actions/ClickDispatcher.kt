/*
 * Handles clicks for many unrelated screens through one View.OnClickListener. Each instance pairs
 * an integer action id with an untyped target, and onClick picks a branch by that id and casts the
 * target to the single screen type the branch expects. A mismatched id and target therefore fails
 * with ClassCastException at click time. Branches toggle views, validate input and start
 * background saves in the target's viewModelScope, open other screens (some through the target's
 * result launchers), or go back or finish. Ids outside the companion constants, and id 17, do
 * nothing.
 */
package app.ui.actions

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ScrollView
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import androidx.navigation.Navigation
import app.invoicing.TaxSaveAction
import app.invoicing.ui.ActionRunner
import com.google.android.material.dialog.MaterialAlertDialogBuilder as AlertDialogBuilder
import app.security.PasswordEncryptor
import app.treasury.viewmodel.UpsertBankTask
import app.ui.FontHelper
import app.ui.PrintConstants
import app.ui.animation.ExpandCollapseUtils
import com.cyridex.gheyasintegrated.presentation.characters.CharacterFilterActivity
import com.cyridex.gheyasintegrated.presentation.characters.profile.CharacterDetailActivity
import com.cyridex.gheyasintegrated.presentation.invoicing.DefineProductCategoryActivity
import com.cyridex.gheyasintegrated.presentation.invoicing.TaxDetailActivity
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.EditProductFragment
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.MultipleTypeBalanceFragment
import com.cyridex.gheyasintegrated.presentation.settings.CodeValidationFragment
import com.cyridex.gheyasintegrated.presentation.settings.FactorSettingsActivity
import com.cyridex.gheyasintegrated.presentation.settings.Password
import com.cyridex.gheyasintegrated.presentation.store.ChooseCategoriesActivity
import com.cyridex.gheyasintegrated.presentation.store.MainStoreFragment
import com.cyridex.gheyasintegrated.presentation.store.ProductDefineActivity
import com.cyridex.gheyasintegrated.presentation.store.StoreFilterActivity
import com.cyridex.gheyasintegrated.presentation.treasury.CashPaymentActivity
import com.cyridex.gheyasintegrated.presentation.treasury.ChequePaymentActivity
import com.cyridex.gheyasintegrated.presentation.treasury.DefineBankAccountActivity
import com.cyridex.gheyasintegrated.presentation.treasury.DefinePosActivity
import com.cyridex.gheyasintegrated.presentation.treasury.PosDevicesActivity
import com.cyridex.gheyasintegrated.presentation.treasury.PosPaymentActivity
import com.cyridex.gheyasintegrated.presentation.treasury.TreasuryAddArticleActivity
import com.cyridex.sefaro.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Click listener shared by several screens.
 *
 * Actions are tagged with an integer id and the captured target is
 * cast back to the known activity/fragment type inside [onClick].
 */
class ClickDispatcher(
    val actionId: Int,
    val target: Any
) : View.OnClickListener {
    /**
     * The clicked view is never read; every branch works only from actionId and the captured
     * target.
     */
    override fun onClick(view: View) {
        // Each companion constant has exactly one branch here, so an id added to the companion
        // without a branch falls silently into the empty else.
        when (actionId) {
            ACTION_CHARACTER_FILTER_REMAIN_TITLE -> {
                val activity = target as CharacterFilterActivity
                // The current visibility of remainState decides the direction, so repeated clicks
                // alternate between collapse and expand.
                if (activity.binding.remainState.visibility == View.VISIBLE) {
                    ExpandCollapseUtils.collapse(activity.binding.remainState)
                    // The four arguments are start, top, end and bottom drawables, where 0 means
                    // none; the arrow sits at the end and points down after a collapse and up
                    // after an expand.
                    activity.binding.remainTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0, 0, R.drawable.arrow_down, 0)
                } else {
                    ExpandCollapseUtils.expand(activity.binding.remainState)
                    activity.binding.remainTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0, 0, R.drawable.arrow_up, 0)
                }
            }

            // Going through onBackPressedDispatcher lets any registered back callbacks run instead
            // of finishing the activity outright.
            ACTION_CHARACTER_DETAIL_BACK -> {
                (target as CharacterDetailActivity).onBackPressedDispatcher.onBackPressed()
            }

            ACTION_DEFINE_PRODUCT_CATEGORY_BACK -> {
                (target as DefineProductCategoryActivity).onBackPressedDispatcher.onBackPressed()
            }

            ACTION_TAX_DETAIL_SAVE -> {
                val activity = target as TaxDetailActivity
                // containsError starts true and any blank field sets it false, so a true value
                // after the three checks means every field was filled.
                var containsError = true

                // The three checks do not short-circuit, so every blank field shows its own error
                // at once. A null tax value makes the safe call yield null, and isNullOrBlank
                // treats that as blank for all three fields.
                if (activity.viewModel.tax.value?.salMali.isNullOrBlank()) {
                    activity.binding.thirdLayout.error = activity.getString(R.string.field_required)
                    containsError = false
                } else
                    activity.binding.thirdLayout.error = null

                if (activity.viewModel.tax.value?.percentMaliat.isNullOrBlank()) {
                    activity.binding.firstLayout.error =
                        activity.getString(R.string.field_required)
                    containsError = false
                } else
                    activity.binding.firstLayout.error = null

                if (activity.viewModel.tax.value?.percentAvarez.isNullOrBlank()) {
                    activity.binding.secondLayout.error =
                        activity.getString(R.string.field_required)
                    containsError = false
                } else
                    activity.binding.secondLayout.error = null

                // With salMali, percentMaliat and percentAvarez all non-blank, the save runs.
                // Otherwise nothing is launched and only the error texts change.
                if (containsError) {
                    val viewModel = activity.viewModel
                    // ActionRunner is built with id 1 and the activity, and its invoke is handed
                    // to TaxSaveAction as the completion callback.
                    val onSaved = ActionRunner(1, activity)
                    // Running in viewModelScope on Dispatchers.IO keeps the save off the main
                    // thread and cancels it if the view model is cleared.
                    viewModel.viewModelScope.launch(
                        Dispatchers.IO,
                        block = { TaxSaveAction(viewModel, onSaved::invoke).save() }
                    )
                }
            }

            ACTION_EDIT_PRODUCT_SHOW_MORE -> {
                val fragment = target as EditProductFragment
                // maxLines takes the line count from the view's current layout, and the expand
                // icon is hidden. No branch here restores either change.
                fragment.binding.labelTwo.maxLines = fragment.binding.labelTwo.lineCount
                fragment.binding.imgStoreDetail.visibility = View.GONE
            }

            ACTION_MULTIPLE_BALANCE_SELECT_POS -> {
                val fragment = target as MultipleTypeBalanceFragment
                // The extras come straight from LiveData values, so any of them may be null if the
                // view model has not set them. The payment result is delivered to the callback
                // that posResultLauncher was registered with.
                fragment.posResultLauncher.launch(
                    Intent(
                        fragment.requireContext(), PosPaymentActivity::class.java
                    ).apply {
                        putExtra("trsType", fragment.viewModel.invoiceType.value)
                        putExtra("sum", fragment.viewModel.paidAmount.value)
                        putExtra("remained", fragment.viewModel.remainingAmount.value)
                    }, null
                )
            }

            ACTION_CODE_VALIDATION_CHANGE_NUMBER -> {
                val fragment = target as CodeValidationFragment
                // requireView throws when the fragment has no view, so a click arriving after the
                // view is destroyed is ignored instead of crashing.
                if (fragment.view != null) {
                    Navigation.findNavController(fragment.requireView()).navigate(
                        R.id.action_change_number, null, null, null
                    )
                }
            }

            ACTION_FACTOR_SETTINGS_BACK -> {
                (target as FactorSettingsActivity).onBackPressedDispatcher.onBackPressed()
            }

            ACTION_PASSWORD_SAVE -> {
                val screen = target as Password
                // Only the new and confirm fields are checked as required; the current password
                // field is not in this list.
                val inputList = arrayListOf<EditText>(
                    screen.binding.newPasswordInput,
                    screen.binding.confirmPasswordInput
                )

                val scrollView: ScrollView? = screen.binding.scrollView
                var containsErrorField = true
                var containsError = true
                var focusedView: View? = null

                // Validate required fields; the first invalid one gets focus
                for (input in inputList) {
                    // Each input's layout is found two parents up, which assumes every listed
                    // field is nested inside a TextInputLayout through one intermediate container.
                    val inputLayout = input.parent.parent as TextInputLayout

                    // An AutoCompleteTextView counts as filled when its tag is non-null, and a
                    // TextInputEditText when its text is non-empty. Any other EditText keeps the
                    // previous iteration's result, which starts as true.
                    containsErrorField = if (input is AutoCompleteTextView)
                        input.tag != null
                    else if (input is TextInputEditText)
                        input.text.toString().isNotEmpty()
                    else containsErrorField

                    if (!containsErrorField) {
                        containsError = false
                        // The elvis keeps the first invalid layout, so focus later goes to the
                        // topmost failing field, not the last one.
                        focusedView = focusedView ?: inputLayout
                        inputLayout.isErrorEnabled = !containsErrorField
                        inputLayout.error = screen.getString(R.string.field_error)
                        FontHelper.applyTypeface(
                            inputLayout,
                            13, screen
                        )
                        PrintConstants.ROOT_INDEX
                        FontHelper.applyTypeface(inputLayout, 11, screen)
                    } else {
                        // A valid field has its error disabled and its message cleared, so errors
                        // from an earlier attempt disappear.
                        inputLayout.isErrorEnabled = !containsErrorField
                        inputLayout.error = ""
                    }
                }
                // Focus is requested only when the layout provides a scroll view.
                if (!containsError && scrollView != null)
                    focusedView?.requestFocus()

                if (containsError) {
                    // Admin mode reads and later writes the AdminPassword key, and user mode the
                    // UserPassword key. All comparisons below are between encrypted values.
                    val storedPassword = screen.preferences.prefs.getString(
                        if (screen.isAdminMode) "AdminPassword" else "UserPassword", null
                    )
                    // The checks run in this order: a stored password that the current input does
                    // not match gives a mismatch dialog; a current input matching the stored one
                    // with a new password equal to it gives a same-password toast; equal new and
                    // confirm values save; anything else gives the mismatch dialog. With no stored
                    // password, the first check is skipped.
                    if (storedPassword != null
                        && PasswordEncryptor.getInstance().encrypt(screen.binding.currentPasswordInput)
                        != storedPassword
                    ) {
                        val dialog =
                            AlertDialogBuilder(screen)
                        dialog.setTitle(R.string.password)
                        dialog.setMessage(R.string.password_dos_not_match)
                        // DialogButtonListener is given id 4 for the confirm button, the same as
                        // in the final mismatch dialog below.
                        dialog.setPositiveButton(
                            R.string.confirm,
                            DialogButtonListener(4)
                        )
                        dialog.show()
                    } else if (PasswordEncryptor.getInstance().encrypt(screen.binding.currentPasswordInput)
                        == storedPassword
                        && PasswordEncryptor.getInstance().encrypt(screen.binding.newPasswordInput)
                        == storedPassword
                    )
                        // For example, with stored E(a) and inputs current a, new a, confirm a,
                        // this toast is shown and nothing is written.
                        Toast.makeText(
                            screen,
                            screen.getString(R.string.same_password),
                            Toast.LENGTH_LONG
                        ).show()
                    else if (PasswordEncryptor.getInstance().encrypt(screen.binding.newPasswordInput)
                        == PasswordEncryptor.getInstance().encrypt(screen.binding.confirmPasswordInput)
                    ) {
                        // The admin and user paths differ only in the key written. With current a,
                        // new b and confirm b, E(b) is stored here. With confirm c instead, the
                        // final dialog shows.
                        if (screen.isAdminMode) {
                            val newPassword =
                                PasswordEncryptor.getInstance().encrypt(screen.binding.newPasswordInput)
                            val passwordEditor = screen.preferences.editor
                            passwordEditor.putString("AdminPassword", newPassword)
                            // commit writes synchronously, so the new password is persisted before
                            // the HavePassword flag is set and before the screen closes.
                            passwordEditor.commit()
                            val flagEditor = screen.preferences.editor
                            flagEditor.putBoolean("HavePassword", true)
                            flagEditor.commit()
                            // RESULT_OK is set before finish so the caller receives success when
                            // this screen closes.
                            screen.setResult(Activity.RESULT_OK)
                            screen.finish()
                        } else {
                            val newPassword =
                                PasswordEncryptor.getInstance().encrypt(screen.binding.newPasswordInput)
                            val passwordEditor = screen.preferences.editor
                            passwordEditor.putString("UserPassword", newPassword)
                            passwordEditor.commit()
                            val flagEditor = screen.preferences.editor
                            flagEditor.putBoolean("HavePassword", true)
                            flagEditor.commit()
                            screen.setResult(Activity.RESULT_OK)
                            screen.finish()
                        }
                    } else {
                        val dialog =
                            AlertDialogBuilder(screen)
                        dialog.setTitle(R.string.password)
                        dialog.setMessage(R.string.password_dos_not_match)
                        dialog.setPositiveButton(
                            R.string.confirm,
                            DialogButtonListener(4)
                        )
                        dialog.show()
                    }
                }
            }

            ACTION_MAIN_STORE_DEFINE_PRODUCT -> {
                val fragment = target as MainStoreFragment
                // ProductDefineActivity is started with no extras and no result callback.
                fragment.startActivity(
                    Intent(
                        fragment.requireContext(), ProductDefineActivity::class.java
                    )
                )
            }

            ACTION_PRODUCT_DEFINE_SELECT_TYPE -> {
                val screen = target as ProductDefineActivity
                // The two labels are shown as a single-choice list, and the tapped item's index, 0
                // or 1, goes to the listener.
                val productTypes = arrayOf("گالری", "دوربین")
                val dialogBuilder = AlertDialogBuilder(screen)
                // SelectionDialogListener receives the screen and id 2, and handles the selection
                // once the dialog reports the index.
                dialogBuilder.setItems(productTypes, SelectionDialogListener(screen, 2))
                dialogBuilder.show()
            }

            ACTION_STORE_FILTER_PICK_CATEGORIES -> {
                val screen = target as StoreFilterActivity
                // The current category selection, null when no filter value exists, is passed
                // along, and the picked categories return through the screen's launcher callback.
                screen.launcher.launch(
                    Intent(screen, ChooseCategoriesActivity::class.java).apply {
                        putExtra("selectedCategories", screen.viewModel.filter.value?.categories)
                    }, null
                )
            }

            ACTION_CASH_PAYMENT_BACK -> {
                (target as CashPaymentActivity).onBackPressedDispatcher.onBackPressed()
            }

            // finish closes the screen directly, so unlike the back branches it skips any
            // back-press callbacks.
            ACTION_CHEQUE_PAYMENT_FINISH -> {
                (target as ChequePaymentActivity).finish()
            }

            ACTION_DEFINE_BANK_ACCOUNT_SAVE -> {
                val screen = target as DefineBankAccountActivity
                // Only the name field is required here. Null and empty text both show the
                // field_required error and stop the save.
                if (screen.binding.nameInput.text.isNullOrEmpty()) {
                    val msg = screen.getString(R.string.field_required)
                    screen.binding.nameLayout.error = msg
                } else {
                    // The earlier error is cleared before saving so the layout no longer shows it
                    // while the task runs.
                    screen.binding.nameLayout.error = null
                    val viewModel = screen.viewModel
                    val onSaved = ActionRunner(3, screen)
                    val onError = ErrorCallback(6, screen)
                    // UpsertBankTask is passed as the coroutine block itself, so it must have the
                    // suspend CoroutineScope receiver type. It receives ActionRunner id 3 for
                    // success, ErrorCallback id 6 for failure, and a null fourth argument.
                    viewModel.viewModelScope.launch(
                        Dispatchers.IO,
                        block = UpsertBankTask(viewModel, onSaved, onError, null)
                    )
                }
            }

            ACTION_POS_DEVICES_DEFINE_POS -> {
                val screen = target as PosDevicesActivity
                // DefinePosActivity is started with no extras and no result callback.
                val intent = Intent(screen, DefinePosActivity::class.java)
                screen.startActivity(intent)
            }

            ACTION_TREASURY_ADD_ARTICLE_PAY -> {
                val screen = target as TreasuryAddArticleActivity
                // The cheque screen opens only when validateName returns true. Any error display
                // for a failed name is left to that method.
                if (screen.validateName()) {
                    val intent = Intent(screen, ChequePaymentActivity::class.java).apply {
                        putExtra("trsType", screen.viewModel.trsType.value)
                        putExtra("tarafH", screen.viewModel.tarafH.value)
                    }
                    // trsType and tarafH are passed from LiveData values that may be null, and the
                    // cheque result returns through addChequeLauncher.
                    screen.addChequeLauncher.launch(intent, null)
                }
            }

            // Clicks tagged with this id are accepted but have no effect in this dispatcher.
            ACTION_DATE_PICKER_TOGGLE_INPUT -> {
            }

            else -> {
            }
        }
    }

    /**
     * Callers pass these values as actionId. Each value must stay unique and match its branch
     * above, because renumbering silently routes existing listeners to a different screen cast.
     */
    companion object {
        const val ACTION_CHARACTER_FILTER_REMAIN_TITLE = 0
        const val ACTION_CHARACTER_DETAIL_BACK = 1
        const val ACTION_DEFINE_PRODUCT_CATEGORY_BACK = 2
        const val ACTION_TAX_DETAIL_SAVE = 3
        const val ACTION_EDIT_PRODUCT_SHOW_MORE = 4
        const val ACTION_MULTIPLE_BALANCE_SELECT_POS = 5
        const val ACTION_CODE_VALIDATION_CHANGE_NUMBER = 6
        const val ACTION_FACTOR_SETTINGS_BACK = 7
        const val ACTION_PASSWORD_SAVE = 8
        const val ACTION_MAIN_STORE_DEFINE_PRODUCT = 9
        const val ACTION_PRODUCT_DEFINE_SELECT_TYPE = 10
        const val ACTION_STORE_FILTER_PICK_CATEGORIES = 11
        const val ACTION_CASH_PAYMENT_BACK = 12
        const val ACTION_CHEQUE_PAYMENT_FINISH = 13
        const val ACTION_DEFINE_BANK_ACCOUNT_SAVE = 14
        const val ACTION_POS_DEVICES_DEFINE_POS = 15
        const val ACTION_TREASURY_ADD_ARTICLE_PAY = 16
        const val ACTION_DATE_PICKER_TOGGLE_INPUT = 17
    }
}
