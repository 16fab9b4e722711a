/*
 * Confirms a product delete from a dialog by running DeleteKalaSuspend with one callback that
 * finishes the activity and one that shows a message.
 */
package com.cyridex.gheyasintegrated.store.ui

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import app.store.viewmodel.DeleteKalaSuspend
import com.cyridex.gheyasintegrated.presentation.store.ProductDescriptionActivity
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProductDeleteListener(private val activity: ProductDescriptionActivity) : DialogInterface.OnClickListener {
    /**
     * which is ignored, so every button wired to this listener deletes.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        val viewModel = activity.viewModel
        // Runs on Dispatchers.IO inside the view model's scope, so the work ends when that view
        // model is cleared; a null message shows an empty snackbar.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            DeleteKalaSuspend(
                viewModel,
                { activity.finish() },
                { message -> Snackbar.make(activity.binding.root, message ?: "", Snackbar.LENGTH_LONG).show() }
            ).invokeSuspend()
        }
    }
}
