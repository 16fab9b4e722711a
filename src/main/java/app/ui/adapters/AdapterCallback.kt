/*
 * Kind 0 copies the append state of each CombinedLoadStates into a LoadStateFooterAdapter, and
 * other kinds ignore the updates.
 */
package app.ui.adapters

import androidx.paging.CombinedLoadStates
import app.ui.shop.LoadStateFooterAdapter

class AdapterCallback(private val kind: Int, private val target: Any) : (CombinedLoadStates) -> Unit {
    override fun invoke(loadStates: CombinedLoadStates) {
        when (kind) {
            0 -> (target as LoadStateFooterAdapter).loadState = loadStates.append
        }
    }
}
