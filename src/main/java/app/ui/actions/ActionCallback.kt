/*
 * Turns one incoming value into a screen action, choosing the action from the integer caseId fixed
 * at construction: branches 0 to 12, plus a fallback for every other value. Each branch casts both
 * the input and the receiver to the types that branch needs, so a caller must pair a caseId with
 * matching objects or the invocation throws ClassCastException. Depending on the branch, the code
 * starts an activity, shows a confirmation dialog, submits a list to a RecyclerView adapter, or
 * posts query results into LiveData. The class keeps no state beyond the two constructor values,
 * so one instance can be invoked repeatedly.
 */
package app.ui.actions

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import app.treasury.model.TreasuryArticle
import app.callbacks2.SettingsDialogClickListener
import com.bumptech.glide.Glide
import com.cyridex.gheyasintegrated.data.source.local.db.model.BANK
import com.cyridex.gheyasintegrated.data.source.local.db.model.Factor
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala_Grp
import com.cyridex.gheyasintegrated.data.source.local.db.model.PageType
import com.cyridex.gheyasintegrated.presentation.characters.AudienceGroupDefineActivity
import com.cyridex.gheyasintegrated.presentation.characters.AudienceGroupsActivity
import com.cyridex.gheyasintegrated.presentation.characters.NewCharacterFragment
import com.cyridex.gheyasintegrated.presentation.invoicing.FactorDetailActivity
import com.cyridex.gheyasintegrated.presentation.invoicing.ManageInvoicesFragment
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.FactorRegisterFragment
import com.cyridex.gheyasintegrated.presentation.settings.WorkStatesActivity
import com.cyridex.gheyasintegrated.presentation.store.AddProductGroupActivity
import com.cyridex.gheyasintegrated.presentation.store.ChooseCategoriesActivity
import com.cyridex.gheyasintegrated.presentation.store.ProductDescriptionActivity
import com.cyridex.gheyasintegrated.presentation.store.ProductGroupsActivity
import com.cyridex.gheyasintegrated.presentation.store.StoreSearchFragment
import com.cyridex.gheyasintegrated.presentation.treasury.PosDetailActivity
import com.cyridex.gheyasintegrated.presentation.treasury.PosDevicesActivity
import com.cyridex.gheyasintegrated.presentation.treasury.TreasuryAddArticleActivity
import com.cyridex.sefaro.R
import com.google.api.services.drive.model.FileList
import app.invoicing.ui.ActionClickListener
import app.invoicing.ui.ChoosePdfTypeDialog
import app.invoicing.ui.FactorDialogClickListener
import app.viewmodel.FactorListViewModel
import presentation.invoices.profile.CharacterInvoicesFragment
import presentation.invoices.profile.DismissListener
import store.ui.DialogClickListener

/**
 * One-argument callback whose action is chosen by [caseId] and applied to [receiver].
 */
