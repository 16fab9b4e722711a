/*
 * A dialog click listener whose kind selects one of three actions on target, with extra supplying
 * the data. Kind 0 deletes a TarafH through the view model, and kind 1 restores a backup from a
 * Uri; neither looks at which. Any other kind maps the tapped index to an account type and shows a
 * selectable list for it.
 */
package app.ui.actions

import android.content.DialogInterface
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.settings.ui.RestoreBackupHandler
import app.treasury.model.AccountType
import app.treasury.ui.TreasurySelectionListener
import com.example.fullmodulelist.FullModuleFragment
import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH
import com.cyridex.gheyasintegrated.presentation.characters.SearchCharacterFragment
import com.cyridex.gheyasintegrated.presentation.treasury.TreasuryFilterActivity
import kotlinx.coroutines.launch

class DeleteCharacterListener(private val kind: Int, private val target: Any, private val extra: Any) :
    DialogInterface.OnClickListener {


    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                target as SearchCharacterFragment
                val viewModel = target.viewModel
                val tarafH = extra as TarafH
                // The deletion runs as a coroutine in viewModelScope, so it outlives the dialog
                // and stops only when the view model is cleared.
                viewModel.viewModelScope.launch { viewModel.deleteCharacter(tarafH) }
            }
            1 -> {
                target as RestoreBackupHandler
                target.presenter.restoreFrom(extra as Uri)
            }
            else -> {
                target as TreasuryFilterActivity
                // which is the tapped item index. For example, 1 yields CashDesk, and any index
                // other than 0 or 1, including negative button codes, yields Bank.
                val type = when (which) {
                    0 -> AccountType.TarafHesab
                    1 -> AccountType.CashDesk
                    else -> AccountType.Bank
                }
                // The list is read from the view model at the moment of the click, so its current
                // contents are what the fragment shows.
                val frag = FullModuleFragment(
                    when (type) {
                        AccountType.TarafHesab -> target.viewModel.lazyCashItems.value as List<Any>
                        AccountType.CashDesk -> target.viewModel.lazyChequeItems.value as List<Any>
                        AccountType.Bank -> target.viewModel.lazyBankItems.value as List<Any>
                    }
                )
                frag.title=type.label
                frag.selectable = true
                frag.closeOnSelect = true
                // extra must be a two-argument function, which TreasurySelectionListener wraps
                // together with the chosen type. With closeOnSelect set, the fragment closes after
                // a single pick.
                frag.listener = TreasurySelectionListener<Any>(extra as (Any?, Any?) -> Unit, type)
                frag.show(target.supportFragmentManager,"")
            }
        }
    }
}
