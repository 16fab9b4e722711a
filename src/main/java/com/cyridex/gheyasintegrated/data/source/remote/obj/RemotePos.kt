/*
 * Holds a point-of-sale record received remotely, with every field nullable, and maps it into a
 * local BANK model through toBANK. Only code, name, bank account code and name, type and summary
 * are copied; port, network and identifier fields are dropped.
 */
package com.cyridex.gheyasintegrated.data.source.remote.obj

import androidx.annotation.Keep

import com.cyridex.gheyasintegrated.data.source.local.db.model.BANK

@Keep
data class RemotePos(
    var Code: Long? = null,
    var Name: String? = null,
    var BankAccountCode: Long? = null,
    var BankAccountName: String? = null,
    var Summary: String? = null,
    var Type: Int? = null,
    var TypeName: String? = null,
    var PortName: String? = null,
    var PortSpeed: Long? = null,
    var SerialNo: Any? = null,
    var TerminalId: Any? = null,
    var AcceptorId: Any? = null,
    var ServerIp: Any? = null,
    var PosIp: Any? = null,
    var PosKey: String? = null,
    var IsActive: Boolean? = null,
    var FloatingChequeSubsidiaryAccountCode: Any? = null
) {
    fun toBANK(): BANK {

        val p = BANK()
        p.setCode(Code)
        p.setName(Name)
        p.setAccountNo(BankAccountCode.toString())
        // Type must be set before calling toBANK, because the !! throws a NullPointerException
        // when it is null.
        p.setPosType(Type!!)
        // The bank account code is stored twice, as the account number text and as the parent
        // code.
        p.parentCode = BankAccountCode
        p.setTozihat(Summary)
        p.setV_ParentName(BankAccountName)
        return p
    }


}
