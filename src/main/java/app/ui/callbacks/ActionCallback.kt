/*
 * Routes several unrelated callback interfaces through one class: the integer type picks which
 * screen's logic runs, and target holds the activity, fragment, view or other object that logic
 * acts on. invoke clamps discount input or writes amounts and filter text into view-model state.
 * onActivityResult either turns a Drive sign-in intent into a task with success and failure
 * listeners, or appends a returned article. The branches cast target without checks, so each type
 * code must be paired with a target of the matching class or a ClassCastException follows.
 */
package app.ui.callbacks

import app.ui.actions.refreshArticles
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import android.app.Activity
import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.model.DiscountType
import app.helpers.parseDoubleLoose
import app.helpers.parseIntLoose
import app.events.ErrorListener as InputContentCommitter
import app.treasury.params.DataParams
import app.treasury.model.TreasuryArticle
import app.ui.ValueCallback
import app.ui.actions.CallbackRouter
import app.viewmodel.DriveSignInFailureListener
import app.viewmodel.DriveSignInHandler
import com.cyridex.gheyasintegrated.presentation.GoogleDriveActivity
import com.cyridex.gheyasintegrated.presentation.invoicing.ProductDiscountActivity
import com.cyridex.gheyasintegrated.presentation.settings.CodeValidationFragment
import com.cyridex.gheyasintegrated.presentation.treasury.BankPaymentActivity
import com.cyridex.gheyasintegrated.presentation.treasury.TreasuryAddArticleActivity
import com.cyridex.gheyasintegrated.presentation.treasury.TreasuryFilterActivity
import com.cyridex.sefaro.R
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Status
import com.google.firebase.messaging.FirebaseMessaging
import java.util.concurrent.Executor
import com.google.android.gms.tasks.Task
import com.google.firebase.components.ComponentContainer as v_2
import presentation.invoices.profile.d
import presentation.invoices.profile.k

/**
 * Shared callback: [type] selects the behaviour and [target] is the object it works on.
 */
