/*
 * Routes clicks from many screens through one View.OnClickListener. The integer actionId picks a
 * branch in onClick, and that branch casts target to the one screen type it expects, so a
 * mismatched pair fails with ClassCastException at click time. Branches validate form fields and
 * show inline errors, start activities or result launchers, run view-model saves on coroutines,
 * pop navigation, or step a calendar forward one month. The listener keeps no state beyond its two
 * constructor values, so one instance can handle repeated clicks.
 */
package app.ui.actions

import app.viewmodel.UserEditUpdateUserCoroutine
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.animation.TranslateAnimation
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.navigation.Navigation
import app.invoicing.ui.FactorDetailFragment
import app.state.BottomSheetState
import com.cyridex.gheyasintegrated.component.weekView.CalendarView
import com.cyridex.gheyasintegrated.presentation.characters.CharacterDefineActivity
import com.cyridex.gheyasintegrated.presentation.characters.profile.CharacterDetailActivity
import com.cyridex.gheyasintegrated.presentation.invoicing.InvoicesFragment
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.AddToCartFragment
import com.cyridex.gheyasintegrated.presentation.main.LandingActivity
import com.cyridex.gheyasintegrated.presentation.main.SignUpActivity
import com.cyridex.gheyasintegrated.presentation.settings.BackUp
import com.cyridex.gheyasintegrated.presentation.settings.BackupManagement
import com.cyridex.gheyasintegrated.presentation.settings.RegisterPhoneFragment
import com.cyridex.gheyasintegrated.presentation.settings.SmsRegistrationMainActivity
import com.cyridex.gheyasintegrated.presentation.settings.StoreEditActivity
import com.cyridex.gheyasintegrated.presentation.settings.StoreProfileActivity
import com.cyridex.gheyasintegrated.presentation.settings.UserEditActivity
import com.cyridex.gheyasintegrated.presentation.store.ProductDefineActivity
import com.cyridex.gheyasintegrated.presentation.store.StoreFilterActivity
import com.cyridex.gheyasintegrated.presentation.treasury.BankPaymentActivity
import com.cyridex.gheyasintegrated.presentation.treasury.CashDesksActivity
import com.cyridex.gheyasintegrated.presentation.treasury.DefineCashDeskActivity
import com.cyridex.gheyasintegrated.presentation.treasury.TreasuryAddArticleActivity
import com.cyridex.gheyasintegrated.presentation.treasury.TreasuryArticleDetailsActivity
import com.cyridex.sefaro.R
import com.google.android.material.snackbar.Snackbar
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.model.FactorType
/**
 * Binds an action code to the object it acts on. actionId 0 to 15 select fixed screen types, and
 * any other value treats target as a CalendarView.
 */
