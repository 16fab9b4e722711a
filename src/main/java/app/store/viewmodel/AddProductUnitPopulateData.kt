/*
 * Loads a unit by id and posts it to the view model's unit; failures change nothing.
 */
package app.store.viewmodel

class AddProductUnitPopulateData(
    private val viewModel: AddProductUnitViewModel,
    private val unitId: Long
) {
    suspend fun run() {
        viewModel.repo.getProductUnitByCode(unitId).onSuccess { unit ->
            viewModel.unit.postValue(unit)
        }
    }
}
