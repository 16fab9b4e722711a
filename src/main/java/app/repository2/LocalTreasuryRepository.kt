/*
 * Reads and writes treasury vouchers (Trs_SanadS headers with their Trs_Rizsanad items), banks
 * with their branches, Khz_Sandogh and DASTACHAK rows in the local database through
 * DatabaseHelper, and wraps every answer in a Result. New codes are the table's current maximum
 * plus one. Writes that touch a voucher header and its items run between beginTransaction and
 * commitTransaction, and each early exit calls endTransaction before it returns a failure.
 */
package app.repository2

import app.repository.TreasuryRepository
import app.database.DatabaseHelper
import app.treasury.params.DataParams
import com.cyridex.gheyasintegrated.data.source.local.db.model.BANK
import com.cyridex.gheyasintegrated.data.source.local.db.model.DASTACHAK
import com.cyridex.gheyasintegrated.data.source.local.db.model.Khz_Sandogh
import com.cyridex.gheyasintegrated.data.source.local.db.model.Trs_Rizsanad
import com.cyridex.gheyasintegrated.data.source.local.db.model.Trs_SanadS
import com.cyridex.gheyasintegrated.presentation.treasury.objects.TreasuryListItem

class LocalTreasuryRepository(val db: DatabaseHelper) : TreasuryRepository {

    /**
     * Returns every Khz_Sandogh row. There is no query text and the where is empty, so nothing is
     * filtered.
     */
    override fun getNextBankCode(): Result<List<Khz_Sandogh>> {
        return Result.success(db.selectList(Khz_Sandogh::class.java, null, "", null))
    }

    override fun getNextTreasuryCode(): Result<Long> {
        // The queryMax result is used only when it is a String. Anything else, including no rows,
        // counts as 0. An empty table gives 1 and a maximum of "41" gives 42. A non-numeric string
        // would throw from toLong.
        val maxCode = (db.queryMax(Trs_Rizsanad::class.java, "Trs_Rizsanad", "CodeRiz", null) as? String)?.toLong() ?: 0L
        return Result.success(maxCode + 1)
    }

    override suspend fun isVoucherDeletable(voucherNumber: Long): Result<Boolean> {
        val where = "Code = $voucherNumber"

        // Deletes the BANK row whose Code equals voucherNumber. A false result from deleteRows
        // becomes the failure message about the bank being used in vouchers.
        val result = db.deleteRows("BANK",where)
        return if (result) {
            Result.success(true)
        } else {
            Result.failure(Exception("این بانک در اسناد استفاده شده است، امکان حذف آن وجود ندارد."))
        }
    }

    override suspend fun getNextVoucherNumber(): Result<Long> {
        // Uses the same max-plus-one rule on Trs_SanadS.Code, but the fallback applies after the
        // addition, so an empty table gives 1.
        return Result.success((db.queryMax(Trs_SanadS::class.java, "Trs_SanadS", "Code", null) as? String)?.toLong()?.let { it + 1 } ?: 1L)
    }

    override suspend fun deleteBankById(bankId: Long): Result<Unit> {
        // bankId is looked up as a voucher Code. A voucher registered through an invoice
        // (factorCode set) is refused before any write. A failed lookup yields null and lets the
        // delete go ahead.
        val voucherResult = getVoucherByNumber(bankId)
        if (voucherResult.getOrNull()?.factorCode != null) {
            return Result.failure(Exception("سند مورد نظر از طریق فاکتور ثبت شده است و حذف آن تنها با حذف فاکتور امکان پذیر است."))
        }

        db.beginTransaction() // Start transaction

        // Step 1: Delete from Trs_Rizsanad
        var where = "CodeSanads = $bankId"
        // Items are deleted before their header, inside the same transaction.
        var deleted = db.deleteRows("Trs_Rizsanad", where)
        if (!deleted) {
            db.endTransaction() // End transaction on failure
            return Result.failure(Exception("خطا در حذف ریزسند های سند"))
        }

        // Step 2: Delete from Trs_SanadS
        where = "Code = $bankId"
        deleted = db.deleteRows("Trs_SanadS", where)
        if (!deleted) {
            db.endTransaction() // End transaction on failure
            return Result.failure(Exception("خطا در حذف سند"))
        }

        // Reached only when both deletes reported success.
        db.commitTransaction()
        return Result.success(Unit)
    }

