/*
 * Deletes one cheque-book row through DatabaseHelper, then starts a refresh of the owning list.
 */
package app.treasury.viewmodel

import androidx.lifecycle.viewModelScope
import com.cyridex.gheyasintegrated.data.source.local.db.model.DASTACHAK
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeleteChequebookTask(
    private val viewModel: ChequebookViewModel,
    private val chequebook: DASTACHAK
) {
    suspend operator fun invoke(){
        // The row is matched by interpolating chequebook.code into the condition text.
        viewModel.bll.deleteRows("DASTACHAK", "Code = ${chequebook.code}")
        // The refresh runs in a separate coroutine on viewModelScope, so invoke returns once the
        // delete finishes. The refresh is cancelled if the model is cleared first.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            UpdateChequebooksTask(viewModel)()
        }
    }
}
