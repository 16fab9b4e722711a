/*
 * Mapper whose kind 0 accepts a Factor and returns Unit, while other kinds unwrap the result of a
 * GetProductGroupsResponse.
 */
package app.callbacks2

import com.cyridex.gheyasintegrated.data.source.local.db.model.Factor
import com.cyridex.gheyasintegrated.data.source.remote.obj.GetProductGroupsResponse

class ProductGroupsResultMapper(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when(kind) {
            0 -> {
                p1 as Factor
                Unit
            }
            else -> (p1 as GetProductGroupsResponse).result
        }
    }
}
