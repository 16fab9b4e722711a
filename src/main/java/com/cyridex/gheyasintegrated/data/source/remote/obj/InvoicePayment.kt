/*
 * Holds one invoice payment and turns it into a TreasuryArticle. toTreasuryDTO picks the article
 * type from ChequeBankName and CodeBankPos, fills a Trs_Rizsanad with bank code, bank name and
 * amount, then attaches a BANK or Khz_Sandogh record by type.
 */
package com.cyridex.gheyasintegrated.data.source.remote.obj

import app.treasury.model.TreasuryArticle
import com.cyridex.gheyasintegrated.data.source.local.db.model.BANK
import com.cyridex.gheyasintegrated.data.source.local.db.model.Khz_Sandogh
import com.cyridex.gheyasintegrated.data.source.local.db.model.Trs_Rizsanad

import app.treasury.model.ArticleType
data class InvoicePayment (
 val Code: Long,
 val Mablagh: Double,
 val ChequeBankName: String? = null,
 val TrackingCode: String? = null,
 val TrackingDate: String? = null,
 val TrackingDateEn: String? = null,
 val Summery: String? = null,
 val CodeSanad: Long,
 val SalMali: Long,
 val CodePayment: Long,
 val PaymentName: String,
 val RegdateM: Any? = null,
 val CodeBankPos: Long? = null,
 val BankName: String? = null,
 val CustomerCode: Long,
 val TrsOperationType: Long)
{

    fun toTreasuryDTO(): TreasuryArticle {
        val treasuryArticleType: ArticleType
        // The order of checks matters: a non-null cheque bank name wins; otherwise CodeBankPos of
        // -1 gives Cash, and null or any other value (say 5) gives Bank.
        if (ChequeBankName != null) {
            treasuryArticleType = ArticleType.Cheque
        } else if (CodeBankPos == null || CodeBankPos != -1L) {
            treasuryArticleType = ArticleType.Bank
        } else {
            treasuryArticleType = ArticleType.Cash
        }
        val treasuryDto = TreasuryArticle(treasuryArticleType)
        // The Rizsanad line is filled for every type, so a cheque still carries bank code, bank
        // name and amount.
        val riz = Trs_Rizsanad()
        riz.codeBank = CodeBankPos
        riz.v_BankName = BankName
        riz.mablagh = Mablagh
        treasuryDto.rizsanad = riz
        // Cheque articles get neither a bank nor a cash record.
        if (treasuryArticleType == ArticleType.Bank) {
            val bankDto = BANK()
            bankDto.name = BankName
            treasuryDto.bank = bankDto
        } else if (treasuryArticleType == ArticleType.Cash) {
            val cashDto = Khz_Sandogh()
            // A cash settlement names its cash desk in CodePayment.
            cashDto.code = CodePayment
            riz.codeSandog = CodePayment
            treasuryDto.khzSandogh = cashDto
        }
        return treasuryDto
    }
}
