/*
 * Fetches a product group and the products in it by id, writing each successful result into the
 * view model; failures are ignored.
 */
package app.store.viewmodel


import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AddProductGroupLoadData(
    private val scope: CoroutineScope,
    private val viewModel: AddProductGroupViewModel,
    private val groupId: Long
) {
    fun run() {
        // The two loads run concurrently, so either field may be filled first.
        scope.launch {
            viewModel.repository.getProductGroupByCode(groupId).onSuccess { grp ->
                viewModel.selectedGroup.value = grp
            }
        }
        scope.launch {
            viewModel.repository.getProductsByGroup(groupId).onSuccess { list ->
                viewModel.products.value = list
            }
        }
    }
}
