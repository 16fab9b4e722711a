/*
 * Routes one item or event value to one of thirteen screen-specific actions. The branch is fixed
 * by the caseIndex given at construction, and the screen is passed in as target. The same switch
 * runs whether the instance is called as a plain function or registered as a LiveData observer, so
 * one object can serve both a click and an observed stream. Each branch casts both item and target
 * to the types it expects, so pairing an index with the wrong screen or value throws
 * ClassCastException when the callback fires. Branches either return a result and finish, start
 * another screen, update bound views, or remove an entry from a list held in the target's
 * ViewModel.
 */
package app.ui.actions

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.cyridex.gheyasintegrated.data.source.local.db.model.BANK
import com.cyridex.gheyasintegrated.data.source.local.db.model.Factor
import com.cyridex.gheyasintegrated.data.source.local.db.model.Khz_Sandogh
import com.cyridex.gheyasintegrated.data.source.local.db.model.ProductPrice
import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH
import com.cyridex.gheyasintegrated.data.source.remote.obj.LoginResponse
import com.cyridex.gheyasintegrated.presentation.characters.ChooseCharacterActivity
import com.cyridex.gheyasintegrated.presentation.characters.profile.CharacterDetailActivity
import com.cyridex.gheyasintegrated.presentation.invoicing.FactorDetailActivity
import com.cyridex.gheyasintegrated.presentation.invoicing.InvoicesFragment
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.AddToCartFragment
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.MultipleTypeBalanceFragment
import com.cyridex.gheyasintegrated.presentation.main.LandingActivity
import com.cyridex.gheyasintegrated.presentation.main.onlineLogin.OnlineLoginActivity
import com.cyridex.gheyasintegrated.presentation.store.AddProductUnitActivity
import com.cyridex.gheyasintegrated.presentation.treasury.BanksActivity
import com.cyridex.gheyasintegrated.presentation.treasury.CashDesksActivity
import com.cyridex.gheyasintegrated.presentation.treasury.ChequebooksActivity
import com.cyridex.gheyasintegrated.presentation.treasury.DefineBankAccountActivity
import com.cyridex.gheyasintegrated.presentation.treasury.PosDevicesActivity
import com.cyridex.gheyasintegrated.presentation.treasury.TreasuryAddArticleActivity
import com.cyridex.gheyasintegrated.presentation.treasury.TreasuryDefinitionsFragment
import com.cyridex.gheyasintegrated.presentation.treasury.TreasuryMainFragment
import com.cyridex.sefaro.R
import app.treasury.ui.CashDeskDeleteClickListener
import app.util.ConstructionDialog
import app.ui.binding.NumberFormatter
import com.google.android.material.dialog.MaterialAlertDialogBuilder as AlertDialogBuilder
import app.model.FactorType
import app.treasury.model.TreasuryArticle
import app.treasury.model.TreasuryEvent
/**
 * Shared item callback; [caseIndex] picks the screen it serves.
 */
