package api

import com.cyridex.gheyasintegrated.data.source.local.db.model.Trs_Rizsanad
import com.cyridex.gheyasintegrated.data.source.remote.obj.BankPayment
import com.cyridex.gheyasintegrated.data.source.remote.obj.BankReceipt
import com.cyridex.gheyasintegrated.data.source.remote.obj.CashPayment
import com.cyridex.gheyasintegrated.data.source.remote.obj.CashReceipt
import com.cyridex.gheyasintegrated.data.source.remote.obj.GetBanksResponse
import com.cyridex.gheyasintegrated.data.source.remote.obj.GetPosDevicesResponse
import com.cyridex.gheyasintegrated.data.source.remote.obj.PaymentItem
import com.cyridex.gheyasintegrated.data.source.remote.obj.ReceiptItem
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

/**
 * A voucher article paid out: from the cash desk, or from the bank account when it names one, to
 * the party.
 */
fun Trs_Rizsanad.toPaymentItem(): PaymentItem = PaymentItem(
    Cash = if (codeBank == null) CashPayment(codeTarafHesab?.toString(), v_TarafHName, codeSandog?.toString(), v_SandoghName) else null,
    Bank = codeBank?.let { BankPayment(null, codeTarafHesab?.toString(), v_TarafHName, it.toString(), v_BankName) },
    TrackingCode = code_Paygri,
    TrackingDate = date_Paygri,
    Amount = mablagh,
    Summary = sumery,
)

/**
 * A voucher article received: from the party into the cash desk, or into the bank account when it
 * names one.
 */
fun Trs_Rizsanad.toReceiptItem(): ReceiptItem = ReceiptItem(
    Cash = if (codeBank == null) CashReceipt(codeTarafHesab?.toString(), v_TarafHName, codeSandog?.toString(), v_SandoghName) else null,
    Bank = codeBank?.let { BankReceipt(null, codeTarafHesab?.toString(), v_TarafHName, it.toString(), v_BankName) },
    TrackingCode = code_Paygri,
    TrackingDate = date_Paygri,
    Amount = mablagh,
    Summary = sumery,
)
