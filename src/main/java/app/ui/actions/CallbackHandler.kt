/*
 * Dispatches an item value to one of eight screen-specific actions chosen by caseIndex, working
 * like ActionHandler but only as a plain function type. Each branch casts item and target to what
 * it expects, so a wrong pairing throws ClassCastException. Two branches hand work to coroutines:
 * the invoice branch launches in the fragment's lifecycleScope, and the bank branch deletes on
 * Dispatchers.IO within the ViewModel's scope. The remaining branches show a toast or dialog, open
 * another screen, or remove an entry from a LiveData list.
 */
package app.ui.actions

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.cyridex.gheyasintegrated.data.source.local.db.model.BANK
import com.cyridex.gheyasintegrated.data.source.local.db.model.DASTACHAK
import com.cyridex.gheyasintegrated.data.source.local.db.model.Factor
import com.cyridex.gheyasintegrated.data.source.remote.obj.LoginResponse
import com.cyridex.gheyasintegrated.presentation.characters.AudienceGroupDefineActivity
import com.cyridex.gheyasintegrated.presentation.invoicing.FactorDetailActivity
import com.cyridex.gheyasintegrated.presentation.invoicing.ManageInvoicesFragment
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.MultipleTypeBalanceFragment
import com.cyridex.gheyasintegrated.presentation.main.LandingActivity
import com.cyridex.gheyasintegrated.presentation.main.onlineLogin.OnlineLoginActivity
import com.cyridex.gheyasintegrated.presentation.store.ProductDescriptionActivity
import com.cyridex.gheyasintegrated.presentation.treasury.BanksActivity
import com.cyridex.gheyasintegrated.presentation.treasury.ChequeBookDetailActivity
import com.cyridex.gheyasintegrated.presentation.treasury.ChequebooksActivity
import banking.DeleteBankTask
import com.google.android.material.dialog.MaterialAlertDialogBuilder as AlertDialogBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.treasury.model.TreasuryArticle
import presentation.invoices.profile.deleteInvoice
import presentation.invoices.profile.CharacterInvoicesFragment as InvoiceProfileFragment
import presentation.invoices.profile.PosLoadObserver
import app.invoicing.state.InvoiceUiEvent
import androidx.paging.PagingData
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Shared item callback; [caseIndex] picks the screen it serves.
 */
class CallbackHandler(
    private val caseIndex: Int,
    private val target: Any
) : (Any?) -> Unit {

    override fun invoke(item: Any?) {
        // Indexes 0 to 6 are explicit; any other value lands in the cheque book branch.
        when (caseIndex) {
            0 -> {
                val message = item as String
                Toast.makeText(target as AudienceGroupDefineActivity, message, Toast.LENGTH_LONG).show()
            }

            1 -> {
                val event = item as InvoiceUiEvent
                target as InvoiceProfileFragment
                // Running in the fragment's lifecycleScope means the work is cancelled once that
                // lifecycle is destroyed.
                target.lifecycleScope.launch(block = InvoiceEventTask(target, event, null))
            }

            2 -> {
                val factor = item as Factor
                (target as ManageInvoicesFragment).run {
                    val intent = Intent(context, FactorDetailActivity::class.java)
                    intent.putExtra("factor", factor)
                    startActivity(intent)
                }
            }

            3 -> {
                val article = item as TreasuryArticle
                (target as MultipleTypeBalanceFragment).run {
                    // The article is removed in place and the list is set back so observers run; a
                    // null list throws NullPointerException at the !!.
                    viewModel.articles.value = viewModel.articles.value!!.apply {
                        remove(article)
                    }
                    if (viewModel.articles.value!!.isEmpty()) {
                        // The cheque list view is hidden once it is empty, and nothing here makes
                        // it visible again.
                        binding.recyclerCheque.visibility = View.GONE
                    }
                }
            }

            4 -> {
                item as LoginResponse
                (target as OnlineLoginActivity).run {
                    val intent = Intent(this, LandingActivity::class.java).apply {
                        // Clears activities above an existing landing instance, then finishes this
                        // login screen.
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    }
                    startActivity(intent)
                    finish()
                }
            }

            5 -> {
                val description = item as String
                // The dialog carries only the description text, with no title or buttons.
                AlertDialogBuilder(target as ProductDescriptionActivity).apply {
                    setMessage(description)
                }.show()
            }

            6 -> {
                val bank = item as BANK
                (target as BanksActivity).run {
                    val banksViewModel = viewModel
                    val callback = PosLoadObserver(8, this)
                    // viewModelScope ties the deletion to the ViewModel's lifetime and
                    // Dispatchers.IO keeps it off the main thread; a PosLoadObserver wrapping this
                    // activity is passed in as the callback.
                    banksViewModel.viewModelScope.launch(
                        Dispatchers.IO,
                        block = DeleteBankTask(banksViewModel, bank, null, callback, null)
                    )
                }
            }

            else -> {
                val chequeBook = item as DASTACHAK
                (target as ChequebooksActivity).run {
                    val intent = Intent(this, ChequeBookDetailActivity::class.java)
                    // The cheque book's code is sent as a Long under the chequeId extra.
                    intent.putExtra("chequeId", chequeBook.code.toLong())
                    startActivity(intent)
                }
            }
        }
    }
}

/**
 * Wraps the deleteInvoice call in a suspend block so it can be passed straight to launch.
 */
@Suppress("FunctionName", "UNCHECKED_CAST", "UNUSED_PARAMETER")
private fun InvoiceEventTask(
    fragment: InvoiceProfileFragment,
    event: InvoiceUiEvent,
    continuation: Continuation<Unit>?
): suspend CoroutineScope.() -> Unit = { deleteInvoice(fragment, event as PagingData<Factor>) }
