/*
 * Deletes the given product when the dialog button is pressed. It runs DeleteProductCoroutine on
 * the IO dispatcher in the view model's scope and passes it a lambda that calls updateProducts.
 */
package store.ui

import app.store.viewmodel.DeleteProductCoroutine
import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala
import com.cyridex.gheyasintegrated.presentation.store.MainStoreFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProductDialogClickListener(
    val fragment: MainStoreFragment,
    val kala: Kala
) : DialogInterface.OnClickListener {
    override fun onClick(
        dialog: DialogInterface,
        which: Int
    ) {
        val viewModel = fragment.viewModel
        val onDeleted = { fragment.viewModel.updateProducts() }
        // The work is tied to viewModelScope, so it is cancelled when the view model is cleared,
        // not when the dialog closes.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            DeleteProductCoroutine(viewModel, kala, onDeleted).run()
        }
    }
}
