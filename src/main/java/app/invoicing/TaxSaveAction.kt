/*
 * Inserts the tax being edited in TaxViewModel and calls onSaved only when the insert returns
 * true.
 */
package app.invoicing

class TaxSaveAction(
    internal val viewModel: TaxViewModel,
    private val onSaved: () -> Unit
) {
    suspend fun save() {
        val tax = viewModel.tax.value!!
        if (viewModel.taxRepo.insertTax(tax).resultValue() == true) {
            onSaved()
        }
    }
}
