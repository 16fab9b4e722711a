/*
 * Wraps one of several deferred actions as a zero-argument function, so a holder can run it later
 * without knowing the screen involved. `kind` picks the branch and `owner` is cast to that
 * branch's type only when invoked. The result is whatever the branch evaluates to: `Unit` for the
 * finish, navigate and Snackbar branches, the current detail for `KIND_CHARACTER_DETAIL`, or the
 * bank query result. Any `kind` not among the six constants, such as 6, casts `owner` to
 * `BankRepository` and runs the query.
 */
package app.ui.actions

import android.app.Activity
import android.content.Intent
import androidx.navigation.fragment.findNavController
import app.characters.CharacterDetailHost
import app.treasury.viewmodel.PaymentFormViewModel as BankRepository
import com.cyridex.gheyasintegrated.data.source.local.db.model.BANK
import com.cyridex.gheyasintegrated.presentation.characters.CharacterDefineActivity
import com.cyridex.gheyasintegrated.presentation.invoicing.TaxListActivity
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.FactorRegisterFragment
import com.cyridex.gheyasintegrated.presentation.store.ProductDefineActivity
import com.cyridex.gheyasintegrated.presentation.treasury.BankDetailActivity
import com.google.android.material.snackbar.Snackbar
import com.cyridex.sefaro.R

/**
 * Zero-argument action whose body is chosen by [kind] and runs against [owner].
 */
class DeferredActionCallback(
    private val kind: Int,
    private val owner: Any
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        KIND_BANK_RELIST -> (owner as BankDetailActivity).finish()

        // `!!` turns a missing detail into a NullPointerException instead of returning null to the
        // caller.
        KIND_CHARACTER_DETAIL -> (owner as CharacterDetailHost).currentDetail()!!

        KIND_FACTOR_CONFIRMED -> {
            val fragment = owner as FactorRegisterFragment
            fragment.findNavController().navigate(R.id.action_register_to_factor_inserted)
        }

        KIND_KALA_SELECTED -> {
            val activity = owner as ProductDefineActivity
            // Clearing `picThumb` on the object held by the view model means the returned product
            // carries no thumbnail bytes, and the view model's copy loses them too.
            activity.viewModel.kala.value?.picThumb = null
            val intent = Intent().apply { putExtra("obj", activity.viewModel.kala.value) }
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        }

        KIND_TAX_SELECTED -> {
            val activity = owner as TaxListActivity
            Snackbar.make(
                activity.binding.root,
                activity.binding.root.resources.getText(R.string.operation_failed),
                Snackbar.LENGTH_SHORT
            ).show()
        }

        KIND_TARAF_SELECTED -> {
            val activity = owner as CharacterDefineActivity
            // If `tarafH` is unset, the extra is stored as null and the caller receives a null id.
            val data = Intent().apply { putExtra("tarafHId", activity.viewModel.tarafH.value?.code) }
            activity.setResult(Activity.RESULT_OK, data)
            activity.finish()
        }

        else -> {
            val repository = owner as BankRepository
            // This filter selects only top-level banks: rows whose `ParentCode` is null or 0.
            val filter = "ParentCode IS NULL OR ParentCode=0"
            repository.bll.query(BANK::class.java, null, filter, null)
        }
    }

    /**
     * These values are not in declaration order and leave gaps, so codes 6 and above reach the
     * `else` query branch.
     */
    companion object {
        const val KIND_TARAF_SELECTED = 0
        const val KIND_KALA_SELECTED = 4
        const val KIND_FACTOR_CONFIRMED = 3
        const val KIND_TAX_SELECTED = 2
        const val KIND_BANK_RELIST = 5
        const val KIND_CHARACTER_DETAIL = 1
    }
}
