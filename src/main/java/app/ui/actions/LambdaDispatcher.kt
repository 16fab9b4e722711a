/*
 * Kind 4 hands a list of Factor, or null, to ChartFragment2's adapter through submitList, and
 * every other kind ignores the value.
 */
package app.ui.actions

import app.report.ChartFragment2
import com.cyridex.gheyasintegrated.data.source.local.db.model.Factor

class LambdaDispatcher(val kind: Int, val target: Any) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val list = value as List<Factor>?
                (target as ChartFragment2).adapter.submitList(list)
            }
        }
    }
}
