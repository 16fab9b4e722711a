/*
 * Handles clicks from many screens in one View.OnClickListener, selected by the integer kind and
 * acting on an untyped target cast to the expected class. Most branches close or pop the current
 * screen, start another activity, or launch a result launcher carrying the current filter. The
 * remaining branches change view-model state, edit the UI, or act on a model object. Every kind
 * not matched explicitly falls to the else branch, which treats the target as a CalendarView and
 * steps it back one month. A kind paired with the wrong target throws ClassCastException at its
 * cast.
 */
package app.ui.actions

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.animation.TranslateAnimation
import androidx.navigation.Navigation
import com.google.android.material.snackbar.Snackbar
import com.cyridex.gheyasintegrated.component.weekView.CalendarView
import com.cyridex.gheyasintegrated.data.source.local.db.model.RizFactor
import com.cyridex.gheyasintegrated.presentation.characters.ChooseCharacterActivity
import com.cyridex.gheyasintegrated.presentation.characters.profile.CharacterDetailActivity
import com.cyridex.gheyasintegrated.presentation.invoicing.InvoicesFragment
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.AddToCartFragment
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.MultipleTypeBalanceFragment
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.NewInvoiceActivity
import com.cyridex.gheyasintegrated.presentation.main.LandingActivity
import com.cyridex.gheyasintegrated.presentation.main.onlineLogin.ChooseDbFragment
import com.cyridex.gheyasintegrated.presentation.settings.BackupManagement
import com.cyridex.gheyasintegrated.presentation.settings.RegisterPhoneFragment
import com.cyridex.gheyasintegrated.presentation.settings.StoreEditActivity
import com.cyridex.gheyasintegrated.presentation.settings.StoreProfileActivity
import com.cyridex.gheyasintegrated.presentation.settings.UserEditActivity
import com.cyridex.gheyasintegrated.presentation.store.ChooseMultipleProductsActivity
import com.cyridex.gheyasintegrated.presentation.store.ProductDefineActivity
import com.cyridex.gheyasintegrated.presentation.store.StoreFilterActivity
import com.cyridex.gheyasintegrated.presentation.store.StoreSearchFragment
import com.cyridex.gheyasintegrated.presentation.treasury.CashDesksActivity
import com.cyridex.gheyasintegrated.presentation.treasury.CashPaymentActivity
import com.cyridex.gheyasintegrated.presentation.treasury.TreasuryAddArticleActivity
import com.cyridex.gheyasintegrated.presentation.treasury.TreasuryFilterActivity
import com.cyridex.gheyasintegrated.presentation.treasury.TreasuryManagerFragment
import com.cyridex.sefaro.R
import app.invoicing.ui.FactorDetailFragment
import app.model.FactorType
import app.ui.navigation.NavHelper
import app.util.ConstructionDialog
import app.ui.animation.ExpandCollapseUtils
import presentation.invoices.profile.InvoiceDispatcher as DeferredAction

