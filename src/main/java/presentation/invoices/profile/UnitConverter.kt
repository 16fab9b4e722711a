/*
 * Maps its argument by kind: a Long yields Unit, and anything else is cast to a RemoteUnit and
 * passed to toKalaUnit.
 */
package presentation.invoices.profile

import com.cyridex.gheyasintegrated.data.source.remote.obj.RemoteUnit

internal class UnitConverter(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(child: Any?): Any? = when (kind) {
        0 -> {
            child as Long
            Unit
        }
        else -> (child as RemoteUnit).toKalaUnit()
    }
}
