/*
 * Reads and writes invoices (Factor) and their lines (RizFactor) through SQL on DatabaseHelper2,
 * derives each invoice's total from its lines, and stores payments as treasury vouchers. Any call
 * given no fiscal year falls back to getLatestFactorCode, which resolves the current year once and
 * caches it in cachedSalMali. getInvoice and getFilteredFactors both fill the derived total
 * through getFactorLines. Writes go through saveFactor and deleteInvoice, each inside its own
 * transaction. updateFactor runs deleteInvoice and then saveFactor inside an outer transaction of
 * its own.
 */
package app.repository2

import app.accounting.VoucherSaver
import app.database.DatabaseHelper2
import app.repository.FactorRepository
import app.repository.TreasuryRepository
import app.treasury.model.TreasuryArticle
import app.ui.TaxCalculator
import app.ui.Utils
import time.DateTimeProvider
import com.cyridex.gheyasintegrated.data.source.local.db.model.Factor
import com.cyridex.gheyasintegrated.data.source.local.db.model.HS_SalMali
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala
import com.cyridex.gheyasintegrated.data.source.local.db.model.ProductPrice
import com.cyridex.gheyasintegrated.data.source.local.db.model.RizFactor
import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH
import com.cyridex.gheyasintegrated.data.source.remote.obj.InvoiceWithArticles
import com.cyridex.gheyasintegrated.data.source.remote.obj.Artikle
import app.model.FactorType
import app.model.OperationType
import app.treasury.model.ArticleType
import com.cyridex.gheyasintegrated.data.source.local.db.model.Trs_SanadS
import app.filter.InvoiceFilter
class LocalInvoiceRepository(
    private val database: DatabaseHelper2,
    private val factorStore: TreasuryRepository,
    private val taxCalculator: TaxCalculator,
    private val voucherSaver: VoucherSaver
) : FactorRepository {

    /**
     * Null until getLatestFactorCode first runs; after that it holds the current fiscal year for
     * the life of this instance, and nothing shown resets it.
     */
    private var cachedSalMali: Long? = null

    /**
     * Failures from getInvoice or getFactorLines are passed on unchanged; salMali is narrowed to
     * Int, and each RizFactor line maps field by field onto an Artikle.
     */
    override suspend fun getInvoiceWithArticles(invoiceCode: Long, salMali: Long): Result<InvoiceWithArticles> {
        val factor = getInvoice(invoiceCode, salMali.toInt()).getOrElse { return Result.failure(it) }
        val lines = getFactorLines(factor).getOrElse { return Result.failure(it) }.map {
            Artikle(Code = it.code_kala, ProductName = it.kalaName, UnitCode = it.code_Unit, Amount = it.qty, Price = it.fi,
                Discount = it.takhfif_Riz, Tax = it.mablaghMaliyat, Toll = it.mablaghAvarez, SumPrice = it.sumMablagh)
        }
        // The header comes from toInsertFactorHeader, then its serial and year are set from the
        // invoice's own code and salMali.
        return Result.success(InvoiceWithArticles(factor.toInsertFactorHeader().apply { FactorSerial = factor.code; Year = factor.salMali }, lines))
    }

    suspend fun getInvoice(invoiceCode: Long, salMali: Int?): Result<Factor> {
        // A null or zero salMali falls back to the cached current year, so getInvoice(5, 0) looks
        // up invoice 5 of the current year; the join adds the party name as V_NameTarafH.
        val query = "SELECT Factor.*, TarafH.Name AS V_NameTarafH FROM Factor LEFT JOIN TarafH ON Factor.Code_TarafH = TarafH.Code WHERE Factor.Code = $invoiceCode AND Factor.SalMali = ${salMali.takeIf { it != null && it != 0 } ?: getLatestFactorCode()}"
        // Only the first matching row is used; with no row the call fails before any lines are
        // read.
        val factor = database.select(Factor::class.java, query, null, null)?.firstOrNull()
            ?: return Result.failure(Exception("فاکتور مورد نظر یافت نشد"))
        val linesResult = getFactorLines(factor)
        if (linesResult.exceptionOrNull() != null) {
            return Result.failure(Exception("خطا در استخراج ریزفاکتور ها"))
        }
        val lines = linesResult.getOrThrow()
        // Total of line amounts including tax and toll, and the total line discount
        val total = lines.sumOf { (it.mablaghAvarez ?: 0.0) + (it.mablaghMaliyat ?: 0.0) + (it.sumMablagh ?: 0.0) }
        val discount = lines.sumOf { it.takhfif_Riz }
        // toLong truncates toward zero, so lines summing to 1100.6 give a total of 1100; the
        // discount sum needs a non-null takhfif_Riz on every line.
        factor.v_SumMablagh = total.toLong()
        factor.takhfif = discount
        return Result.success(factor)
    }

    override suspend fun getFactorTransactions(factorCode: Long, salMali: Long?): Result<List<TreasuryArticle>> {
        // A missing voucher is not an error here: the invoice simply has no transactions and an
        // empty list is returned.
        val sanad = factorStore.getVoucherPrintData(factorCode, salMali).getOrElse { return Result.success(emptyList()) }
        return factorStore.getVoucherItems(sanad).map { items ->
            items.map {
                TreasuryArticle(
                    when {
                        it.codeSandog != null -> ArticleType.Cash
                        it.codeBank != null -> ArticleType.Bank
                        else -> ArticleType.Cheque
                    },
                    it
                )
            }
        }
    }

    override suspend fun getFactorLines(invoice: Factor): Result<List<RizFactor>> {
        // Lines match on invoice code and fiscal year; the Kala join supplies the product name as
        // V_kalaName, and the result is always a success.
        val query = "SELECT RizFactor.*, Kala.Name as V_kalaName FROM RizFactor LEFT JOIN Kala ON RizFactor.Code_kala = Kala.Code WHERE Factor_No = ${invoice.code} AND SalMali = ${invoice.salMali};"
        return Result.success(database.select(RizFactor::class.java, query, null, null))
    }

    override suspend fun getNextFactorNumber(): Result<Long> {
        val query = "SalMali = ${getLatestFactorCode()}"
        val maxCodeInfo = database.queryMax(Factor::class.java, "Factor", "Code", query)
        // The next number is the year's largest Code plus one, e.g. 41 gives 42; with no invoices
        // this year the max is null and the result is 1.
        return Result.success((maxCodeInfo?.toString() ?: "0").toLong() + 1)
    }

    // Caches the current fiscal year and creates its HS_SalMali row when missing
    override fun getLatestFactorCode(): Long? {
        if (cachedSalMali == null) {
            val currentYear = DateTimeProvider().currentYear
            val query = "Code = $currentYear"
            // The HS_SalMali lookup and the insert run only on the first call per instance, since
            // later calls return the cached year.
            if (database.select(HS_SalMali::class.java, null, query, null).firstOrNull() == null) {
                HS_SalMali().apply {
                    code = currentYear
                    database.save(this, null)
                }
            }
            cachedSalMali = currentYear.toLong()
        }
        return cachedSalMali
    }

    override suspend fun saveFactor(
        factor: Factor,
        person: TarafH,
        lines: List<ProductPrice>,
        paymentLines: List<TreasuryArticle>
    ): Result<Unit> {
        // Every ProductPrice becomes a RizFactor bound to the invoice code and warehouse 1; this
        // mapping finishes before the transaction opens.
        val factorLines = lines.map { line ->
            RizFactor().apply {
                factor_No = factor.code
                code_Anbar = 1
                code_kala = line.code
                code_Unit = line.unitCode
                qty = line.count
                fi = line.price
                tozihat = line.description
                active_No = null
                active_Date = null
                tadad_Basteh = 0.0
                // A null discount throws here, before anything is written.
                takhfif_Riz = line.discount!!
                geymatTamamShodeh = 0.0
                // The line's fiscal year comes from the invoice date through Utils.shortenYear,
                // not from factor.salMali.
                salMali = Utils
                    .shortenYear(factor.dateF).toInt()
                // A nonzero tax on the input line is kept; zero means it is computed by
                // taxCalculator with the flag false, and the toll below is computed the same way
                // with the flag true.
                mablaghMaliyat = line.tax.takeIf { it != 0.0 }
                    ?: taxCalculator.calculateTax(
                        line,
                        false,
                        Utils
                            .shortenYear(factor.dateF)
                    )
                mablaghAvarez = line.toll.takeIf { it != 0.0 }
                    ?: taxCalculator.calculateTax(line, true, Utils
                        .shortenYear(factor.dateF))
                codeRizMabna = null
                code_SrvPerson = null
                code_SrvPerson = null
                // The line sum excludes discount, tax and toll: 3 units at 250 give 750.
                sumMablagh = line.price * line.count
                canBeMabna = true
            }
        }
        // An invoice with no id or id 0 takes its code as id, and a missing stateSanad defaults to
        // 1.
        if (factor.id == null || factor.id == 0L) factor.setID(factor.code)
        if (factor.stateSanad == null) factor.stateSanad = 1
        database.beginTransaction()
        // On any failed save the transaction is ended without commit and a failure is returned.
        if (!database.save(factor, null)) {
            database.endTransaction()
            return Result.failure(Exception("خطا در ثبت فاکتور"))
        }
        factorLines.forEach { line ->
            if (!database.save(line, null)) {
                database.endTransaction()
                return Result.failure(Exception("خطا در ثبت ریزفاکتور ها"))
            }
        }
        // The operation comes from the FactorType whose state equals the invoice's; first throws
        // if none matches, and a null operationType falls back to Receive.
        val operation = FactorType.entries.first { it.state == factor.state }.operationType() ?: OperationType.Receive
        // Each payment's voucher row is stamped with that operation code, and with the cash box
        // code when a cash box is set.
        paymentLines.forEach { line ->
            line.rizsanad?.codeNoeAmaliyat = operation.code
            line.sandogh?.let { line.rizsanad?.codeSandog = it.code }
        }
        // A voucher is written only when there are payments; its failure ends the transaction and
        // returns that error.
        if (paymentLines.isNotEmpty())
            voucherSaver.saveVoucher(factor.dateF, operation, Trs_SanadS().apply { salmali = factor.salMali?.toInt() }, factor.code, person, ArrayList(paymentLines)).onFailure { database.endTransaction(); return Result.failure(it) }
        database.commitTransaction()
        return Result.success(Unit)
    }

    /**
     * The isActive flag is passed on as deleteInvoice's accept.
     */
    override suspend fun setFactorStatus(factor: Factor, isActive: Boolean): Result<Unit> = deleteInvoice(factor, isActive)

    suspend fun deleteInvoice(invoice: Factor, accept: Boolean): Result<Unit> {
        database.beginTransaction()
        // Lines are deleted before the header, both matched by code and fiscal year; either
        // failure ends the transaction and returns.
        if (!database.deleteRows("RizFactor", "Factor_No = ${invoice.code} AND SalMali = ${invoice.salMali}"))
        {
            database.endTransaction()
            return Result.failure(Exception("خطا در حذف ریزفاکتور ها"))
        }
        if (!database.deleteRows("Factor", "Code = ${invoice.code} AND SalMali = ${invoice.salMali}"))
        {
            database.endTransaction()
            return Result.failure(Exception("خطا در حذف فاکتور"))
        }
        if (accept)
            // setDefaultBank runs only when accept is true, before the commit, and its result is
            // not checked.
            factorStore.setDefaultBank(invoice.code.toLong(), invoice.salMali)
        database.commitTransaction()
        return Result.success(Unit)
    }

    override suspend fun getFilteredFactors(
        filter: InvoiceFilter,
        pageNumber: Int?,
        count: Int?
    ): Result<List<Factor>> {
        // With no date range the current year is written into the caller's filter, so the filter
        // object is changed.
        if (filter.fromDate.isEmpty() && filter.toDate.isEmpty()) {
            filter.salMali = getLatestFactorCode()
        }
        // Each condition ends with " AND ", and the final "1=1" closes the chain; single quotes in
        // text values are doubled.
        val query: StringBuilder = StringBuilder("SELECT Factor.*, TarafH.Name as V_NameTarafH FROM Factor LEFT JOIN TarafH ON TarafH.Code=Factor.Code_Tarafh WHERE ")
        if (!filter.fromDate.isBlank())
            // Both bounds are exclusive string comparisons on DateF.
            query.append("DateF > '${filter.fromDate.replace("'", "''")}' AND ")
        if (!filter.toDate.isBlank())
            query.append("DateF < '${filter.toDate.replace("'", "''")}' AND ")
        if (!filter.dateContains.isBlank())
            query.append("DateF LIKE '%${filter.dateContains.replace("'", "''")}%' AND ")
        if (filter.salMali != null)
            query.append("SalMali = ${filter.salMali} AND ")
        if(filter.tarafH != null)
            query.append("Code_Tarafh = ${filter.tarafH?.code} AND ")
        if (filter.factorType != null)
            query.append("State = ${filter.factorType?.value} AND ")
        if (filter.tarafName != null)
            query.append("V_NameTarafH LIKE '%${filter.tarafName?.replace("'", "''")}%' AND ")
        query.append("1=1 ORDER BY Code DESC ")
        if (pageNumber != null)
            // Pages hold 100 rows and start at 1: page 3 gives OFFSET 200.
            query.append("LIMIT 100 OFFSET ${(pageNumber - 1) * 100};")
        if (count != null)
            query.append("LIMIT $count")
        // Each returned invoice's total is rebuilt from its lines; if the line lookup fails the
        // loaded value stays, and takhfif is not set here.
        return Result.success(database.select(Factor::class.java, query.toString(), null, null).onEach { factor ->
            // The same total as getInvoice: line amounts with tax and toll.
            getFactorLines(factor).getOrNull()?.let { lines -> factor.v_SumMablagh = lines.sumOf { (it.mablaghAvarez ?: 0.0) + (it.mablaghMaliyat ?: 0.0) + (it.sumMablagh ?: 0.0) }.toLong() }
        })
    }

    override suspend fun updateFactor(
        invoice: Factor,
        person: TarafH,
        lines: List<ProductPrice>,
        paymentLines: List<TreasuryArticle>
    ): Result<Unit> {
        // deleteInvoice and saveFactor each begin and commit their own transaction inside this
        // one; any failure they return is thrown, caught and replaced by one generic error.
        database.beginTransaction()
        try{
            deleteInvoice(invoice, true).getOrThrow()
            saveFactor(invoice, person, lines, paymentLines).getOrThrow()
            database.commitTransaction()
            return Result.success(Unit)
        }
        catch (e:Exception){
            database.endTransaction()
            return Result.failure(Exception("خطا در بروزرسانی فاکتور"))
        }
    }

    override suspend fun searchFactors(productName: String?, type: FactorType?): Result<List<Factor>> {
        // The product must match the name exactly and only the first match is used; a null name is
        // searched as an empty string.
        val kala = database.selectList(Kala::class.java, null, "Name = '${productName.orEmpty().replace("'", "''")}'", null).firstOrNull()
            ?: return Result.failure(Exception())
        val kalaCode = kala.code.toString()
        val relatedFactors = database.select(RizFactor::class.java, null, "Code_kala = $kalaCode", null)
            ?: return Result.failure(Exception())
        // One invoice can hold several lines of the same product, so its code and year are kept once.
        val uniqueFactorCodes = relatedFactors.map { it.factor_No to it.salMali }.toSet().toList()
        val factors = mutableListOf<Factor>()
        for ((factorCode, factorSalMali) in uniqueFactorCodes) {
            // The line's fiscal year is used; a null one means the current year. Invoices that are not found, or
            // whose state differs from the requested type, are skipped.
            getInvoice(factorCode!!, factorSalMali).getOrNull()?.let {
                // A null type matches only invoices whose state is null.
                if (it.state == type?.value) {
                    factors.add(it)
                }
            }
        }
        return Result.success(factors)
    }
}
