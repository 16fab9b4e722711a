/*
 * Mode 0 casts the input to RemoteProductGroup and converts it with toKalaGrp; any other mode
 * returns the input unchanged.
 */
package api

import com.cyridex.gheyasintegrated.data.source.remote.obj.RemoteProductGroup

class ProductGroupMapper(private val mode: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        return when(mode){
            0 -> (input as RemoteProductGroup).toKalaGrp()
            else -> input
        }

    }
}