class ActionCallback(
    val caseId: Int,
    val receiver: Any
) : (Any?) -> Unit {

    /**
     * The suppression covers the casts to List<Nothing> and List<...>, which are unchecked generic
     * casts, so element types are not verified at the cast itself.
     */
    @Suppress("unchecked_cast")
    override operator fun invoke(input: Any?) {
        // Any caseId outside 0 to 12, negatives included, reaches the else branch, which expects a
        // FileList input and a FactorListViewModel receiver.
        when (caseId) {

            0 -> {
                // This is a non-null cast, so a null input throws here before any activity starts.
                val code = input as Long
                val view = receiver as AudienceGroupsActivity

                val intent = Intent(view, AudienceGroupDefineActivity::class.java)
                // The Long is passed under the "code" extra, so the key and the Long type must
                // match what the started screen reads.
                intent.putExtra("code", code)
                view.startActivity(intent)
            }

            1 -> {
                val audienceGroups = input as List<*>
                val fragment = receiver as NewCharacterFragment
                // Casting to List<Nothing> lets the list reach an adapter whose element type is
                // not known here, and no element is checked.
                fragment.adapter.submitList(audienceGroups as List<Nothing>)
            }

            2 -> {
                val invoice = input as Factor
                val fragment = receiver as CharacterInvoicesFragment

                val intent = Intent(fragment.activity, FactorDetailActivity::class.java)
                // The invoice object itself travels in the intent extras under "factor".
                intent.putExtra("factor", invoice)
                fragment.startActivity(intent)
            }

            3 -> {
                val pageType = input as PageType
                val dialog = receiver as ChoosePdfTypeDialog

                // The premium flag comes from a private preferences file, and a missing key
                // defaults to false, so a fresh install counts as non-premium.
                val sharedPreferences = dialog.requireContext().getSharedPreferences("androidhive-settings", Context.MODE_PRIVATE)
                sharedPreferences.edit()
                val isAppVersionPremium: Boolean = sharedPreferences.getBoolean("isPremium", false)

                // For premium users nothing changes. Otherwise the banner is shown only when the
                // dialog's currently selected page type is premium, and it is left untouched if no
                // page type is selected.
                if (!isAppVersionPremium)
                    dialog.selectedPageType.value?.let {
                        dialog.binding.premiumExclusive.visibility =
                            if (it.premium) View.VISIBLE
                            else View.GONE
                    }
            }

            4 -> {
                val invoice = input as Factor
                val view = receiver as ManageInvoicesFragment
                // Nothing is deleted here: only the positive button hands the invoice to
                // ActionClickListener with case 0, and the negative button goes to
                // DismissListener(0).
                val builder = MaterialAlertDialogBuilder(view.requireContext())
                builder.setTitle(R.string.delete_factor)
                builder.setMessage(R.string.delete_factor_message)
                builder.setPositiveButton(view.getString(R.string.yes), ActionClickListener(view, invoice, 0))
                builder.setNegativeButton(view.getString(R.string.cancel), DismissListener(0))
                builder.show()
            }

            5 -> {
                val isPremium = input as Boolean
                // A true input does nothing, and the receiver is not even cast, so any receiver is
                // accepted in that case.
                if (!isPremium) {
                    val view = receiver as FactorRegisterFragment

                    val builder = MaterialAlertDialogBuilder(view.requireContext())
                    builder.setTitle("محدودیت نسخه رایگان")
                    builder.setMessage(
                        "صد عدد فاکتور رایگان شما به اتمام رسید." +
                                " لطفا برای ادامه استفاده از برنامه،" +
                                " از صفحه تنظیمات نسخه کامل را خریداری نمایید.")

                    builder.setNegativeButton(R.string.cancel, FactorDialogClickListener(1, view))
                    builder.setPositiveButton("برو به تنظیمات", SettingsDialogClickListener(view))
                    // Because the dialog cannot be cancelled, the user must choose one of the two
                    // buttons: cancel goes through FactorDialogClickListener(1, view), and the
                    // other button opens settings.
                    builder.setCancelable(false)
                    builder.show()
                }
            }

            6 -> {
                val workStates = input as List<*>
                val fragment = receiver as WorkStatesActivity
                fragment.adapter.submitList(workStates as List<Nothing>)
            }

            7 -> {
                val categories = input as List<*>
                val fragment = receiver as ChooseCategoriesActivity
                // Unlike cases 1 and 6, this branch casts the elements to CategoryRecyclerItem.
                fragment.adapter.submitList(categories as List<store.ui.CategoryRecyclerItem>)
            }

            8 -> {
                val product = input as Kala
                val view = receiver as ProductDescriptionActivity

                val picThumb = product.picThumb
                // A product with a thumbnail has it loaded through Glide, scoped to this activity;
                // with a null thumbnail the bundled product drawable is shown instead.
                if (picThumb != null) {
                    Glide.with(view).load(picThumb).into(view.binding.productImage)
                } else
                    view.binding.productImage.setImageDrawable(
                        androidx.core.content.ContextCompat.getDrawable(view, R.drawable.product)
                    )
            }

            9 -> {
                val category = input as Kala_Grp
                val view = receiver as ProductGroupsActivity

                val intent = Intent(view, AddProductGroupActivity::class.java)
                // The group code is converted to Long, and the screen is launched through
                // resultLauncher so ProductGroupsActivity gets a result back; ThunkCallback case 1
                // sets RESULT_OK and finishes that screen.
                intent.putExtra("code", category.code.toLong())
                view.resultLauncher.launch(intent, null)
            }

            10 -> {
                val product = input as Kala
                val view = receiver as StoreSearchFragment

                val builder = MaterialAlertDialogBuilder(view.requireContext())
                builder.setTitle("حذف کالا")
                builder.setMessage(
                    "آیا از حذف کردن " + product.name + " اطمینان دارید؟")

                // Deletion happens only from the confirm button, through DialogClickListener case
                // 0; cancel goes to DismissListener(1).
                builder.setPositiveButton(R.string.confirm, DialogClickListener(view, product, 0))
                builder.setNegativeButton(R.string.cancel, DismissListener(1))
                builder.show()
            }

            11 -> {
                val bank = input as BANK
                val view = receiver as PosDevicesActivity

                val intent = Intent(view, PosDetailActivity::class.java)
                // The bank code is converted to Long and sent as "posId".
                intent.putExtra("posId", bank.code.toLong())
                view.startActivity(intent)
            }

            12 -> {
                val allTreasuryArticles = input as List<*>
                // The same input is split into four lists: cash, bank accounts (parentCode 0), POS
                // devices (any other parentCode), and cheque. An article with more than one of these set appears
                // in more than one list. Any element that is not a TreasuryArticle throws here.
                val selectedTreasuryArticles = allTreasuryArticles.filter {
                    (it as TreasuryArticle).cash != null
                }

                val view = receiver as TreasuryAddArticleActivity
                // Each section's RecyclerView is hidden when its filtered list is empty, so an
                // empty category takes no space.
                view.binding.recyclerCash.visibility =
                    if (selectedTreasuryArticles.isNotEmpty()) View.VISIBLE
                    else View.GONE
                view.recyclerCashAdapter.submitList(selectedTreasuryArticles as List<TreasuryArticle>)

                // Bank articles are split by parentCode: 0 goes to the bank list, while any other
                // value, for example 3, goes to the POS list. Articles with a null bank are in
                // neither list.
                val selectedTreasuryArticles1 = allTreasuryArticles.filter {
                    (it as TreasuryArticle).bank != null && it.bank!!.parentCode == 0L
                }
                view.binding.recyclerBank.visibility =
                    if (selectedTreasuryArticles1.isNotEmpty()) View.VISIBLE
                    else View.GONE
                view.recyclerBankAdapter.submitList(selectedTreasuryArticles1 as List<TreasuryArticle>)

                val selectedTreasuryArticles2 = allTreasuryArticles.filter {
                    (it as TreasuryArticle).bank != null && it.bank!!.parentCode != 0L
                }
                view.binding.recyclerPos.visibility =
                    if (selectedTreasuryArticles2.isNotEmpty()) View.VISIBLE
                    else View.GONE
                view.recyclerPosAdapter.submitList(selectedTreasuryArticles2 as List<TreasuryArticle>)

                val selectedTreasuryArticles3 = allTreasuryArticles.filter {
                    (it as TreasuryArticle).cheque != null
                }
                view.binding.recyclerCheque.visibility =
                    if (selectedTreasuryArticles3.isNotEmpty()) View.VISIBLE
                    else View.GONE
                view.recyclerChequeAdapter.submitList(selectedTreasuryArticles3 as List<TreasuryArticle>)

                // The sum is refreshed once, after all four lists have been submitted.
                view.viewModel.updateSum()
            }

            else -> {
                val fileList = input as FileList
                val viewModel = receiver as FactorListViewModel
                // The log uses the view model's own tag.
                Log.i(viewModel.tag, "Query success")

                // postValue allows this branch to run off the main thread, and a null file list
                // becomes an empty list, so observers never receive null.
                viewModel.files.postValue(
                    fileList.files ?: listOf()
                )
                // signedIn is posted after the file list, so the files are queued first.
                viewModel.signedIn.postValue(true)
            }
        }
    }
}
