/*
 * Serializable holder for one treasury article being edited. Most of its properties are aliases.
 * type and article read and write status. trsRizsanad, receipt, transaction, sanad, params and
 * account share rizsanad. bankAccount shares bank, and secondParams shares party. khzSandogh,
 * cash, cashBox and cashDesk share sandogh, and chequeData shares cheque. Setting any alias
 * changes the one backing field, so every other name sees the change.
 */
package app.treasury.model

import app.treasury.viewmodel.ChequePaymentData
import com.cyridex.gheyasintegrated.data.source.local.db.model.BANK
import com.cyridex.gheyasintegrated.data.source.local.db.model.Khz_Sandogh
import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH
import com.cyridex.gheyasintegrated.data.source.local.db.model.Trs_Rizsanad
import java.io.Serializable

data class TreasuryArticle(
    var status: ArticleType = ArticleType.Cash,
    var rizsanad: Trs_Rizsanad? = null,
    var bank: BANK? = null,
    var sandogh: Khz_Sandogh? = null,
    var cheque: ChequePaymentData? = null,
) : Serializable {
    /**
     * party, amount and description are declared in the body, so the generated equals, hashCode,
     * toString and copy ignore them, and a copy() starts them at null.
     */
    var party: TarafH? = null
    var amount: Double? = null
    var description: String? = null

    var type: ArticleType
        get() = status
        set(value) { status = value }
    var article: ArticleType
        get() = status
        set(value) { status = value }
    var trsRizsanad: Trs_Rizsanad?
        get() = rizsanad
        set(value) { rizsanad = value }
    var receipt: Trs_Rizsanad?
        get() = rizsanad
        set(value) { rizsanad = value }
    var transaction: Trs_Rizsanad?
        get() = rizsanad
        set(value) { rizsanad = value }
    var sanad: Trs_Rizsanad?
        get() = rizsanad
        set(value) { rizsanad = value }
    var params: Trs_Rizsanad?
        get() = rizsanad
        set(value) { rizsanad = value }
    var account: Trs_Rizsanad?
        get() = rizsanad
        set(value) { rizsanad = value }
    var secondParams: TarafH?
        get() = party
        set(value) { party = value }
    var bankAccount: BANK?
        get() = bank
        set(value) { bank = value }
    var khzSandogh: Khz_Sandogh?
        get() = sandogh
        set(value) { sandogh = value }
    var cash: Khz_Sandogh?
        get() = sandogh
        set(value) { sandogh = value }
    var cashBox: Khz_Sandogh?
        get() = sandogh
        set(value) { sandogh = value }
    var cashDesk: Khz_Sandogh?
        get() = sandogh
        set(value) { sandogh = value }
    var chequeData: ChequePaymentData?
        get() = cheque
        set(value) { cheque = value }
}