    override suspend fun getVoucherPrintData(voucherId: Long, salMali: Long?): Result<Trs_SanadS> {
        // The fiscal year, when given, is bound as a parameter. With a null salMali the vararg
        // below is empty, which matches the missing placeholder.
        val where = "FactorCode = $voucherId" + if (salMali != null) " AND Salmali = ?" else ""
        val result = db.selectList(Trs_SanadS::class.java, null, where, null, *listOfNotNull(salMali?.toString()).toTypedArray()).firstOrNull()

        return if (result != null) Result.success(result)
            else Result.failure(Exception("یافت نشد"))
    }


    /**
     * Delegates to updateBank, so the row is saved by its Code.
     */
    override suspend fun updatePos(branch: BANK): Result<Boolean> = updateBank(branch)

    override suspend fun getTreasuryList(params: DataParams, page: Int): Result<List<TreasuryListItem>> {
        val qBuilder = StringBuilder()
        qBuilder.append("SELECT rizSanad.CodeSanads as sanadCode, ")
        qBuilder.append("tarafH.Name as nameTarafH, ")
        qBuilder.append("COUNT(rizSanad.CodeBank) as bankCount, ")
        qBuilder.append("COUNT(rizSanad.CodeSandog) as cashCount, ")
        qBuilder.append("SUM(rizSanad.Mablagh) as sum, ")
        qBuilder.append("sanad.Date as date, ")
        qBuilder.append("rizSanad.CodeNoeAmaliyat as codeNoeAmaliyat ")
        qBuilder.append("FROM Trs_Rizsanad as rizSanad ")
        qBuilder.append("left join TarafH as tarafH on rizSanad.CodeTarafHesab = tarafH.Code ")
        // The text ends with an open where. Each filter below adds one term followed by AND.
        qBuilder.append("LEFT JOIN Trs_SanadS as sanad on sanadCode = Sanad.Code where ")
        val tarafHesabCode = params.tarafHesabCode
        if (tarafHesabCode != null) {
            qBuilder.append("CodeTarafHesab = $tarafHesabCode AND ")
        }
        if (!params.searchTerm.isBlank()) {
            // Only a numeric code goes into the query; any other text matches no voucher
            val sanadCode = params.searchTerm.trim().toLongOrNull()
            qBuilder.append(if (sanadCode != null) "sanadCode = $sanadCode AND " else "0=1 AND ")
        }
        // 1=1 closes the AND chain and keeps the where valid when no filter was added.
        qBuilder.append("1=1 ")
        // Rows are grouped per voucher and party name. COUNT(CodeBank) and COUNT(CodeSandog)
        // therefore count only the items in that group whose bank or cash box code is not null.
        qBuilder.append("GROUP BY sanadCode, nameTarafH ORDER BY sanadCode DESC ")
        // Pages start at 1 and hold 100 rows each. Page 1 gives OFFSET 0 and page 3 gives OFFSET
        // 200.
        qBuilder.append("LIMIT 100 OFFSET " + ((page - 1) * 100).toString())
        return Result.success(db.selectList(TreasuryListItem::class.java, qBuilder.toString(), null, null))

    }

    override suspend fun getVoucherItems(voucher: Trs_SanadS): Result<List<Trs_Rizsanad>> {
        // TarafH is an inner join, so items without a matching party row are left out. A missing
        // cash box or bank row only leaves its V_ name null.
        val query =
            "select Trs_Rizsanad.*, TarafH.Name as V_TarafHName, Khz_Sandogh.Name as V_SandoghName, BANK.Name as V_BankName from Trs_Rizsanad inner join TarafH on TarafH.Code = Trs_Rizsanad.CodeTarafHesab left join Khz_Sandogh on Khz_Sandogh.Code = Trs_Rizsanad.CodeSandog left join BANK on BANK.Code = Trs_Rizsanad.CodeBank where CodeSanads = " + voucher.code
        return Result.success(db.selectList(Trs_Rizsanad::class.java, query, null, null))
    }

