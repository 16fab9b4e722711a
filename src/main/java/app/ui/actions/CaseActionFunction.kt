/*
 * Routes a single callback to one of several screens, picking the branch by `caseIndex`. Each
 * branch casts `target` to one particular screen and `param` to the payload that screen expects,
 * then acts on it. The actions are opening a detail screen, confirming an invoice deletion,
 * filling adapters, recolouring a sheet, editing receipts, showing a logo, deleting a chequebook
 * or showing a message. The class is both a one-argument function and a LiveData `Observer`, and
 * `onChanged` only forwards to `invoke`, so one instance can be passed as a lambda or observed
 * directly.
 */
package app.ui.actions

import kotlinx.coroutines.Dispatchers
import android.content.Intent
import android.graphics.BitmapFactory
import android.view.View
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import app.invoicing.ui.FactorDeleteListener
import app.treasury.viewmodel.DeleteChequebookTask
import app.treasury.model.TreasuryArticle
import com.cyridex.gheyasintegrated.data.source.local.db.model.DASTACHAK
import com.cyridex.gheyasintegrated.data.source.local.db.model.Factor
import com.cyridex.gheyasintegrated.data.source.local.db.model.Gn_CompanyInfo
import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH
import com.cyridex.gheyasintegrated.presentation.characters.NewCharacterFragment
import com.cyridex.gheyasintegrated.presentation.characters.profile.CharacterDetailActivity
import com.cyridex.gheyasintegrated.presentation.invoicing.InvoicesFragment
import com.cyridex.gheyasintegrated.presentation.invoicing.ProductCategoriesActivity
import com.cyridex.gheyasintegrated.presentation.invoicing.RefundAnInvoiceActivity
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.MultipleTypeBalanceFragment
import com.cyridex.gheyasintegrated.presentation.settings.StoreEditActivity
import com.cyridex.gheyasintegrated.presentation.store.ProductDefineActivity
import com.cyridex.gheyasintegrated.presentation.treasury.BanksActivity
import com.cyridex.gheyasintegrated.presentation.treasury.ChequebooksActivity
import com.cyridex.gheyasintegrated.presentation.treasury.TreasuryAddArticleActivity
import com.cyridex.sefaro.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.launch
import app.state.BottomSheetState
import store.ui.CategoryItemClickListener

/**
 * `caseIndex` fixes which `target` type and which `param` type are required. A mismatched pair
 * fails with `ClassCastException` at the first cast. Any index not listed below 9 (negative, or 9
 * and above) falls into the `else` branch.
 */
class CaseActionFunction(private val caseIndex: Int, private val target: Any) : (Any?) -> Unit, androidx.lifecycle.Observer<Any?> {
    override fun invoke(param: Any?) {
        when (caseIndex) {
            0 -> {
                // The `TarafH` code is converted to `Long` and passed to `CharacterDetailActivity`
                // under the `"tarafHId"` extra.
                val tarafH = param as TarafH
                val fragment = target as NewCharacterFragment
                fragment.startActivity(
                    Intent(fragment.requireContext(), CharacterDetailActivity::class.java)
                        .putExtra("tarafHId", tarafH.code.toLong())
                )
            }

            1 -> {
                val factor = param as Factor
                val fragment = target as InvoicesFragment
                // Nothing is deleted here. Only the positive button's `FactorDeleteListener` acts
                // on `factor`, while the negative button only dismisses.
                MaterialAlertDialogBuilder(fragment.requireContext()).apply {
                    setTitle(R.string.delete_factor)
                    setMessage(R.string.delete_factor_message)
                    setPositiveButton(fragment.getString(R.string.yes), FactorDeleteListener(fragment, factor))
                    setNegativeButton(fragment.getString(R.string.cancel), DismissDialogListener())
                }.show()
            }

            2 -> {
                val list = param as List<*>
                val activity = target as ProductCategoriesActivity
                // The cast to `List<Nothing>` is unchecked and only satisfies `submitList`'s
                // generic type. The elements are handed over unchanged.
                activity.adapter.submitList(list as List<Nothing>)
            }

            3 -> {
                val stateModel = param as BottomSheetState
                val activity = target as RefundAnInvoiceActivity
                activity.binding.run {
                    // The header takes `stateModel.color`. The status bar and footer take
                    // `factorType`'s colour instead, and fall back to `color_primary` when
                    // `factorType` is null.
                    val color = ContextCompat.getColor(activity, stateModel.color)
                    headerLayout.setBackgroundColor(color)

                    val primaryColorRes = R.color.color_primary
                    val factorType = stateModel.factorType
                    activity.window.statusBarColor = ContextCompat.getColor(
                        activity, factorType?.color ?: primaryColorRes
                    )
                    val footerColor = ContextCompat.getColor(
                        activity, factorType?.color ?: primaryColorRes
                    )
                    footerLayout.setBackgroundColor(footerColor)
                }
            }

            4 -> {
                val item = param as TreasuryArticle
                val fragment = target as MultipleTypeBalanceFragment
                fragment.viewModel.receipts.run {
                    // The `!!` requires `receipts` to already hold a list. The same list object is
                    // changed in place and then assigned back to `value` so observers are
                    // notified. If `item` is absent, `remove` changes nothing, but the assignment
                    // still happens.
                    val list = this.value!!
                    list.remove(item)
                    value = list
                    // The bank recycler is only hidden here, once no receipts remain. Nothing in
                    // this branch shows it again.
                    if (value!!.isEmpty()) fragment.binding.recyclerBank.visibility = View.GONE
                }
            }

            5 -> {
                val companyInfo = param as Gn_CompanyInfo
                // A null `logoImage` leaves the logo view untouched. Otherwise the whole byte
                // array, from offset 0 to its size, is decoded.
                companyInfo.logoImage?.let {
                    (target as StoreEditActivity).binding.logoView.setImageBitmap(
                        BitmapFactory.decodeByteArray(it, 0, it.size)
                    )
                }
            }

            6 -> {
                val categories = param as List<*>
                (target as ProductDefineActivity).run {
                    // The dropdown items are the names in the view model's current `categories`
                    // value. An empty list is used when that value is null.
                    val arrayAdapter = ArrayAdapter(this, R.layout.simple_item, viewModel.categories.value?.map { it.name } ?: listOf())
                    binding.categoryField.setAdapter(arrayAdapter)
                    binding.categoryField.onItemClickListener = CategoryItemClickListener(this)
                }
            }

            7 -> {
                val list = param as List<*>?
                val activity = target as BanksActivity
                activity.binding.run {
                    // The empty-state layout shows for both a null list and an empty list. A null
                    // list is still passed on to `submitList`.
                    noResultLayout.visibility = if (list.isNullOrEmpty()) View.VISIBLE else View.GONE
                    activity.adapter.submitList(list as List<Nothing>?)
                }
            }

            8 -> {
                val book = param as DASTACHAK
                val viewModel = (target as ChequebooksActivity).viewModel
                // `DeleteChequebookTask` runs on the IO dispatcher inside `viewModelScope`, so it
                // is cancelled if the view model is cleared.
                viewModel.viewModelScope.launch(Dispatchers.IO) { DeleteChequebookTask(viewModel, book)() }
            }

            else -> {
                // Every remaining index expects a `String`, which is shown as the message of a
                // plain alert dialog on `TreasuryAddArticleActivity`.
                val message = param as String
                MaterialAlertDialogBuilder(target as TreasuryAddArticleActivity).apply { setMessage(message) }.show()
            }
        }
    }

    override fun onChanged(value: Any?) = invoke(value)
}