class ActionHandler(
    private val caseIndex: Int,
    private val target: Any
) : (Any?) -> Unit, androidx.lifecycle.Observer<Any?> {

    /**
     * Cases 0 to 11 are listed explicitly; every other index, negative ones included, falls to the
     * last branch, which expects a TreasuryMainFragment.
     */
    override fun invoke(item: Any?) {
        when (caseIndex) {
            0 -> {
                val taraf = item as TarafH
                val resultIntent = Intent().apply {
                    putExtra("tarafH", taraf)
                }
                (target as ChooseCharacterActivity).run {
                    // setResult must run before finish() so the launching screen receives the
                    // chosen TarafH under the tarafH key with RESULT_OK.
                    setResult(Activity.RESULT_OK, resultIntent)
                    finish()
                }
            }

            1 -> {
                val character = item as TarafH
                (target as CharacterDetailActivity).run {
                    // With no thumbnail bytes the profile image falls back to the person drawable;
                    // otherwise the whole array is decoded, and bytes that are not a decodable
                    // image make decodeByteArray return null, leaving the view empty.
                    val picThumb = character.picThumb
                    if (picThumb != null) {
                        val bitmap = BitmapFactory.decodeByteArray(character.picThumb, 0, character.picThumb.size)
                        binding.imgProfile.setImageBitmap(bitmap)
                    } else {
                        binding.imgProfile.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.person))
                    }
                }
            }

            2 -> {
                val factor = item as Factor
                (target as FactorDetailActivity).run {
                    // Look up the display data for the invoice's state code
                    val type = FactorType.entries.firstOrNull { it.state == factor.state }!!
                    // Reaching this line needs a FactorType whose state equals the invoice's
                    // state; otherwise the !! above has already thrown NullPointerException before
                    // any view changed.
                    binding.imgState.setImageResource(type.iconRes)
                    binding.imgState.backgroundTintList = ContextCompat.getColorStateList(this, type.colorRes)
                    binding.txtState.setText(type.title)
                    viewModel.factorType.value = type
                }
            }

            3 -> {
                val factor = item as Factor
                (target as InvoicesFragment).run {
                    // Opens invoice details with the clicked Factor under the factor extra;
                    // startActivity needs the fragment to be attached to its host.
                    val intent = Intent(context, FactorDetailActivity::class.java)
                    intent.putExtra("factor", factor)
                    startActivity(intent)
                }
            }

            4 -> {
                val price = item as ProductPrice
                (target as AddToCartFragment).viewModel.apply {
                    // The list is edited in place and then set back so LiveData notifies
                    // observers; a null value stays null and nothing is removed.
                    productPrices.value = productPrices.value?.apply { remove(price) }
                }
                // All rows are rebound after the removal instead of a single item notification; a
                // list with no adapter set skips this.
                target.binding.itemList.adapter?.notifyDataSetChanged()
            }

            5 -> {
                val article = item as TreasuryArticle
                (target as MultipleTypeBalanceFragment).run {
                    // The same remove-then-reassign pattern is used here, but a null list throws
                    // NullPointerException at the !!.
                    viewModel.articles.value = viewModel.articles.value!!.apply {
                        remove(article)
                    }
                    // The POS list view is hidden once its last article is gone; nothing in this
                    // branch shows it again when articles are added back.
                    if (viewModel.articles.value!!.isEmpty()) {
                        binding.recyclerPos.visibility = View.GONE
                    }
                }
            }

            6 -> {
                // The cast only checks that a LoginResponse arrived; a value of any other type
                // throws ClassCastException before navigation.
                item as LoginResponse
                (target as OnlineLoginActivity).run {
                    val intent = Intent(this, LandingActivity::class.java).apply {
                        // CLEAR_TOP removes activities above an existing landing instance, and
                        // finish() also drops this login screen from the back stack.
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    }
                    startActivity(intent)
                    finish()
                }
            }

            7 -> {
                // A null message is replaced by the fixed fallback text before the short toast is
                // shown.
                val message = item as String? ?: "عملیات با شکست مواجه شد"
                Toast.makeText(target as AddProductUnitActivity, message, Toast.LENGTH_SHORT).show()
            }

            8 -> {
                val bank = item as BANK
                (target as BanksActivity).run {
                    val intent = Intent(this, DefineBankAccountActivity::class.java)
                    // The bank's code is sent as a Long under the bankId extra to the account
                    // definition screen.
                    intent.putExtra("bankId", bank.code.toLong())
                    startActivity(intent)
                }
            }

            9 -> {
                val account = item as Khz_Sandogh
                (target as CashDesksActivity).run {
                    // Deletion only happens after confirmation, and CashDeskDeleteClickListener
                    // performs it when the positive button is tapped.
                    val builder = AlertDialogBuilder(this).apply {
                        setTitle("حذف صندوق")
                        setMessage("آیا از حذف کردن ${account.name} اطمینان دارید؟")
                        // this@run is required because inside apply this refers to the dialog
                        // builder, not the activity.
                        setPositiveButton(R.string.confirm, CashDeskDeleteClickListener(this@run, account))
                        setNegativeButton(R.string.cancel, DismissDialogListener())
                    }
                    builder.show()
                }
            }

            10 -> {
                val article = item as TreasuryArticle
                with(target as TreasuryAddArticleActivity) {
                    // The article is removed from the list this screen observes; unlike case 5, no
                    // view is hidden when the list empties.
                    viewModel.articles.value = viewModel.articles.value!!.apply {
                        remove(article)
                    }
                }
            }

            11 -> {
                // Only the pair's first value, its title, picks the action. It is compared with
                // resource strings and one fixed literal, which shows the construction dialog
                // instead of opening a screen; a title matching none of them does nothing.
                val title = (item as Pair<String, *>).first
                (target as TreasuryDefinitionsFragment).run {
                    when (title) {
                        getString(R.string.define_bank) -> startActivity(Intent(requireContext(), BanksActivity::class.java))
                        getString(R.string.define_pos) -> startActivity(Intent(requireContext(), PosDevicesActivity::class.java))
                        getString(R.string.define_chest) -> startActivity(Intent(requireContext(), CashDesksActivity::class.java))
                        getString(R.string.define_chequebook) -> startActivity(Intent(requireContext(), ChequebooksActivity::class.java))
                        "کیف پول ها" -> ConstructionDialog.showConstruction(requireContext())
                    }
                }
            }

            else -> {
                // An Amount event writes the value as a rial-formatted string and hides the
                // loading shimmer; an Empty event only stops the shimmer and leaves the text as it
                // was.
                val event = item as TreasuryEvent
                (target as TreasuryMainFragment).run {
                    when (event) {
                        is TreasuryEvent.Amount -> {
                            NumberFormatter.getInstance()
                            binding.countText.text = getString(
                                R.string.rial_ph,
                                NumberFormatter.formatNumber(event.value, true)
                            )
                            binding.countShimmer.hideShimmer()
                        }

                        is TreasuryEvent.Empty -> binding.countShimmer.stopShimmer()
                    }
                }
            }
        }
    }

    /**
     * onChanged forwards to invoke, so every emitted value, null included, takes the same branch a
     * direct call would.
     */
    override fun onChanged(value: Any?) = invoke(value)
}