    override fun getVoucherCount(
        code: Long,
    ): Result<DASTACHAK?> {
        val where = "DASTACHAK.Code = $code"
        val query =
            "SELECT DASTACHAK.* , BANK.Name AS V_BankName FROM DASTACHAK LEFT JOIN BANK ON DASTACHAK.Code_Bank = BANK.Code WHERE $where"
        val dastchak = db.selectList(DASTACHAK::class.java, query, null, null)

        // When several rows match, the last one is returned. No match gives success with null, not
        // a failure.
        return Result.success(dastchak.lastOrNull())
    }

    override fun getBankCount(bankCode: Long): Result<Unit> {
        val where = "Code = $bankCode"

        // Deletes the Khz_Sandogh row with this code. A false result from deleteRows becomes a
        // failure with no message.
        val result = db.deleteRows("Khz_Sandogh",where)
        return if (result) {
            Result.success(Unit)
        } else {
            Result.failure(Exception())
        }
    }

    override fun getVoucherSum(bankCode: Long): Result<Unit> {
        val where = "Code = $bankCode"

        // Deletes the DASTACHAK row with this code, with the same result mapping as above.
        val result = db.deleteRows("DASTACHAK",where)
        return if (result) {
            Result.success(Unit)
        } else {
            Result.failure(Exception())
        }
    }

    override suspend fun getBankByCode(bankCode: Long): Result<BANK> = getBankById(bankCode)

    override suspend fun getVoucherByNumber(voucherNumber: Long): Result<Trs_SanadS> {
        val where = "Code = $voucherNumber"
        // The subquery adds one party name from the voucher's items as V_TarafHName (limit 1). A
        // voucher with no items gets null there.
        val result = db.selectList(Trs_SanadS::class.java, "select Trs_SanadS.*, (select TarafH.Name from Trs_Rizsanad join TarafH on TarafH.Code = Trs_Rizsanad.CodeTarafHesab where Trs_Rizsanad.CodeSanads = Trs_SanadS.Code limit 1) as V_TarafHName from Trs_SanadS where Code = ?", where, null, voucherNumber.toString()).firstOrNull()

        return if (result != null) Result.success(result)
            else Result.failure(Exception("یافت نشد"))

    }

    override suspend fun getBankById(bankCode: Long): Result<BANK> {
        val where = "Code = $bankCode"
        val result = db.selectList(BANK::class.java, null, where, null).firstOrNull()

        return if (result != null) Result.success(result)
            else Result.failure(Exception("یافت نشد"))
    }

    override suspend fun setDefaultBank(code: Long, salMali: Long?): Result<Unit> {
        // code is matched against FactorCode, not against the voucher Code. The found voucher's
        // own code then drives the same item-then-header delete as deleteBankById. When nothing
        // matches, the method fails before any transaction starts.
        val sandS = getVoucherPrintData(code, salMali).getOrNull() ?: return Result.failure(Exception())
        db.beginTransaction() // Start transaction

        // Step 1: Delete from Trs_Rizsanad
        var where = "CodeSanads = ${sandS.code}"
        var deleted = db.deleteRows("Trs_Rizsanad", where)
        if (!deleted) {
            db.endTransaction() // End transaction on failure
            return Result.failure(Exception())
        }

        // Step 2: Delete from Trs_SanadS
        where = "Code = ${sandS.code}"
        deleted = db.deleteRows("Trs_SanadS", where)
        if (!deleted) {
            db.endTransaction() // End transaction on failure
            return Result.failure(Exception())
        }

        db.commitTransaction()
        return Result.success(Unit)
    }