class ActionClickListener2(val actionId: Int,
                          val target: Any): View.OnClickListener {

    /**
     * v is ignored; every effect comes from actionId and target.
     */
    override fun onClick(v: View?) {
        when(actionId) {
            0 -> {
                val activity = target as CharacterDefineActivity
                // Both fields are checked before the result is used, so each empty field shows its
                // error in the same click instead of only the first one.
                var isOk = true
                if (activity.binding.accountBalanceInput.text.isNullOrEmpty()) {
                    activity.binding.groupLayout.error = activity.getString(R.string.field_error)
                    isOk = false
                } else
                    activity.binding.groupLayout.error = null

                if (activity.binding.mediatorAmountInput.text.isNullOrEmpty()) {
                    activity.binding.nameLayout.error = activity.getString(R.string.field_error)
                    isOk = false
                } else
                    activity.binding.nameLayout.error = null
                // Chooses update when the view model reports a loaded record and insert otherwise.
                // Both take a success callback and a failure callback that shows the message in a
                // snackbar.
                if (isOk) {
                    with(activity.viewModel) {
                        val save =
                            if (loaded) this::updateCharacter else this::insertCharacter
                        // On success the activity returns RESULT_OK with the record code under
                        // tarafHId and finishes. The extra is null when tarafH holds no value.
                        save({ activity.setResult(android.app.Activity.RESULT_OK, Intent().putExtra("tarafHId", activity.viewModel.tarafH.value?.code)); activity.finish() }) { activity.snack(it) }
                    }
                }
            }
            1 -> {
                val activity = target as CharacterDetailActivity
                // The SMS composer only opens when a mobile number exists; otherwise a long
                // snackbar is shown on the activity root.
                if (activity.viewModel.tarafH.value?.mobileNo != null) {
                    Intent(Intent.ACTION_SENDTO).also { intent ->
                        intent.data = Uri.parse("smsto:${activity.viewModel.tarafH.value?.mobileNo}")
                        activity.startActivity(intent)
                    }
                } else
                    Snackbar.make(activity.binding.root,
                        "برای این شخص تلفن تماسی تعریف نشده است.",
                        Snackbar.LENGTH_LONG).show()
            }
            2 -> {
                val fragment = target as FactorDetailFragment
                Intent(Intent.ACTION_SENDTO).also { intent ->
                    intent.data = Uri.parse("smsto:${fragment.activity.viewModel.taraf.value?.mobileNo}")
                    fragment.startActivity(intent)
                }
            }
            3 -> {
                val fragment = target as InvoicesFragment
                // factorTypeId is resolved in the SaleRefund receiver scope with the fragment
                // context, so the new invoice opens as a sale refund.
                with(FactorType.SaleRefund) {
                    fragment.openNewInvoice(factorTypeId(fragment.requireContext()))
                }
            }
            4 -> { // launch product register activity
                val fragment = target as AddToCartFragment
                // Started through the fragment's result launcher so the fragment receives the
                // outcome of product definition.
                fragment.productDefineLauncher.launch(Intent(fragment.requireContext(), ProductDefineActivity::class.java))
            }
            5 -> { // launch treasury add activity
                val activity = target as LandingActivity
                with(activity) {
                    // Builds the bottom-sheet state for the receive type with id 1, the received
                    // icon and the receive background colour.
                    val invoiceType = BottomSheetState(1L, ContextCompat.getDrawable(this, R.drawable.received)!!,
                        "دریافت", null, R.color.receive_background)
                    Intent(this, TreasuryAddArticleActivity::class.java).also {
                        it.putExtra("invoiceType", invoiceType)
                        // Passes the landing screen's current date so the new article starts on
                        // it; the extra is null if the LiveData has no value yet.
                        it.putExtra("date", viewModel.dateLiveData.value)
                        startActivity(it)
                    }
                }
            }
            6 -> { // save the user and company, then open the next screen
                val activity = target as SignUpActivity
                // Name and phone are validated together so both errors can show at once. The phone
                // needs at least 11 characters, so a 10-character entry is rejected while an
                // 11-character one passes.
                var isOk = true
                if(activity.binding.userNameInput.text.isNullOrBlank()) {
                    activity.binding.nameLayout.error = activity.getString(R.string.field_required)
                    isOk = false
                }else
                    activity.binding.nameLayout.error = null
                if (activity.binding.phoneInput.text.isNullOrBlank()) {
                    activity.binding.phoneLayout.error = activity.getString(R.string.field_required)
                    isOk = false
                } else if(activity.binding.phoneInput.text!!.length < 11){
                    activity.binding.phoneLayout.error = "شماره وارد شده صحیح نمیباشد"
                    isOk = false
                }else
                    activity.binding.phoneLayout.error = null
                if (isOk) {
                    with(activity.viewModel) {
                        // A new random ID is stored as CustomerID on every submit that passes
                        // validation, replacing any earlier value.
                        val randomUUID = UUID.randomUUID().toString()
                        // Name and phone are read from the view model's user, not from the input
                        // fields, and !! throws if userLiveData is empty.
                        val userName = userLiveData.value!!.userName
                        val phoneNumber = userLiveData.value!!.userTelNo
                        val editor = prefManager.editor
                        editor.putString("CustomerID", randomUUID)
                        editor.putString("Name", userName)
                        editor.putString("TelNo", phoneNumber)
                        editor.putString("Email", null)
                        // commit writes the preferences synchronously before the database saves
                        // below run.
                        editor.commit()

                        // The company is saved only when the user save returns true; it is saved
                        // with a fixed condition string.
                        val savedInRoom = repository.save(userLiveData.value, null)
                        if (savedInRoom) {
                            repository.save(companyLiveData.value, "Name = 'نام'")
                        }
                        // Without a web user id, the SMS registration screen opens in
                        // tracking-code mode and is told to continue to LandingActivity
                        // afterwards. Otherwise the landing screen opens directly. Either way this
                        // activity finishes, so back does not return to sign-up.
                        if (prefManager.getWebUserId() == null) { // try to get tracking-code first
                            Intent(activity, SmsRegistrationMainActivity::class.java).apply {
                                putExtra("trackingCode", true)
                                putExtra("destinationName", LandingActivity::class.java.name)
                                activity.startActivity(this)
                                activity.finish()
                            }
                        }else{
                            Intent(activity, LandingActivity::class.java).apply {
                                activity.startActivity(this)
                                activity.finish()
                            }
                        }
                    }
                }
            }
            7 -> { // launch the backup activity
                val fragment = target as BackupManagement
                Intent(fragment.context, BackUp::class.java).also {
                    // Launched through backupLauncher so BackupManagement gets the result when
                    // BackUp closes.
                    fragment.backupLauncher.launch(it)
                }
            }
            8 -> { // go back
                val fragment = target as RegisterPhoneFragment
                // Pops the navigation controller that hosts the fragment's root view.
                Navigation.findNavController(fragment.binding.root).popBackStack()
            }
            9 -> { // save new changes
                val activity = target as StoreEditActivity
                with(activity.viewModel){
                    val onSuccess = activity::finishAfterEdit
                    val onFailure = activity::onFailureOccurred
                    // save runs on Dispatchers.IO inside viewModelScope, so the job is cancelled
                    // when the view model is cleared. The activity callbacks are handed to save as
                    // method references.
                    viewModelScope.launch(Dispatchers.IO) {
                        save(onSuccess, onFailure)
                    }
                }
            }
            10 -> { // launch activity for edit
                val activity = target as StoreProfileActivity
                activity.startActivity(Intent(activity, StoreEditActivity::class.java))
            }
            11 -> {
                val activity = target as UserEditActivity
                with(activity.viewModel) {
                    val updateAction = { activity.finish() }
                    viewModelScope.launch(Dispatchers.IO) {
                        // Runs the user update on Dispatchers.IO with a callback that finishes the
                        // activity.
                        UserEditUpdateUserCoroutine(activity.viewModel, updateAction).invokeSuspend()
                    }
                }
            }
            12 -> { // go back
                val fragment = target as StoreFilterActivity
                // Goes through the back dispatcher so any registered back callbacks run before the
                // default back handling.
                fragment.onBackPressedDispatcher.onBackPressed()
            }
            13 -> {
                val fragment = target as BankPaymentActivity
                // Fills the amount field with the current total. For example, a total of 2500 sets
                // the text 2500, and nothing changes when total has no value.
                fragment.viewModel.total.value?.let {
                    fragment.binding.amountInput.setText(it.toString())
                }
            }
            14 -> {
                val fragment = target as CashDesksActivity
                // Opens the cash desk definition screen with no extras.
                fragment.startActivity(Intent(fragment, DefineCashDeskActivity::class.java))
            }
            15 -> { // go back
                val fragment = target as TreasuryArticleDetailsActivity
                fragment.onBackPressedDispatcher.onBackPressed()
            }
            else -> {
                // Any actionId outside 0 to 15 lands here, so target must be a CalendarView.
                val calendarView = target as CalendarView
                // slide the month title in from the left side
                val slideIn = TranslateAnimation(-50f, 0f, 0f, 0f)
                // The -50 X offset is in pixels, and the title returns to its own position over
                // 100 ms.
                slideIn.duration = 100L
                calendarView.monthTitle.startAnimation(slideIn)

                // move to the next month, rolling over the year after December
                if (calendarView.month == 12) {
                    // The year advances before the month is set to 1. For example, month 12
                    // becomes month 1 of the next year, while month 5 simply becomes 6.
                    calendarView.setYear(calendarView.year + 1)
                    calendarView.setMonth(1)
                } else
                    calendarView.setMonth(calendarView.month + 1)
                // update the details for the new month
                calendarView.updateDays(calendarView.year, calendarView.month, calendarView.selectedDay, true)
            }
        }
    }
}
