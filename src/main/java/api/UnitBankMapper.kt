/*
 * Mode 0 reads a GetUnitsResponse and converts each unit in its result with toKalaUnit; any other
 * mode converts a RemoteBank with toBANK, and a mismatched input makes the cast throw.
 */
package api

import com.cyridex.gheyasintegrated.data.source.remote.obj.GetUnitsResponse
import com.cyridex.gheyasintegrated.data.source.remote.obj.RemoteBank
import com.cyridex.gheyasintegrated.data.source.remote.obj.RemoteUnit

class UnitBankMapper(private val mode: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        return when(mode){
            0 -> (input as GetUnitsResponse).result.map(RemoteUnit::toKalaUnit)
            else -> (input as RemoteBank).toBANK()
        }
    }
}
