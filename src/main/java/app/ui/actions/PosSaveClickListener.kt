/*
 * Routes one click to one of many screen-specific handlers: the integer action fixed at
 * construction picks a branch, and that branch casts target to the screen type it expects. The
 * action and target must therefore be paired correctly, or the click throws a ClassCastException.
 * Many branches open another screen with an Intent, others call a method on the target, and
 * actions 6 and 10 start network or database work. The verification branch keeps state across two
 * clicks in the fragment's pendingCode: one click stores a code and a later click compares the
 * typed code with it. Unknown action values do nothing.
 */
package app.ui.actions

import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.viewModelScope
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.Toast
import kotlinx.coroutines.launch
import app.callbacks.MultiCallback
import app.model.FactorType
import app.net.CallbackAdapter
import app.security.ApiKeyProvider
import app.security.PasswordEncryptor
import app.service.ServiceCallback
import app.service.WebServiceClient
import app.settings.ui.SaveWebUserCallback
import app.state.BottomSheetState
import app.store.viewmodel.InsertOrUpdateGroupCoroutine
import time.DateTimeProvider
import app.treasury.ui.TreasuryFilterSelectionListener
import app.ui.callbacks.ActionCallback
import com.example.fullmodulelist.FullModuleFragment
import com.cyridex.gheyasintegrated.presentation.GoogleDriveActivity
import com.cyridex.gheyasintegrated.presentation.InternetError
import com.cyridex.gheyasintegrated.presentation.characters.CharacterDefineActivity
import com.cyridex.gheyasintegrated.presentation.characters.CharacterFilterActivity
import com.cyridex.gheyasintegrated.presentation.characters.NewCharacterFragment
import com.cyridex.gheyasintegrated.presentation.invoicing.FactorDetailActivity
import com.cyridex.gheyasintegrated.presentation.invoicing.ProductDiscountActivity
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.NewInvoiceActivity
import com.cyridex.gheyasintegrated.presentation.main.LandingActivity
import com.cyridex.gheyasintegrated.presentation.settings.BackupManagement
import com.cyridex.gheyasintegrated.presentation.settings.CodeValidationFragment
import com.cyridex.gheyasintegrated.presentation.settings.DevToolsActivity
import com.cyridex.gheyasintegrated.presentation.settings.Lock
import com.cyridex.gheyasintegrated.presentation.settings.StoreEditActivity
import com.cyridex.gheyasintegrated.presentation.store.AddProductGroupActivity
import com.cyridex.gheyasintegrated.presentation.store.ChooseCategoriesActivity
import com.cyridex.gheyasintegrated.presentation.store.ProductDefineActivity
import com.cyridex.gheyasintegrated.presentation.store.ProductDescriptionActivity
import com.cyridex.gheyasintegrated.presentation.treasury.BanksActivity
import com.cyridex.gheyasintegrated.presentation.treasury.ChequePaymentActivity
import com.cyridex.gheyasintegrated.presentation.treasury.ChequebooksActivity
import com.cyridex.gheyasintegrated.presentation.treasury.DefineBankAccountActivity
import com.cyridex.gheyasintegrated.presentation.treasury.DefineChequeBookActivity
import com.cyridex.gheyasintegrated.presentation.treasury.DefinePosActivity
import com.cyridex.gheyasintegrated.presentation.treasury.PosPaymentActivity
import com.cyridex.gheyasintegrated.presentation.treasury.TreasuryActivity
import com.cyridex.gheyasintegrated.presentation.treasury.TreasuryAddArticleActivity
import com.cyridex.gheyasintegrated.presentation.treasury.TreasuryFilterActivity
import com.cyridex.gheyasintegrated.presentation.treasury.TreasuryMainFragment
import com.cyridex.gheyasintegrated.util.legacy_tools.api.model.SmsModel
import com.cyridex.gheyasintegrated.util.legacy_tools.api.model.WebUser
import com.cyridex.gheyasintegrated.util.legacy_tools.api.model.WebUserModel
import com.cyridex.sefaro.R
import java.security.SecureRandom

/**
 * Click listener that runs the handler selected by [action] on [target].
 */
