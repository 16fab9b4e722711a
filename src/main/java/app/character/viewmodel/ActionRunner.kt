/*
 * Wraps four fixed screen actions as one no-argument function, picked by an integer kind and
 * applied to an untyped target that each branch casts to the type it needs. Kind 0 returns the
 * current search source, and the other kinds navigate, finish or launch an activity and return
 * Unit.
 */
package app.character.viewmodel

import android.content.Intent
import androidx.navigation.fragment.findNavController
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.FactorRegisterFragment
import com.cyridex.gheyasintegrated.presentation.settings.UserEditActivity
import com.cyridex.gheyasintegrated.presentation.treasury.ChequebooksActivity
import com.cyridex.gheyasintegrated.presentation.treasury.DefineChequeBookActivity
import com.cyridex.sefaro.R

/** Runs one of several screen actions on its target, chosen by [kind]. */
class ActionRunner(
    private val kind: Int,
    private val target: Any,
) : () -> Any {

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                return (target as ChooseCharacterViewModel).getCachedSearch()!!
            }

            1 -> {
                (target as FactorRegisterFragment).findNavController()
                    .navigate(R.id.action_register_to_factor_inserted, null, null, null)
                return Unit
            }

            2 -> {
                (target as UserEditActivity).finish()
                return Unit
            }

            else -> {
                // Any kind other than 0, 1 or 2, negatives included, lands here, so the target
                // must then be a ChequebooksActivity or the cast throws ClassCastException.
                val context = target as ChequebooksActivity
                context.startActivity(Intent(context, DefineChequeBookActivity::class.java))
                return Unit
            }
        }
    }
}
