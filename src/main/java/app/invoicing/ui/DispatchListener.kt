/*
 * Routes several kinds of UI callbacks to one target object that is supplied at construction. It
 * implements five listener interfaces, and each method casts target to the one screen type it
 * serves. A wrong target type shows up as a ClassCastException only when that callback fires. Only
 * onActivityResult reads kind, which selects how the result object is cast and handled.
 */
package app.invoicing.ui

import android.app.Activity
import android.content.Intent
import android.location.LocationManager
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.FileProvider
import app.ui.ValueCallback
import app.treasury.model.TreasuryArticle
import callback.ItemCallback as UserActionListener
import app.helpers.parseDoubleLoose as convert
import com.example.fullmodulelist.FullModuleItemListModel
import com.example.fullmodulelist.FullModuleFragment as FullModuleListScreen
import com.example.fullmodulelist.ModuleSelectListener as ModuleSelectionListener
import com.cyridex.gheyasintegrated.presentation.invoicing.InvoicesFragment
import com.cyridex.gheyasintegrated.presentation.invoicing.ProductCategoriesActivity
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.MultipleTypeBalanceFragment
import com.cyridex.gheyasintegrated.presentation.settings.SettingsActivity
import com.cyridex.gheyasintegrated.presentation.settings.UserDetailActivity
import com.cyridex.gheyasintegrated.presentation.settings.UserEditActivity
import com.cyridex.gheyasintegrated.presentation.treasury.ChequePaymentActivity
import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import io.appmetrica.analytics.location.impl.r as r_2
import java.io.File

class DispatchListener(
    private val kind: Int,
    private val target: Any,
) : ActivityResultCallback<Any?>,
    ValueCallback,
    UserActionListener,
    ModuleSelectionListener,
    FunctionWithThrowable<Any?, Any?> {

    /**
     * target is used both as the Context for the Intent and as the activity that starts it.
     */
    override fun onClick(any: Any?) {
        (target as SettingsActivity).startActivity(
            Intent(
                target,
                UserDetailActivity::class.java
            )
        )
    }

    /**
     * Both arguments are cast before being passed on, so a wrong input type fails here rather than
     * inside the call.
     */
    override fun apply(input: Any): Any? {
        target as r_2
        input as LocationManager
        return r_2.a(target, input)
    }

    /**
     * When paymentData holds no value, the assignment is skipped and the right side is never
     * evaluated, so a null text only throws when a payment object exists.
     */
    override fun invoke(text: String?) {
        (target as ChequePaymentActivity)
            .viewModel.paymentData.value
            ?.mablagh = text!!.convert()
    }

    override fun onActivityResult(any: Any?) {
        when (kind) {
            0 -> {
                any as ActivityResult
                target as InvoicesFragment
            }
            1 -> {
                (target as ProductCategoriesActivity).viewModel.updateRecyclerData()
            }
            // Any result code other than RESULT_OK, or a missing "data" extra, leaves the list and
            // the view unchanged.
            2 -> {
                val result = any as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    result.data?.getSerializableExtra("data")?.let { item ->
                        val x = target as MultipleTypeBalanceFragment
                        x.viewModel.articles.apply {
                            // The articles value must already be set (otherwise !! throws), and it
                            // must really be mutable. The item is appended in place, and the same
                            // list is assigned back so that observers get notified.
                            val list = x.viewModel.articles.value!!
                            (list as MutableList).add(item as TreasuryArticle)
                            value = list
                        }
                        x.binding.recyclerCheque.apply {
                            visibility = View.VISIBLE
                            // Visibility is forced on because the list may have been empty and
                            // hidden before; the adapter then redraws everything, including the
                            // new row.
                            adapter?.notifyDataSetChanged()
                        }
                    }

                }
            }
            else -> {
                // In this branch the result is a Boolean, and a photo capture starts only when it
                // is true.
                val result = any as Boolean
                if (result) {
                    val target = target as UserEditActivity
                    val file = File.createTempFile(
                        "temp_file",
                        ".jpeg",
                        target.cacheDir
                    )
                    // The authority string is the package name plus ".fileprovider", so it has to
                    // match a FileProvider declared under that exact authority.
                    val uri = FileProvider.getUriForFile(
                        target,
                        "${target.packageName}.fileprovider",
                        file
                    )
                    // The uri is stored on the activity before the launch, so the activity already
                    // holds it when a result for that launch comes back.
                    target.tempUri = uri
                    target.launcher.launch(uri, null)
                }

            }
        }
    }

    override fun onSelect(module: FullModuleItemListModel) {
        target as FullModuleListScreen<*>
        target.onModelSelected(module)
    }
}
