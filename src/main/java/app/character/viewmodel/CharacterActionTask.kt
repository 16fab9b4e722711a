/*
 * Bundles one of several small UI and data actions into a function object. The constructor fixes
 * an integer kind and a target. Each invoke() casts the target to the type that kind expects, runs
 * that action and returns its result or Unit. A target of the wrong type for its kind throws
 * ClassCastException.
 */
package app.character.viewmodel


import android.content.Intent
import app.database.DatabaseHelper
import app.invoicing.ui.FactorBalanceFragment
import app.treasury.viewmodel.FormViewModel
import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH
import com.cyridex.gheyasintegrated.presentation.settings.StoreEditActivity
import com.cyridex.gheyasintegrated.presentation.settings.UserEditActivity
import com.cyridex.gheyasintegrated.presentation.store.AddProductUnitActivity
import com.cyridex.gheyasintegrated.presentation.store.ProductDefineActivity
import com.cyridex.gheyasintegrated.presentation.store.StoreSearchFragment
import com.google.android.material.snackbar.Snackbar

internal class CharacterActionTask(
    private val kind: Int,
    private val target: Any
) : () -> Any? {
    /**
     * Kinds 0 to 5 each pick one action, and any other value, including negatives, falls through
     * to the final query branch.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> (target as SearchCharacterViewModel).getPager()
        1 -> DatabaseHelper.getInstance((target as FactorBalanceFragment).requireContext())
        2 -> {
            Snackbar.make((target as StoreEditActivity).binding.root, "ذخیره اطلاعات با شکست مواجه شد", -1).show()
            Unit
        }
        3 -> (target as UserEditActivity).showPickerDialog("signature")
        4 -> (target as AddProductUnitActivity).let { activity ->
            activity.setResult(-1)
            activity.finish()
        }
        5 -> (target as StoreSearchFragment).let { fragment ->
            fragment.startActivity(Intent(fragment.requireContext(), ProductDefineActivity::class.java))
        }
        else -> (target as FormViewModel).dbHelper.query(TarafH::class.java, null, "", null)
    }
}
