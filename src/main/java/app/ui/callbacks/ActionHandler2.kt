/*
 * Routes one incoming value to a UI update chosen by kind, acting on the screen object held in
 * target. The same instance can be passed wherever an (Any?) -> Unit callback is expected, or
 * registered as a LiveData observer, because onChanged forwards to invoke. Each branch first casts
 * target, and usually arg, to the types that branch expects. A kind paired with the wrong target
 * or value therefore fails with ClassCastException instead of being ignored. Branches push lists
 * into adapters, refresh bindings, start screens with the value as an extra, or edit view-model
 * lists.
 */
package app.ui.callbacks

import android.content.Intent
import android.graphics.BitmapFactory
import android.view.View
import app.ui.binding.NumberFormatter
import com.cyridex.gheyasintegrated.data.source.local.db.model.BANK
import com.cyridex.gheyasintegrated.data.source.local.db.model.Khz_Sandogh
import com.cyridex.gheyasintegrated.data.source.local.db.model.ProductPrice
import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH
import com.cyridex.gheyasintegrated.presentation.GoogleDriveActivity
import com.cyridex.gheyasintegrated.presentation.characters.CharacterDefineActivity
import com.cyridex.gheyasintegrated.presentation.invoicing.ProductCategoriesActivity
import com.cyridex.gheyasintegrated.presentation.invoicing.ShopDefinitionsFragment
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.AddToCartFragment
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.EditProductFragment
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.FactorInsertedFragment
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.MultipleTypeBalanceFragment
import com.cyridex.gheyasintegrated.presentation.main.onlineLogin.OnlineLoginActivity
import com.cyridex.gheyasintegrated.presentation.treasury.BankDetailActivity
import com.cyridex.gheyasintegrated.presentation.treasury.BanksActivity
import com.cyridex.gheyasintegrated.presentation.treasury.CashDesksActivity
import com.cyridex.gheyasintegrated.presentation.treasury.DefineCashDeskActivity
import com.cyridex.gheyasintegrated.presentation.treasury.TreasuryAddArticleActivity
import com.cyridex.gheyasintegrated.presentation.treasury.TreasuryMainFragment
import com.cyridex.sefaro.R
import app.util.ConstructionDialog
import app.treasury.model.TreasuryArticle
import app.ui.shop.TaxListConsumer
import app.treasury.model.TreasuryEvent
/**
 * kind is fixed at construction and picks the branch on every call; any value outside 0 to 11
 * falls into the treasury-event branch.
 */