class ActionCallback(
    val type: Int,
    val target: Any
) : ActivityResultCallback<Any?>, com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection<Any?>, ValueCallback, InputContentCommitter, com.google.android.gms.tasks.OnSuccessListener<Any?>,
    com.google.firebase.components.ComponentFactory<Any?> {

    // Passes content committed by an IME on to the view as a content info.
    fun onCommitContent(inputContentInfo: androidx.core.view.inputmethod.InputContentInfoCompat, flags: Int, opts: Bundle?): Boolean {
        var extras = opts
        val sdkInt = Build.VERSION.SDK_INT
        // On API 25 and above, a set lowest flag bit makes the code request a read permission for
        // the content first; if that request throws, the content is refused and false is returned.
        if (sdkInt >= 25 && (flags and 1) != 0) {
            try {
                inputContentInfo.requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            // The unwrapped platform object goes into the extras under the androidx key, so a
            // receiver can recover the original input content info.
            val info = inputContentInfo.unwrap() as Parcelable
            // When opts is non-null it is copied rather than written to, so the caller's Bundle is
            // not changed by the added entry.
            extras = if (extras == null) {
                Bundle()
            } else {
                Bundle(extras)
            }
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info)
        }
        val impl: androidx.core.view.inputmethod.InputContentInfoCompat = inputContentInfo
        // The clip holds the content's description and a single item built from its content URI.
        val clip = ClipData(inputContentInfo.description, ClipData.Item(impl.contentUri))
        val builder: androidx.core.view.ContentInfoCompat.Builder
        // Both branches pass source 2 to the builder; below API 31 the clip and source are also
        // set again on it explicitly.
        if (sdkInt >= 31) {
            builder = androidx.core.view.ContentInfoCompat.Builder(clip, 2)
        } else {
            val compatBuilder = androidx.core.view.ContentInfoCompat.Builder(clip, 2)
            builder = compatBuilder
            compatBuilder.setClip(clip)
            compatBuilder.setSource(2)
        }
        builder.setLinkUri(impl.linkUri)
        builder.setExtras(extras)
        val content = builder.build()
        // performReceiveContent returns the part the view did not consume, so this reports true
        // only when nothing was left over.
        return androidx.core.view.ViewCompat.performReceiveContent(target as View, content) == null
    }

    /**
     * A type other than 2 or 4 is treated as the treasury filter screen, so any unknown code casts
     * target to TreasuryFilterActivity.
     */
    override fun invoke(input: String?) {
        val owner = target
        when (type) {
            2 /* ProductDiscountActivity */ -> {
                val activity = owner as ProductDiscountActivity
                // Once a discount has been applied, later input is ignored entirely.
                if (!activity.discountApplied) {
                    if (!input.isNullOrBlank()) {
                        val discountType = activity.viewModel.discountType.value!!
                        // Ordinal 0 caps the integer reading at 100: input that parses to 150
                        // hands "100" to k, while 40 is passed on unchanged. Ordinal 1 caps the
                        // decimal reading at maxAmount instead.
                        when ((discountType as DiscountType).ordinal) {
                            0 -> if (input.parseIntLoose() > 100) {
                                activity.viewModel.discountValue.k("100")
                            } else {
                                activity.viewModel.discountValue.k(input)
                            }
                            1 -> {
                                val amount = input.parseDoubleLoose()
                                val maxAmount = activity.viewModel.maxAmount.d()!!
                                // With maxAmount 500 and input reading as 750.5, the string form
                                // of maxAmount is handed to k instead of the input.
                                if (amount > (maxAmount as Number).toDouble()) {
                                    activity.viewModel.discountValue.k(activity.viewModel.maxAmount.d().toString())
                                } else {
                                    activity.viewModel.discountValue.k(input)
                                }
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }
                    } else {
                        // Null or blank input hands an empty string to k.
                        activity.viewModel.discountValue.k("")
                    }
                }
            }
            4 /* BankPaymentActivity */ -> {
                // When the sanad value is null the amount is dropped. A null input throws through
                // the !! only when a sanad is present.
                val rizsanad = (owner as BankPaymentActivity).viewModel.sanad.value
                if (rizsanad != null) {
                    rizsanad.mablagh = input!!.parseDoubleLoose()
                }
            }
            else /* TreasuryFilterActivity */ -> {
                // filterParams must already hold a DataParams. Its filterText is changed on that
                // object, with no new value assigned to filterParams.
                val filter = (owner as TreasuryFilterActivity).viewModel.filterParams.value!! as DataParams
                filter.filterText = input!!
            }
        }
    }

    /**
     * Type 0 handles the Drive sign-in result. Every other type treats the result as an article
     * returned from an add screen.
     */
    override fun onActivityResult(result: Any?) {
        val owner = target
        val activityResult = result as ActivityResult
        when (type) {
            0 /* GoogleDriveActivity */ -> {
                val data = activityResult.data
                // A result with no intent is ignored, so neither sign-in listener is attached.
                if (data != null) {
                    val activity = owner as GoogleDriveActivity
                    Log.i(activity.logTag, "signInLauncher body")
                    val driveHelper = activity.driveHelper
                    // Rebuild the sign-in result from the returned intent
                    val status = data.getParcelableExtra<Status>("googleSignInStatus")
                    val account = data.getParcelableExtra<GoogleSignInAccount>("googleSignInAccount")
                    // Without an account the result carries the returned status, or Status.RESULT_INTERNAL_ERROR when
                    // the intent has none. An account always pairs with Status.RESULT_SUCCESS.
                    val signInResult: GoogleSignInResult = if (account == null) {
                        GoogleSignInResult(null, status ?: Status.RESULT_INTERNAL_ERROR)
                    } else {
                        GoogleSignInResult(account, Status.RESULT_SUCCESS)
                    }
                    val resultStatus = signInResult.status
                    val signedInAccount = signInResult.signInAccount
                    // The task succeeds only when the isSuccess check passes and an account is present.
                    // Otherwise it fails with an exception built from the status.
                    val task: Task<GoogleSignInAccount> = if (resultStatus.isSuccess && signedInAccount != null) {
                        com.google.android.gms.tasks.Tasks.forResult(signedInAccount)
                    } else {
                        com.google.android.gms.tasks.Tasks.forException(com.google.android.gms.common.internal.ApiExceptionUtil.fromStatus(resultStatus))
                    }
                    // Success is routed through CallbackRouter type 9 wrapping DriveSignInHandler,
                    // and failure goes to DriveSignInFailureListener. Both listeners run on the
                    // main-thread executor.
                    val successHandler = DriveSignInHandler(activity, driveHelper)
                    val successListener = CallbackRouter(9, successHandler)
                    val mainExecutor: Executor = com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD
                    task.addOnSuccessListener(mainExecutor, successListener)
                    task.addOnFailureListener(mainExecutor, DriveSignInFailureListener(activity, driveHelper))
                }
            }
            else /* TreasuryAddArticleActivity */ -> {
                // An article is appended only for RESULT_OK with an intent that carries a non-null
                // "data" extra.
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val data = activityResult.data
                    if (data != null) {
                        val serializableExtra = data.getSerializableExtra("data")
                        if (serializableExtra != null) {
                            val activity = owner as TreasuryAddArticleActivity
                            val articles = activity.viewModel.articles
                            // The existing list is added to, then set back on articles before
                            // refreshArticles runs.
                            val list = activity.viewModel.articles.value!!
                            (list as MutableList<TreasuryArticle>).add(serializableExtra as TreasuryArticle)
                            articles.setValue(list)
                            activity.viewModel.refreshArticles()
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows an error dialog with the R.string.error title and the error_entering_information
     * message. target must be a CodeValidationFragment that is attached, or requireContext throws.
     */
    override fun onError() {
        val fragment: androidx.fragment.app.Fragment = target as CodeValidationFragment
        val builder: AlertDialog.Builder = MaterialAlertDialogBuilder(fragment.requireContext())
        val title = fragment.getString(R.string.error)
        val params = builder
        params.setTitle(title)
        params.setMessage(fragment.getString(R.string.error_entering_information))
        builder.show()
    }

    /**
     * The factory ignores the container and returns target itself.
     */
    override fun create(container: v_2): Any? = target

    override fun execute(): Any? = null

    override fun onSuccess(result: Any?) {
        val messaging = target as FirebaseMessaging
    }
}
