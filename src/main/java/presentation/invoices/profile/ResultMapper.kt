/*
 * Turns a loosely typed page into a result by kind: a Long yields Unit, a sequence yields its
 * iterator, an audience list yields its mapped rows or an empty list, and anything else yields the
 * store list.
 */
package presentation.invoices.profile

import com.cyridex.gheyasintegrated.data.source.remote.obj.AudienceList
import com.cyridex.gheyasintegrated.data.source.remote.obj.GetStoreListResponse

internal class ResultMapper(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(page: Any?): Any? = when (kind) {
        0 -> {
            page as Long
            Unit
        }
        1 -> (page as Sequence<*>).iterator()
        2 -> (page as AudienceList).result?.map { it.toTarafH() } ?: emptyList<Any?>()
        else -> (page as GetStoreListResponse).result
    }
}
