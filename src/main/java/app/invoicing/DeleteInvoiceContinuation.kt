/*
 * Marks the factor through setFactorStatus with true, then invalidates the paging source so the
 * invoice list reloads.
 */
package app.invoicing

import com.cyridex.gheyasintegrated.data.source.local.db.model.Factor

class DeleteInvoiceContinuation(
    private val viewModel: ManageInvoicesViewModel,
    private val factor: Factor
) {
    suspend fun invokeSuspend() {
        viewModel.repo.setFactorStatus(factor, true)
        viewModel.getInvoiceSource()?.invalidate()
    }
}
