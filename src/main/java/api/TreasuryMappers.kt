package api

import com.cyridex.gheyasintegrated.data.source.remote.obj.GetBanksResponse
import com.cyridex.gheyasintegrated.data.source.remote.obj.GetPosDevicesResponse
import com.cyridex.gheyasintegrated.data.source.remote.obj.RemotePos

/**
 * The bank accounts of a bank-account list answer.
 */
class BankListMapper : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? =
        (input as GetBanksResponse).result.orEmpty().map { it.toBANK() }
}

/**
 * The POS devices of a POS list answer, as BANK rows.
 */
class PosDevicesMapper : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? = (input as GetPosDevicesResponse).result.map(RemotePos::toBANK)
}

/**
 * One POS device as a BANK row.
 */
class PosToBankMapper : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? = (input as RemotePos).toBANK()
}
