/*
 * Casts each input to RemoteProduct and returns its toKala conversion.
 */
package api

import com.cyridex.gheyasintegrated.data.source.remote.obj.RemoteProduct

class ProductMapper : (Any?) -> Any? {
    override fun invoke(input: Any?): Any {
        return (input as RemoteProduct).toKala()
    }
}