class PosSaveClickListener(val action: Int, val target: Any) : View.OnClickListener {

    /**
     * The clicked view is used only by actions 8 and 12, which pass v on to the target's key
     * handler or use it as the anchor view for the unit picker.
     */
    override fun onClick(v: View) {
        // Every cast below is unchecked, so a mismatched target fails when the button is clicked
        // rather than when the listener is created.
        when (action) {
            0 -> {
                val activity = target as CharacterFilterActivity
                activity.onBackPressed()
            }
            // requireContext throws IllegalStateException if the fragment is no longer attached
            // when the click arrives.
            1 -> {
                val frag = target as NewCharacterFragment
                val intent = Intent(frag.requireContext(), CharacterDefineActivity::class.java)
                frag.startActivity(intent)
            }
            // Hands the current invoice, its party and its type to the new-invoice screen for
            // editing, then finishes the detail screen so that it is removed from the back stack.
            2 -> {
                val activity = target as FactorDetailActivity
                val intent = Intent(activity, NewInvoiceActivity::class.java)
                // These extras are read from LiveData values, so each may be null; for the type,
                // the safe call skips toSerializable entirely and stores null.
                intent.putExtra("editFactor", activity.viewModel.factor.value)
                intent.putExtra("tarafH", activity.viewModel.taraf.value)
                intent.putExtra("bottomSheetState", activity.viewModel.factorType.value?.toSerializable(activity))
                activity.startActivity(intent)
                activity.finish()
            }
            3 -> {
                val activity = target as ProductDiscountActivity
                activity.presenter().confirm()
            }
            4 -> {
                val activity = target as LandingActivity
                val intent = Intent(activity, TreasuryActivity::class.java)
                activity.startActivity(intent)
            }
            5 -> {
                val activity = target as BackupManagement
                val intent = Intent(activity, GoogleDriveActivity::class.java)
                activity.startActivity(intent)
            }
            // One button serves two steps: while the explanation layout is visible, the click
            // sends a code; otherwise it checks the code the user typed.
            6 -> {
                val frag = target as CodeValidationFragment
                with(frag.binding) {
                    if (explainLayout.visibility == View.VISIBLE) {
                        // Send a new verification code by SMS
                        frag.registrationActivity?.showLoading(true)

                        // nextInt(90000) yields a value from 0 to 89999, so adding 10000 gives a
                        // five-digit code: 0 becomes 10000 and 89999 becomes 99999.
                        frag.pendingCode = (SecureRandom().nextInt(90000) + 10000).toString()
                        // The plain code is replaced by its encrypted form, so from here on
                        // pendingCode holds only this value. Both the SMS parameters and the later
                        // comparison use it.
                        frag.pendingCode = PasswordEncryptor.getInstance().encrypt(frag.pendingCode)

                        val smsModel = SmsModel()
                        // The request key is computed from the current time at the moment of
                        // sending, so each request gets its own key.
                        smsModel.key = ApiKeyProvider.instance().keyFor(DateTimeProvider().now())
                        smsModel.mobileNo = frag.userTelNo
                        smsModel.pattern = "Verify"
                        // The parameter order here is app name, stored code, then a fixed string.
                        smsModel.parameter = arrayOf(
                            frag.getString(R.string.app_name),
                            frag.pendingCode,
                            "BwlTu4JeNNh"
                        )

                        val cm =
                            frag.requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        // With no active network, the safe call gives null, the comparison with
                        // true is false, and the else branch runs instead of sending.
                        if (cm.activeNetworkInfo?.isConnected == true) {
                            // The shared client is created on first use and reused afterwards, so
                            // the !! on the next line sees the instance stored here.
                            if (WebServiceClient.instance == null) {
                                WebServiceClient.instance = WebServiceClient()
                            }
                            val client = WebServiceClient.instance!!
                            val onResponse = CallbackAdapter(frag)
                            val onFailure = MultiCallback(5, frag)
                            // The request is queued asynchronously and this click returns at once.
                            // The outcome is handled by the response and failure handlers that
                            // ServiceCallback receives together with the client.
                            client.api.sendSMS(smsModel).enqueue(ServiceCallback(client, onResponse, onFailure))
                        } else {
                            // The loading indicator shown above is turned off here, because no
                            // request callback will run on this path to do it.
                            frag.registrationActivity?.showLoading(false)
                            frag.startActivity(Intent(frag.requireContext(), InternetError::class.java))
                        }

                    } else {
                        // Entered code matches: register the web user
                        if (fields.getCode() == frag.pendingCode) {
                            // On a match, the loading indicator is shown again while the
                            // registration request is in flight.
                            frag.registrationActivity?.showLoading(true)

                            // The shop name comes from preferences and is null if the key is
                            // absent. The phone number fills two positions, and the remaining
                            // argument is a fixed string.
                            val customer = WebUser(
                                frag.prefManagerShop.prefs.getString("Name", null), frag.userTelNo,
                                "1234", frag.userTelNo
                            )
                            val webUserModel = WebUserModel()
                            webUserModel.customer = customer
                            // A fresh time-based key is taken for this request rather than reusing
                            // the one from the SMS step.
                            webUserModel.key = ApiKeyProvider.instance().keyFor(DateTimeProvider().now())
                            if (WebServiceClient.instance == null) {
                                WebServiceClient.instance = WebServiceClient()
                            }
                            val client = WebServiceClient.instance!!
                            val onResponse = SaveWebUserCallback(frag, customer)
                            // The failure handler for registration differs from the one used for
                            // the SMS request.
                            val onFailure = ActionCallback(3, frag)
                            client.api.registerWebUser(webUserModel)
                                .enqueue(ServiceCallback(client, onResponse, onFailure))
                        } else {
                            // On a mismatch nothing is sent and only the error label is shown.
                            // This branch never hides the label again on a later match.
                            invalidCode.visibility = View.VISIBLE
                        }
                    }
                }
            }
            7 -> {
                val activity = target as DevToolsActivity

                // Reset all walkthrough flags
                with(activity.viewModel.pref.editor) {
                    // Each walkthrough key is set to false in its own put-and-commit block; this
                    // branch treats a false value as the revoked state that the toast reports.
                    putBoolean("main-walkthrough", false)
                    commit()
                }

                with(activity.viewModel.pref.editor) {
                    putBoolean("settingsWalkthrough", false)
                    commit()
                }

                with(activity.viewModel.pref.editor) {
                    putBoolean("InvoicesWalkthrough", false)
                    commit()
                }

                with(activity.viewModel.pref.editor) {
                    putBoolean("InvoicesWalkthrough", false)
                    commit()
                }

                with(activity.viewModel.pref.editor) {
                    putBoolean("store-walkthrough", false)
                    commit()
                }

                with(activity.viewModel.pref.editor) {
                    putBoolean("treasury-walkthrough", false)
                    commit()
                }

                with(activity.viewModel.pref.editor) {
                    putBoolean("shopping-walkthrough", false)
                    commit()
                }

                with(activity.viewModel.pref.editor) {
                    putBoolean("ProductListWalkthrough", false)
                    commit()
                }

                // The toast appears only after every commit above has been issued.
                Toast.makeText(activity, "revoked", Toast.LENGTH_SHORT).show()

            }
            // The Lock screen handles the key press itself and receives the clicked view.
            8 -> {
                (target as Lock).Key_Click(v)
            }
            9 -> {
                val activity = target as StoreEditActivity
                // The "logo" argument tells the dialog which image is being chosen.
                activity.showImageTypeDialog("logo")
            }
            10 -> {
                val activity = target as AddProductGroupActivity
                // A missing selection and an empty name both give null or empty here. A name made
                // only of spaces is not empty, so it passes this check.
                val group = activity.viewModel.selectedGroup.value?.name
                if (group.isNullOrEmpty()) {
                    activity.binding.inputLayout.error =
                        activity.getString(R.string.field_error)
                } else {
                    // The earlier error is cleared before saving so that it does not stay visible
                    // after a valid entry.
                    activity.binding.inputLayout.error = null
                    val viewModel = activity.viewModel
                    val onSuccess = ThunkCallback(1, activity)
                    val onError = ProductGroupErrorCallback(6, activity)
                    // The save runs on the IO dispatcher inside the view model's scope, so it is
                    // cancelled if that scope is cancelled.
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        // The coroutine object is constructed and immediately run through its
                        // invoke operator with the view model and both handlers.
                        InsertOrUpdateGroupCoroutine(viewModel, onSuccess, onError)()
                    }
                }
            }
            11 -> {
                val activity = target as ChooseCategoriesActivity
                activity.returnSelectedCategories()
            }
            12 -> {
                val activity = target as ProductDefineActivity
                // The picker lists the current unit values, which are null if the LiveData has not
                // been set yet.
                val fullModuleFragment = FullModuleFragment<Any?>(activity.viewModel.kalaUnits.value)
                fullModuleFragment.title = activity.getString(R.string.main_unit)
                // The picker is anchored to the clicked view, allows selection, and closes after
                // the first pick.
                fullModuleFragment.targetView = v
                fullModuleFragment.closeOnSelect = true
                fullModuleFragment.selectable = true
                fullModuleFragment.listener = CallbackRouter(5, activity)
                // The activity's class name serves as the fragment tag.
                fullModuleFragment.show(activity.supportFragmentManager, ProductDefineActivity::class.java.name)
            }
            13 -> {
                val activity = target as ProductDescriptionActivity
                val intent = Intent(activity, NewInvoiceActivity::class.java)
                // This entry point always opens a buy invoice. The product code is null when no
                // product is selected.
                intent.putExtra("bottomSheetState", FactorType.BuyFactor.toSerializable(activity))
                intent.putExtra("productCode", activity.viewModel.selectedKala.value?.code)
                activity.startActivity(intent)
            }
            14 -> {
                val activity = target as BanksActivity
                val intent = Intent(activity, DefineBankAccountActivity::class.java)
                activity.startActivity(intent)
            }
            15 -> {
                val activity = target as ChequePaymentActivity
                val selectedCheque = activity.viewModel.selectedIndex.value
                // With no selection the description field is left unchanged. Otherwise it receives
                // the selection's text form.
                if (selectedCheque != null) {
                    activity.binding.descriptionInput.setText(selectedCheque.toString())
                }
            }
            16 -> {
                val activity = target as ChequebooksActivity
                val intent = Intent(activity, DefineChequeBookActivity::class.java)
                activity.startActivity(intent)
            }
            17 -> {
                val activity = target as DefinePosActivity
                activity.presenter().confirm()
            }
            18 -> {
                val activity = target as TreasuryAddArticleActivity
                // The payment screen opens only when validateName returns true, and its result
                // comes back through addPosLauncher.
                if (activity.validateName()) {
                    val intent = Intent(activity, PosPaymentActivity::class.java)
                    intent.putExtra("trsType", activity.viewModel.trsType.value)
                    intent.putExtra("tarafH", activity.viewModel.party.value)
                    // No launch options are passed.
                    activity.addPosLauncher.launch(intent, null)
                }
            }
            19 -> {
                val activity = target as TreasuryFilterActivity
                // The dialog is titled with the "from" string, and the selection is delivered to a
                // listener bound to this activity.
                activity.showSelectionDialog(
                    activity.getString(R.string.from),
                    TreasuryFilterSelectionListener(activity)
                )
            }
            20 -> {
                val frag = target as TreasuryMainFragment
                val intent = Intent(frag.requireContext(), TreasuryAddArticleActivity::class.java)
                // The extra is a BottomSheetState built here from the value 2L, the pay drawable,
                // the payment label, null and the pay background colour. If getDrawable returns
                // null, the !! throws before the screen starts.
                intent.putExtra(
                    "invoiceType",
                    BottomSheetState(
                        2L,
                        androidx.core.content.ContextCompat.getDrawable(frag.requireContext(), R.drawable.pay)!!,
                        frag.getString(R.string.payment), null, R.color.pay_background
                    )
                )
                frag.startActivity(intent)
            }
            else -> {
            }
        }
    }
}