class ClickDispatcher2(
    val kind: Int,
    val target: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val activity = target as ChooseCharacterActivity
                activity.finish()
            }
            1 -> {
                val activity = target as CharacterDetailActivity
                val email = activity.viewModel.tarafH.value?.email
                // Only a non-null email opens a mail app through a mailto: SENDTO intent, and
                // otherwise a long Snackbar on the activity root explains why nothing opened.
                if (email != null) {
                    val intent = Intent(Intent.ACTION_SENDTO)
                    intent.setData(Uri.parse("mailto:" + activity.viewModel.tarafH.value?.email))
                    activity.startActivity(intent)
                } else {
                    Snackbar.make(
                        activity.binding.root,
                        "برای این شخص ایمیلی ثبت نشده",
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            }
            2 -> {
                val fragment = target as FactorDetailFragment
                val intent = Intent(Intent.ACTION_SENDTO)
                intent.setData(Uri.parse("mailto:" + fragment.activity.viewModel.taraf.value?.email))
                fragment.startActivity(intent)
            }
            3 -> {
                val fragment = target as InvoicesFragment
                // Opens a new invoice with the bottom-sheet state derived from
                // FactorType.PreFactor.
                fragment.openNewInvoice(FactorType.PreFactor.toBottomSheetState(fragment.requireContext()))
            }
            4 -> {
                val fragment = target as AddToCartFragment
                // Pops one entry from the back stack of the navigation graph that hosts this
                // fragment.
                NavHelper.findNavController(fragment).popBackStack()
            }
            5 -> {
                val fragment = target as androidx.fragment.app.Fragment
                // Kind 5 accepts any Fragment, since it only needs a context for the dialog.
                ConstructionDialog.showConstruction(fragment.requireContext())
            }
            6 -> {
                val activity = target as LandingActivity
                // Starts NewInvoiceActivity with the BuyFactor bottom-sheet state and the landing
                // screen's current date filter as extras "bottomSheetState" and "dateF".
                val bottomSheetState = FactorType.BuyFactor.toBottomSheetState(activity)
                val intent = Intent(activity, NewInvoiceActivity::class.java)
                intent.putExtra("bottomSheetState", bottomSheetState)
                intent.putExtra("dateF", activity.viewModel.dateFilter.value)
                activity.startActivity(intent)
            }
            7 -> {
                val fragment = target as ChooseDbFragment

                fragment.viewModel.apply {
                    // Stores four cloud-user fields as preferences and commits after each put.
                    // Each !! throws if cloudUser or that field is null, which aborts before the
                    // navigation below.
                    pref.editor.putString("LockSerial", cloudUser?.lockSerial!!)
                    pref.editor.commit()
                    pref.editor.putString("CustomerName", cloudUser?.nameTarafH!!)
                    pref.editor.commit()
                    pref.editor.putString("ExpireDate", cloudUser?.etebarTa!!)
                    pref.editor.commit()
                    pref.editor.putString("CompanyName", cloudUser?.companyName!!)
                    pref.editor.commit()
                }

                // The inclusive pop removes login_fragment itself together with everything above
                // it.
                NavHelper.findNavController(fragment).popBackStack(R.id.login_fragment, true)
            }
            8 -> {
                val activity = target as BackupManagement
                activity.onBackPressed()
            }
            9 -> {
                val fragment = target as RegisterPhoneFragment
                Navigation.findNavController(fragment.binding.root).popBackStack()
            }
            10 -> {
                val activity = target as StoreEditActivity
                activity.onBackPressed()
            }
            11 -> {
                val activity = target as StoreProfileActivity
                activity.onBackPressed()
            }
            12 -> {
                val activity = target as UserEditActivity
                activity.viewModel.usersLiveData.apply {
                    // The user object is changed in place, so assigning value to itself is what
                    // makes observers of usersLiveData see the cleared image fields.
                    value?.picThumb = null
                    value?.v_FileImage = null
                    value = value
                }
                activity.viewModel.hasFileImage = true
            }
            13 -> {
                val activity = target as ChooseMultipleProductsActivity
                activity.onBackPressedDispatcher.onBackPressed()
            }
            14 -> {
                val activity = target as ProductDefineActivity
                activity.onBackPressedDispatcher.onBackPressed()
            }
            15 -> {
                val activity = target as StoreFilterActivity
                activity.setResult(
                    Activity.RESULT_OK,
                    Intent().putExtra("filter", activity.viewModel.filter.value!!.copy(categories = null))
                )
                activity.finish()
            }
            16 -> {
                val fragment = target as StoreSearchFragment
                // Sends the current filterState to StoreFilterActivity through the fragment's
                // launcher with no launch options, so the result arrives in that launcher's
                // callback.
                fragment.galleryLauncher.launch(
                    Intent(
                        fragment.requireContext(),
                        StoreFilterActivity::class.java
                    ).putExtra("filter", fragment.viewModel.filterState.value),
                    null
                )
            }
            17 -> {
                val activity = target as CashDesksActivity
                activity.onBackPressedDispatcher.onBackPressed()
            }
            18 -> {
                val activity = target as CashPaymentActivity
                // The submit action is built up front but runs only when the amount field has
                // text.
                val submit = DeferredAction(1, activity)
                activity.run {
                    (binding.amountInput.text.isNullOrBlank()).let {
                        // A blank or null amount shows the field_required error and stops. Valid
                        // input clears any earlier error before submitting.
                        if (it) {
                            binding.inputLayout.error = getString(R.string.field_required)
                        } else {
                            binding.inputLayout.error = null
                            submit.invoke()
                        }
                    }
                }
            }
            19 -> {
                val activity = target as TreasuryAddArticleActivity
                // Toggles the details panel from its current visibility and rotates the toggle
                // icon each time so the icon tracks the expanded state.
                if (activity.binding.moreDetail.visibility == View.VISIBLE) {
                    ExpandCollapseUtils.collapse(activity.binding.moreDetail)
                } else {
                    ExpandCollapseUtils.expand(activity.binding.moreDetail)
                }
                NavHelper.toggleRotation(activity.binding.toggleIcon)
            }
            20 -> {
                val fragment = target as TreasuryManagerFragment
                // Passes the current treasury filterParams to TreasuryFilterActivity through the
                // fragment's launcher, the same way kind 16 opens the store filter.
                fragment.permissionLauncher.launch(
                    Intent(
                        fragment.requireContext(),
                        TreasuryFilterActivity::class.java
                    ).putExtra("filter", fragment.viewModel.filterParams.value),
                    null
                )
            }
            22 -> {
                val factor = target as RizFactor
                // A qty under 1 is left as it is, so a click never takes it below zero. For
                // example, 3 becomes 2, 1 becomes 0, and 0 stays 0.
                if (factor.qty >= 1) {
                    factor.qty -= 1
                }
            }
            else -> {
                val calendarView = target as CalendarView
                fun com.cyridex.gheyasintegrated.component.weekView.CalendarView.prev() {
                    // Slides the month title in from 50 px to the right over 100 ms as a visual
                    // cue for moving backward.
                    val translateAnimation = TranslateAnimation(50.0f, 0.0f, 0.0f, 0.0f)
                    translateAnimation.setDuration(100L)
                    calendarView.monthTitle.startAnimation(translateAnimation)

                    // Month 1 wraps to month 12 of the previous year, for example year 1400 month
                    // 1 becomes year 1399 month 12. Any other month just decrements, so month 5
                    // becomes month 4.
                    if (calendarView.selectedMonth == 1) {
                        calendarView.setYear(calendarView.year - 1)
                        calendarView.setMonth(12)
                    } else {
                        calendarView.setMonth(calendarView.selectedMonth - 1)
                        calendarView.updateDays(
                            calendarView.year,
                            calendarView.selectedMonth,
                            calendarView.selectedDay,
                            false
                        )
                    }
                    // This refresh runs on both paths with the final true argument, after the
                    // non-wrapping path has already refreshed once with false.
                    calendarView.updateDays(
                        calendarView.year,
                        calendarView.selectedMonth,
                        calendarView.selectedDay,
                        true
                    )
                }

                calendarView.prev()
            }
        }
    }
}
