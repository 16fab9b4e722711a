/*
 * Deletes one tax through the list view model's repository. It reloads the list when the result is
 * exactly true. Any other result, including null, runs onNotDeleted.
 */
package app.invoicing

import com.cyridex.gheyasintegrated.data.source.local.db.model.Tax

class TaxDeleteAction(
    internal val viewModel: TaxListViewModel,
    private val tax: Tax,
    private val onNotDeleted: () -> Any?
) {
    suspend fun delete() {
        if (viewModel.taxRepo.deleteTax(tax).resultValue() == true) {
            viewModel.updateRecyclerData()
        } else {
            onNotDeleted()
        }
    }
}
