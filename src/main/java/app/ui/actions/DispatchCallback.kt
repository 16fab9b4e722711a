/*
 * Routes one incoming value to a UI reaction chosen by the integer kind fixed at construction, so
 * one object can serve both as a Kotlin function value and as a LiveData Observer. Each branch
 * casts target and the value to the types it expects, so a mismatched kind, target or value throws
 * ClassCastException only when a value arrives, not at construction. onChanged forwards to invoke,
 * so observed emissions and direct calls take the same path. No state is kept besides the two
 * constructor fields.
 */
package app.ui.actions

import android.app.AlertDialog
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import app.settings.ui.DialogClickListener
import androidx.lifecycle.Observer
import kotlin.Pair as Pair2
import app.ui.dialog.ActionDialog.DialogButtonActionHandler
import androidx.paging.PagingData as InvoiceUiEvent
import app.ui.shop.InvoiceItemAdapter
import com.cyridex.gheyasintegrated.data.source.local.db.model.Factor
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala_Grp
import com.cyridex.gheyasintegrated.presentation.characters.AudienceGroupsActivity
import com.cyridex.gheyasintegrated.presentation.characters.CharacterDefineActivity
import com.cyridex.gheyasintegrated.presentation.invoicing.ManageInvoicesFragment
import com.cyridex.gheyasintegrated.presentation.invoicing.RefundAnInvoiceActivity
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.NewInvoiceActivity
import com.cyridex.gheyasintegrated.presentation.store.ProductDefineActivity
import com.cyridex.gheyasintegrated.presentation.store.ProductGroupsActivity
import com.cyridex.gheyasintegrated.presentation.store.ProductUnitsActivity
import com.cyridex.gheyasintegrated.presentation.store.StoreDefinitionsFragment
import com.cyridex.gheyasintegrated.presentation.store.StoreSearchFragment
import com.cyridex.gheyasintegrated.presentation.treasury.PosDevicesActivity
import com.cyridex.gheyasintegrated.presentation.treasury.TreasuryAddArticleActivity
import com.cyridex.gheyasintegrated.presentation.treasury.TreasuryArticleDetailsActivity
import com.cyridex.gheyasintegrated.presentation.treasury.TreasuryManagerFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import presentation.invoices.profile.CancelClickListener
import presentation.invoices.profile.CharacterInvoicesFragment as ProfileFragment

