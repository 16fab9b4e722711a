/*
 * DispatchingClickListener routes a click to one of nineteen fixed actions or a fallback, chosen
 * by kind, and casts target to the screen or dialog that kind expects. Kinds 0 to 18 each name one
 * class, and any other value dismisses a DialogFragment. Most branches navigate: they start an
 * activity, launch through a registered result launcher, show a dialog or press back. Kind 0
 * builds the backup dialog and hands its views to BackupUploadClickListener. Kind 18 starts a
 * background delete whose failure path is a DeferredActionFunction of kind 3 on the clicked view.
 */
package app.ui.callbacks

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.character.viewmodel.CharacterFilter
import app.model.FactorType
import app.invoicing.ui.ChoosePdfTypeDialog
import app.settings.ui.ChangePasswordDialogFragment
import app.settings.ui.SettingsActionFunction
import app.settings.ui.StartPurchaseCoroutine
import app.treasury.viewmodel.DeletePosContinuation
import androidx.fragment.app.DialogFragment as ModuleListDialogFragment
import com.cyridex.gheyasintegrated.presentation.GoogleDriveActivity
import com.cyridex.gheyasintegrated.presentation.characters.CharacterFilterActivity
import com.cyridex.gheyasintegrated.presentation.characters.ChooseCharacterActivity
import com.cyridex.gheyasintegrated.presentation.characters.NewCharacterFragment
import com.cyridex.gheyasintegrated.presentation.characters.SearchCharacterFragment
import com.cyridex.gheyasintegrated.presentation.invoicing.DefineProductCategoryActivity
import com.cyridex.gheyasintegrated.presentation.invoicing.FactorDetailActivity
import com.cyridex.gheyasintegrated.presentation.invoicing.InvoicesFragment
import com.cyridex.gheyasintegrated.presentation.invoicing.ProductCategoriesActivity
import com.cyridex.gheyasintegrated.presentation.invoicing.ShopFilterActivity
import com.cyridex.gheyasintegrated.presentation.invoicing.TaxDetailActivity
import com.cyridex.gheyasintegrated.presentation.invoicing.TaxListActivity
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.FactorInsertedFragment
import com.cyridex.gheyasintegrated.presentation.settings.AndroidDatabaseManager
import com.cyridex.gheyasintegrated.presentation.settings.DevToolsActivity
import com.cyridex.gheyasintegrated.presentation.settings.SettingsActivity
import com.cyridex.gheyasintegrated.presentation.settings.SmsRegistrationMainActivity
import com.cyridex.gheyasintegrated.presentation.settings.UserDetailActivity
import com.cyridex.gheyasintegrated.presentation.store.ProductDefineActivity
import com.cyridex.gheyasintegrated.presentation.store.ProductGroupsActivity
import com.cyridex.gheyasintegrated.presentation.treasury.BankDetailActivity
import com.cyridex.gheyasintegrated.presentation.treasury.DefineChequeBookActivity
import com.cyridex.gheyasintegrated.presentation.treasury.PosDetailActivity
import com.cyridex.sefaro.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Nothing checks that kind and target match, so a wrong pairing fails with ClassCastException only
 * when the view is clicked.
 */
