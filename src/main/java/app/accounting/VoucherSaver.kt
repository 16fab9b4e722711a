/*
 * Writes a voucher header (Trs_SanadS), its article rows and any attached cheques inside one
 * database transaction. saveVoucher opens the transaction, replaces or numbers the header, then
 * calls saveEntry once per article. saveEntry writes the article's Trs_Rizsanad row and, for an
 * attached cheque, a CHAK row on Pay or an HS_ChequeProps row on Receive. The commit happens only
 * when every write succeeds. Each failure path ends the transaction before it returns, so
 * saveVoucher and saveEntry share the job of closing it.
 */
package app.accounting

import android.util.Log
import app.database.DatabaseHelper
import app.treasury.model.TreasuryArticle
import com.cyridex.gheyasintegrated.data.source.local.db.model.CHAK
import com.cyridex.gheyasintegrated.data.source.local.db.model.HS_ChequeProps
import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH
import com.cyridex.gheyasintegrated.data.source.local.db.model.Trs_Rizsanad
import com.cyridex.gheyasintegrated.data.source.local.db.model.Trs_SanadS
import app.model.OperationType
import time.DateTimeProvider

class VoucherSaver(
    private val bll: DatabaseHelper
) {

    fun saveVoucher(
        date: String,
        operation: OperationType,
        sanad: Trs_SanadS,
        factorCode: Long?,
        tarafH: TarafH,
        articles: ArrayList<TreasuryArticle>,
    ): Result<Unit> {
        bll.apply {
            beginTransaction()

            // An existing code means the header is being edited: its old article rows and header
            // are deleted and then saved again under the same code, so stale articles don't
            // survive.
            if (sanad.code != null) {
                val code = sanad.code!!

                deleteRows("Trs_Rizsanad", "CodeSanads = $code")
                deleteRows("Trs_SanadS", "Code = $code")
            }

            if (sanad.code == null) {
                // The max is read as a String; an empty table gives null and numbering starts at
                // 1, otherwise "41", for example, becomes 42.
                val max = queryMax(Trs_SanadS::class.java, "Trs_SanadS", "Code", null) as? String
                sanad.code = if (max != null) (max.toLong() + 1L) else 1
            }
            sanad.date = date

            if (factorCode != null)
                sanad.factorCode = factorCode

            sanad.regDate = date
            if (save(sanad, null)) {
                articles.forEach {
                    // saveEntry has already ended the transaction on failure, so this branch only
                    // returns, and articles saved before it are not committed.
                    if (!saveEntry(it, date, sanad.code, tarafH, operation)) {
                        return Result.failure(Exception("خطا در ثبت ریزسند های سند"))
                    }
                }
                commitTransaction()
            }
            else {
                Log.e("SQLite", errorMessage)
                endTransaction()
                return Result.failure(Exception("خطا در ثبت سند"))
            }
        }
        return Result.success(Unit)
    }

    /**
     * Expects the transaction opened by saveVoucher and returns false after ending it on any
     * failed write.
     */
    fun saveEntry(entry: TreasuryArticle, date: String, sanadCode: Long, tarafH: TarafH, operation: OperationType): Boolean {
        entry.trsRizsanad?.apply {
            codeSanads = sanadCode
            codeTarafHesab = tarafH.code

            when (operation) {
                // Only the field matching the operation gets the cheque code, with 0 when the
                // article has no cheque.
                OperationType.Receive -> code_Check_Dar = entry.cheque?.code ?: 0
                OperationType.Pay -> code_Check_Par = entry.cheque?.code ?: 0
            }
        }

        if (bll.save(entry.trsRizsanad, null)) {
            entry.cheque?.let { cheque ->
                cheque.dateSodor = date
                cheque.dateSabt = DateTimeProvider().currentDate()
                cheque.codeTarafH = tarafH.code

                val saved = when (operation) {
                    null -> null
                    OperationType.Pay -> CHAK().apply {
                        setCode(cheque.code)
                        setMablagh(cheque.mablagh)
                        setChk_No(cheque.chequeNo)
                        setDate_Vosul(cheque.dateSarResid)
                        setDate_Sodor(cheque.dateSodor)
                        setDate_Sabt(cheque.dateSabt)
                        setTozihat(cheque.tozihat)
                        setCode_TarafH(cheque.codeTarafH)
                        setCode_Dastachak(cheque.chequeBookCode)
                        setHavalaKard(false)
                        setState(0)
                    }
                    OperationType.Receive -> HS_ChequeProps().apply {
                        setCode(cheque.code)
                        setMablagh(cheque.mablagh)
                        setChkNo(cheque.chequeNo.toString())
                        setDateSarResid(cheque.dateSarResid)
                        setDateSabt(cheque.dateSabt)
                        setDateDaryaft(cheque.dateSodor)
                        setCheckType(cheque.chequeType)
                        setTozihat(cheque.tozihat)
                        setCodeTarafH(cheque.codeTarafH)
                        setNameBank(cheque.ahdeBank)
                    }
                }

                if (!bll.save(saved, null)) {
                    Log.e("SQLite", bll.errorMessage)
                    bll.endTransaction()
                    return false
                }
            }
        }
        else {
            Log.e("SQLite", bll.errorMessage)
            bll.endTransaction()
            return false
        }

        return true
    }
}