// Shared callback that routes the received value to the screen selected by [kind].
class DispatchCallback(
    private val kind: Int,
    private val target: Any,
) : (Any?) -> Unit, Observer<Any?> {
    /**
     * There are twelve numbered kinds, 0 through 11, and every other kind, negative ones included,
     * falls through to the last branch.
     */
    override fun invoke(p1: Any?) { when (kind) {
        // The cast to List<Nothing> is unchecked, so element types are never verified here and
        // only surface inside the adapter.
        0 -> (target as AudienceGroupsActivity).adapter.submitList(p1 as List<Nothing>)
        1 -> {
            val binding = (target as CharacterDefineActivity).binding
            // A null message falls back to the built-in Persian text, and duration 0 is
            // Snackbar.LENGTH_LONG.
            Snackbar.make(
                binding.root,
                (p1 as String?) ?: "خطا در ثبت مخاطب",
                0,
            ).show()
        }
        2 -> {
            // The fragment's context is used for the builder, and after this cast target is
            // smart-cast, so the getString calls below need no second cast.
            val builder = MaterialAlertDialogBuilder((target as ProfileFragment).requireContext())
            builder.setTitle(com.cyridex.sefaro.R.string.delete_factor)
            builder.setMessage(com.cyridex.sefaro.R.string.delete_factor_message)
            builder.setPositiveButton(
                target.getString(com.cyridex.sefaro.R.string.yes),
                DialogButtonListener(1),
            )
            builder.setNegativeButton(
                target.getString(com.cyridex.sefaro.R.string.cancel),
                CancelClickListener(),
            )
            builder.show()
            Unit
        }
        // p1 must be a non-null Factor; it is handed to NewInvoiceActivity under the "preFactor"
        // key.
        3 -> (target as ManageInvoicesFragment).startActivity(
            Intent(
                target.requireContext(),
                NewInvoiceActivity::class.java,
            ).apply {
                putExtra("preFactor", p1 as Factor)
            },
        )
        4 -> {
            val binding = (target as RefundAnInvoiceActivity).binding
            // A vertical, non-reversed layout manager is installed before the adapter so the
            // recycler can lay out rows as soon as items arrive.
            binding.recycler.setLayoutManager(
                LinearLayoutManager(target, LinearLayoutManager.VERTICAL, false),
            )
            val binding2 = target.binding
            binding2.recycler.setAdapter(InvoiceItemAdapter(p1 as List<Nothing>))
        }
        // p1 must be a non-null Int; the cast fails on null or any other type.
        5 -> (target as DialogButtonActionHandler).handle((p1 as Int))
        6 -> {
            val builder = MaterialAlertDialogBuilder(target as ProductDefineActivity)
            builder.setTitle(target.getString(com.cyridex.sefaro.R.string.error_filling_data))
            // Unlike kind 1, there is no fallback here: p1 must be a non-null String, and the
            // dialog has no buttons, so it closes only by being dismissed.
            builder.setMessage(p1 as String)
            builder.show()
            Unit
        }
        7 -> {
            val activity = target as ProductGroupsActivity
            AlertDialog.Builder(activity)
                .setMessage(activity.getString(com.cyridex.sefaro.R.string.sure_delete))
                .setPositiveButton(
                    activity.getString(com.cyridex.sefaro.R.string.yes),
                    DialogClickListener(activity, p1 as Kala_Grp, 1),
                )
                .setNegativeButton(
                    activity.getString(com.cyridex.sefaro.R.string.cancel),
                    DismissDialogListener(),
                )
                .show()
            Unit
        }
        8 -> {
            val pair = p1 as Pair2<*, *>
            val name = pair.first as String
            // Only the first element of the pair is read, and it must match one of the two labels
            // exactly; for a pair whose first element is any other text, nothing is started and
            // the second element is ignored.
            val isEqual = name == "واحد های سنجش"
            val store = target as StoreDefinitionsFragment
            if (isEqual) {
                store.startActivity(
                    Intent(
                        store.requireContext(),
                        ProductUnitsActivity::class.java,
                    ),
                )
            } else if (name == "گروه های کالا") {
                store.startActivity(
                    Intent(
                        store.requireContext(),
                        ProductGroupsActivity::class.java,
                    ),
                )
            }
            Unit
        }
        9 -> {
            // The paging data is submitted against the fragment's lifecycle, so the adapter
            // collects it only while that lifecycle is active.
            val ui = p1 as InvoiceUiEvent<com.cyridex.gheyasintegrated.data.source.local.db.model.Kala>
            val search = target as StoreSearchFragment
            (search.adapter as androidx.paging.PagingDataAdapter<com.cyridex.gheyasintegrated.data.source.local.db.model.Kala, *>).submitData(search.lifecycle, ui)
            Unit
        }
        10 -> {
            val list = p1 as List<Nothing>?
            val devices = target as PosDevicesActivity
            val binding = devices.binding
            // 8 is View.GONE and 0 is View.VISIBLE: a list of three devices hides the no-result
            // layout, while null or an empty list shows it. Either way the list is still
            // submitted, and null clears the adapter.
            binding.noResultLayout.setVisibility(
                if (list != null && list.isNotEmpty()) 8 else 0,
            )
            devices.adapter.submitList(list)
        }
        11 -> {
            val disable = p1 as Boolean
            val addArticle = target as TreasuryAddArticleActivity
            val binding = addArticle.binding
            // true disables all five toggle views and false enables them, so they always end in
            // the same state.
            if (disable) {
                binding.firstToggleView.disable()
                binding.secondToggleView.disable()
                binding.thirdToggleView.disable()
                binding.fourthToggleView.disable()
                binding.fifthToggleView.disable()
            } else {
                binding.firstToggleView.enable()
                binding.secondToggleView.enable()
                binding.thirdToggleView.enable()
                binding.fourthToggleView.enable()
                binding.fifthToggleView.enable()
            }
            Unit
        }
        else -> {
            // A value that is not a Long throws here, and the code is passed to the details screen
            // under the "sanadCode" extra.
            val sanadCode = p1 as Long
            val fragment = target as TreasuryManagerFragment
            fragment.startActivity(
                Intent(
                    fragment.requireContext(),
                    TreasuryArticleDetailsActivity::class.java,
                ).apply {
                    putExtra("sanadCode", sanadCode)
                },
            )
        }
    }
    }

    /**
     * This lets the same instance be registered with observe, sending each emitted value through
     * the kind dispatch above.
     */
    override fun onChanged(value: Any?) = invoke(value)
}