    override suspend fun getAllBanks(): Result<List<BANK>> {
        // ParentCode 0 marks top-level banks. insertBank sets it on rows saved without a parent.
        return Result.success(db.selectList(BANK::class.java, null, "ParentCode = 0", null))
    }

    override suspend fun getActiveBanks(): Result<List<BANK>> {
        // Rows with a ParentCode above 0 are branches under a bank.
        return Result.success(db.selectList(BANK::class.java, null, "ParentCode > 0", null))
    }

    override suspend fun saveVoucher(
        sanads: Trs_SanadS,
        sanadRizList: List<Trs_Rizsanad>,
    ): Result<Unit> {
        // Only a code of exactly 0 is replaced with max plus one. A null code or any other value
        // is saved unchanged.
        if (sanads.code != null && sanads.code == 0L) {
            sanads.code =
                ((db.queryMax(Trs_SanadS::class.java, "Trs_SanadS", "Code", null) as? String)
                    ?.toLong()?.plus(1) ?: 1L)
        }

        db.beginTransaction() // Start transaction

        // The header is saved before the items. Each item is saved as passed in, and no field of
        // it is changed here.
        var saved = db.save(sanads, null)
        if (saved) {

            // The first item that fails to save ends the transaction and returns. Later items are
            // not tried.
            for (rizItem in sanadRizList) {
                saved = db.save(rizItem, null)
                if (!saved) {
                    db.endTransaction() // End transaction on failure
                    return Result.failure(Exception())
                }
            }
        } else {
            db.endTransaction() // End transaction on failure
            return Result.failure(Exception())
        }

        db.commitTransaction() // Commit the transaction
        return Result.success(Unit)
    }

    override suspend fun insertBank(bank: BANK): Result<Long> {
        // The new code is the current BANK maximum plus one. It is written onto the passed object
        // and also returned as the result.
        bank.code = ((db.queryMax(BANK::class.java, "BANK", "Code", null) as? String)?.toLong() ?: 0L) + 1
        if (bank.parentCode == null) bank.parentCode = 0
        return if (db.save(bank, null)) Result.success(bank.code) else Result.failure(Exception(db.errorMessage))
    }

    override suspend fun updateBank(bank: BANK): Result<Boolean> {
        // Saves the row whose Code equals bank.code. A failed save carries db.errorMessage.
        return if (db.save(bank, "Code = ?", bank.code.toString())) Result.success(true) else Result.failure(Exception(db.errorMessage))
    }

    suspend fun isBankDeletable(bankCode: Long): Result<Boolean> {
        // use closes the cursor even on the return inside it. The result is true only when the
        // count reads 0, and a cursor with no first row gives false.
        db.readableDatabase.rawQuery("SELECT COUNT(*) FROM Trs_Rizsanad WHERE CodeBank = ?", arrayOf(bankCode.toString())).use {
            return Result.success(it.moveToFirst() && it.getLong(0) == 0L)
        }
    }

    override suspend fun insertBankBranch(branch: BANK): Result<Long> = insertBank(branch)

    override suspend fun isBankNameTaken(bank: BANK): Result<Boolean> {
        // The bank's own code is excluded, so keeping its current name is not a clash. A null code
        // compares against 0 and a null name against the empty string.
        db.readableDatabase.rawQuery("SELECT COUNT(*) FROM BANK WHERE Name = ? AND Code <> ?", arrayOf(bank.name.orEmpty(), (bank.code ?: 0L).toString())).use {
            return Result.success(it.moveToFirst() && it.getLong(0) > 0L)
        }
    }

    override suspend fun isBankIdExists(bankId: Long): Result<Boolean> {
        // Deletes only branch rows (ParentCode above 0) with this code. It succeeds only when at
        // least one row was removed.
        val deleted = db.writableDatabase.delete("BANK", "Code = ? AND ParentCode > 0", arrayOf(bankId.toString()))
        return if (deleted > 0) Result.success(true) else Result.failure(Exception())
    }


}