class DispatchingClickListener(val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // Ask for a backup file name; the confirm button starts the upload
                val activity = target as GoogleDriveActivity
                val b = MaterialAlertDialogBuilder(activity).setView(R.layout.create_backup_dial)
                // The dialog is shown before the lookups because its content views exist only once
                // show() has installed them. Each lookup can still return null, so a missing
                // confirm button means no listener is set.
                val dialog = b.show()

                val fileName: TextInputEditText? = dialog.findViewById(R.id.file_name)
                val fileNameLayout: TextInputLayout? = dialog.findViewById(R.id.file_name_layout)
                val confirmButton: MaterialButton? = dialog.findViewById(R.id.confirm)
                val loading: LinearLayout? = dialog.findViewById(R.id.loading)

                // The dialog itself is passed so that, after a successful upload, the kind 0
                // DeferredActionFunction dismisses it.
                confirmButton?.setOnClickListener(BackupUploadClickListener(fileName, fileNameLayout, loading, activity, dialog))
            }
            1 -> {
                val activity = target as CharacterFilterActivity
                // Returns a newly constructed CharacterFilter under the filter key, with
                // RESULT_OK.
                val result = Intent().apply { putExtra("filter", CharacterFilter()) }
                activity.setResult(Activity.RESULT_OK, result)
                activity.finish()
            }
            2 -> {
                val fragment = target as NewCharacterFragment
                // activity is null once the fragment is detached, and then the click does nothing.
                fragment.activity?.onBackPressedDispatcher?.onBackPressed()
            }
            3 -> {
                val fragment = target as SearchCharacterFragment
                fragment.resultLauncher.launch(
                    Intent(fragment.requireContext(), CharacterFilterActivity::class.java).apply {
                        // Sends the current filter state so that the filter screen opens with it.
                        putExtra("filter", fragment.viewModel.filterState.value)
                    },
                    null
                )
            }
            4 -> {
                val dialog = target as ChoosePdfTypeDialog
                dialog.dismiss()
            }
            5 -> {
                val activity = target as FactorDetailActivity
                // Only prints to standard output; when no taraf is loaded, it prints null.
                println("testing, passed tarafH code: ${activity.viewModel.taraf.value?.getCode()}")
            }
            6 -> {
                val fragment = target as InvoicesFragment
                fragment.openNewInvoice(FactorType.SaleFactor.createIntent(fragment.requireContext()))
            }
            7 -> {
                val activity = target as ProductCategoriesActivity
                // Launching through the screen's result launcher sends the new category's result
                // back to that launcher's registered callback, and kinds 8 and 9 do the same.
                activity.resultLauncher.launch(Intent(activity, DefineProductCategoryActivity::class.java), null)
            }
            8 -> {
                val activity = target as ShopFilterActivity
                activity.filterLauncher.launch(Intent(activity, ChooseCharacterActivity::class.java), null)
            }
            9 -> {
                val activity = target as TaxListActivity
                activity.launcher.launch(Intent(activity, TaxDetailActivity::class.java), null)
            }
            10 -> {
                val fragment = target as FactorInsertedFragment
                // The !! calls throw if the factor or the product prices are not loaded yet.
                val factor = fragment.viewModel.factor.value!!
                ChoosePdfTypeDialog(factor, fragment.viewModel.productPrices.value!!, 2).show(fragment.parentFragmentManager, "")
            }
            11 -> {
                val activity = target as DevToolsActivity
                activity.startActivity(Intent(activity, AndroidDatabaseManager::class.java))
            }
            12 -> {
                // Without a saved code the user has to register by SMS first
                val activity = target as SettingsActivity
                // Null and blank both count as missing, so an id made only of whitespace also
                // opens registration with trackingCode set to true.
                if (activity.prefManager.getWebUserId().isNullOrBlank()) {
                    activity.launcherTwo.launch(
                        Intent(activity, SmsRegistrationMainActivity::class.java).apply { putExtra("trackingCode", true) },
                        null
                    )
                } else {
                    activity.showLoading(true)
                    // lifecycleScope cancels the purchase coroutine when the activity is
                    // destroyed; showLoading(true) runs first so the indicator is visible before
                    // the coroutine starts.
                    activity.lifecycleScope.launch(block = StartPurchaseCoroutine(activity, null))
                }
            }
            13 -> {
                val dialog = target as UserDetailActivity
                // The cast value is the activity, and the password dialog is attached to its
                // supportFragmentManager with an empty tag.
                ChangePasswordDialogFragment().show(dialog.supportFragmentManager, "")
            }
            14 -> {
                val activity = target as ProductDefineActivity
                // Going through the dispatcher lets any registered back callbacks run before the
                // default finish; kinds 16 and 17 do the same.
                activity.onBackPressedDispatcher.onBackPressed()
            }
            15 -> {
                val activity = target as ProductGroupsActivity
                // Only reveals the search layout; nothing in this listener hides it again.
                activity.binding.laySearch.visibility = View.VISIBLE
            }
            16 -> {
                val activity = target as BankDetailActivity
                activity.onBackPressedDispatcher.onBackPressed()
            }
            17 -> {
                val activity = target as DefineChequeBookActivity
                activity.onBackPressedDispatcher.onBackPressed()
            }
            18 -> {
                val activity = target as PosDetailActivity
                val viewModel = activity.viewModel
                val onSuccess = SettingsActionFunction(3, activity)
                // On failure a snackbar is shown on the clicked view
                val onFailed = DeferredActionFunction(view, 3)
                // The delete runs on Dispatchers.IO inside viewModelScope, so it is cancelled when
                // the view model is cleared; DeletePosContinuation receives both callbacks.
                viewModel.viewModelScope.launch(Dispatchers.IO, block = DeletePosContinuation(viewModel, onSuccess, onFailed, null))
            }
            else -> {
                // ModuleListDialogFragment is an import alias for the androidx DialogFragment, so
                // any such fragment works for a kind not listed above.
                val dialog = target as ModuleListDialogFragment
                dialog.dismiss()
            }
        }
    }
}