class ActionHandler2(
    val kind: Int,
    val target: Any,
) : (Any?) -> Unit, androidx.lifecycle.Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                // The list is recast to List<Nothing> so it can be handed to an adapter whose
                // element type is not known here; elements are not checked, so a wrong element
                // type only shows up when the adapter reads them.
                arg as List<Any>
                (target as GoogleDriveActivity).adapter.submitList(arg as List<Nothing>)
            }

            1 -> {
                arg as TarafH
                val bytes = arg.picThumb
                (target as CharacterDefineActivity).apply {
                    // A missing thumbnail shows the add-image placeholder and hides the image
                    // frame; otherwise the frame is shown and the bytes are decoded, and if
                    // BitmapFactory cannot decode them it returns null, leaving the image view
                    // empty.
                    if (bytes == null) {
                        binding.addImageLayout.visibility = View.VISIBLE
                        binding.imageLayout.visibility = View.GONE
                    } else {
                        binding.addImageLayout.visibility = View.GONE
                        binding.imageLayout.visibility = View.VISIBLE
                        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                        binding.imageView.setImageBitmap(bitmap)
                    }
                    setPersonType(arg.isHaghighi)
                }
            }

            2 -> {
                arg as Pair<*, *>
                val first = arg.first as String
                (target as ShopDefinitionsFragment).apply {
                    // first is matched against localized resource strings, so it must equal a
                    // displayed title exactly; a title matching none of the three does nothing.
                    when (first) {
                        getString(R.string.tax_toll) -> {
                            ConstructionDialog.showConstruction(requireContext())
                        }

                        getString(R.string.discount_list) -> {
                            ConstructionDialog.showConstruction(requireContext())
                        }

                        getString(R.string.product_categories) -> {
                            startActivity(
                                Intent(
                                    requireContext(), ProductCategoriesActivity::class.java
                                )
                            )
                        }
                    }
                }
            }

            3 -> {
                arg as List<Any>
                (target as TaxListConsumer).submitList(arg as List<Nothing>)
            }

            4 -> {
                arg as ProductPrice
                val activity = target as AddToCartFragment
                val intent = Intent(activity.requireContext(), EditProductFragment::class.java)
                intent.putExtra("invoiceType", activity.viewModel.invoiceType.getValue())
                val productPrice =
                    activity.viewModel.productPrices.getValue()?.find { arg.code == it.code }
                intent.putExtra("productPrice", productPrice ?: arg)
                activity.startActivity(intent)
            }

            5 -> {
                (target as FactorInsertedFragment).finishAfterSyncingFreeInvoices()
            }

            6 -> {
                arg as TreasuryArticle
                (target as MultipleTypeBalanceFragment).apply {
                    // The list is changed in place and then assigned back to the LiveData, because
                    // the assignment is what notifies observers; the !! requires articles to
                    // already hold a list.
                    viewModel.articles.value = viewModel.articles.value!!.apply {
                        remove(arg)
                    }
                    // Hiding happens only once the last article is removed; nothing in this branch
                    // makes the list visible again.
                    if (viewModel.articles.value!!.isEmpty()) {
                        binding.recyclerCash.visibility = View.GONE
                    }
                }
            }

            // A kind-7 target must be a no-argument function; its result is discarded.
            7 -> {
                (target as () -> Any?).invoke()
            }

            8 -> {
                (target as OnlineLoginActivity).run {
                    // Back steps through the web view's history first and closes the activity only
                    // when no earlier page remains.
                    if (binding.webView.canGoBack()) {
                        binding.webView.goBack()
                    } else {
                        finish()
                    }
                }
            }

            9 -> {
                arg as BANK
                (target as BanksActivity).apply {
                    // The chosen bank is passed to the detail screen under the key bank.
                    startActivity(Intent(this, BankDetailActivity::class.java).apply {
                        putExtra("bank", arg)
                    })
                }
            }
            10 -> {
                arg as Khz_Sandogh
                (target as CashDesksActivity).apply {
                    startActivity(Intent(this, DefineCashDeskActivity::class.java).apply {
                        putExtra("sandogh", arg)
                    })
                }
            }
            11 -> {
                arg as TreasuryArticle
                (target as TreasuryAddArticleActivity).apply {
                    viewModel.articles.value = viewModel.articles.value!!.apply {
                        remove(arg)
                    }
                }
            }
            else -> {
                // Every unmatched kind lands here, so arg must be a TreasuryEvent and target a
                // TreasuryMainFragment.
                arg as TreasuryEvent
                (target as TreasuryMainFragment).apply {
                    when (arg) {
                        is TreasuryEvent.Amount -> {
                            // An Amount writes the formatted figure into the label and hides the
                            // shimmer; Empty only stops the animation and leaves the label text as
                            // it was.
                            val amount =
                                NumberFormatter.instance.format(arg.amount, true)
                            binding.labelText.text = getString(R.string.rial_ph, amount)
                            binding.labelShimmer.hideShimmer()
                        }

                        is TreasuryEvent.Empty -> {
                            binding.labelShimmer.stopShimmer()
                        }
                    }
                }
            }
        }
        return Unit
    }

    /**
     * Observer callbacks run through the same dispatch as direct calls.
     */
    override fun onChanged(value: Any?) = invoke(value)
}
