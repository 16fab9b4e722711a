package store.ui

import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala
import com.cyridex.gheyasintegrated.presentation.store.MainStoreFragment
import com.cyridex.sefaro.R
import com.google.android.material.snackbar.Snackbar

/**
 * Runs when deleting [kala] from the store home fails: the product stays and the user is told so.
 */
class KalaSelectionHandler(
    private val fragment: MainStoreFragment,
    private val kala: Kala
) : () -> Unit {
    override fun invoke() {
        Snackbar.make(
            fragment.binding.root,
            fragment.getString(R.string.product_not_deleted, kala.name),
            Snackbar.LENGTH_LONG
        ).show()
    }
}
