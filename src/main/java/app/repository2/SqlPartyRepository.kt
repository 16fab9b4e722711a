/*
 * Implements PartyRepository on DatabaseHelper, wrapping its queries and saves in Result values.
 * Party search builds raw SQL: an optional computed difference column, then a chain of conditions
 * each ending in AND and closed by 1=1, then optional paging. New codes for parties and audience
 * groups come from nextCode, which returns the current maximum Code plus one.
 */
package app.repository2

import android.database.DatabaseUtils
import app.character.viewmodel.CharacterFilter
import app.database.DatabaseHelper
import app.util.HtmlAppender
import app.html.HtmlTemplate
import app.repository.PartyRepository
import app.util.StringUtils
import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH
import com.cyridex.gheyasintegrated.data.source.remote.obj.AudienceGroup

class SqlPartyRepository(
    private val database: DatabaseHelper
) : PartyRepository {

    override suspend fun getAllAudienceGroups(): Result<List<AudienceGroup>> {
        // A null list from selectList becomes a failure carrying the helper's last error message.
        return database.selectList(AudienceGroup::class.java, null, "", null)?.let { Result.success(it) } ?: Result.failure(Exception(database.errorMessage))
    }

    override suspend fun isPartyInUse(party: TarafH): Result<Boolean> {
        return if (database.save(party, "Code = ?", party.code.toString())) Result.success(true) else Result.failure(Exception(database.errorMessage))
    }

    override suspend fun getAudienceGroupByCode(code: Long): Result<AudienceGroup?> {
        return Result.success(database.selectList(AudienceGroup::class.java, null, "Code = ?", null, code.toString()).firstOrNull())
    }

    override suspend fun insertAudienceGroup(group: AudienceGroup): Result<Long> {
        // The group gets its code from nextCode before the save, and that same code is returned on
        // success.
        group.Code = nextCode("AudienceGroup")
        return if (database.save(group, null)) Result.success(group.Code!!) else Result.failure(Exception(database.errorMessage))
    }

    override suspend fun searchParties(
        filter: CharacterFilter,
        page: Int?
    ): Result<List<TarafH>> {

        val query = StringBuilder(
            "SELECT t.* "
        )

        // The balance column is only computed when a balance-based filter is active
        if (!StringUtils.isEmptyValue(filter.remainingFrom) ||
            !StringUtils.isEmptyValue(filter.remainingTo) ||
            filter.withoutDebt ||
            filter.isCreditor ||
            filter.isDebtor
        ) {
            // difference is the line total SumMablagh + MablaghAvarez + MablaghMaliyat -
            // Takhfif_Riz over this party's factors in state 1 or 8, minus the same sum over
            // states 2 and 7, with SalMali matched; totals of 500 and 200 give 300, which passes
            // isCreditor.
            query.append(
                """
                , (
                    IFNULL((
                      SELECT SUM(r1.SumMablagh + r1.MablaghAvarez + r1.MablaghMaliyat - r1.Takhfif_Riz)
                      FROM RizFactor r1
                      WHERE r1.Factor_No IN (
                        SELECT f1.Code
                        FROM Factor f1
                        WHERE f1.State IN (1, 8)
                          AND r1.SalMali = f1.SalMali
                          AND f1.Code_Tarafh = t.Code
                      )
                    ), 0)
                    -
                    IFNULL((
                      SELECT SUM(r2.SumMablagh + r2.MablaghAvarez + r2.MablaghMaliyat - r2.Takhfif_Riz)
                      FROM RizFactor r2
                      WHERE r2.Factor_No IN (
                        SELECT f2.Code
                        FROM Factor f2
                        WHERE f2.State IN (2, 7)
                          AND r2.SalMali = f2.SalMali
                          AND f2.Code_Tarafh = t.Code
                      )
                    ), 0)
                  ) AS difference
            """.trimIndent()
            )
        }

        // Each condition below ends with AND and the closing 1=1 completes the chain, so with no
        // filter set the clause is just WHERE 1=1.
        query.append(" FROM TarafH t WHERE ")

        if (filter.isCustomer) query.append("IsCustomer = 1 AND ")
        if (filter.isSupplier) query.append("IsSupplier = 1 AND ")
        if (filter.isWorker) query.append("IsPersonel = 1 AND ")
        if (filter.isBroker) query.append("IsSeller = 1 AND ")

        // These refer to the difference alias, which exists only because the balance condition
        // above covers every flag and bound used here, so the two must stay in step.
        if (filter.withoutDebt) query.append("difference = 0 AND ")
        if (filter.isDebtor) query.append("difference < 0 AND ")
        if (filter.isCreditor) query.append("difference > 0 AND ")

        // Both bounds are strict: from 100 and to 500 keeps balances above 100 and below 500, and
        // a bound that does not parse is skipped.
        val remainingTo = numericValue(filter.remainingTo)
        if (!StringUtils.isEmptyValue(filter.remainingTo) && remainingTo != null)
            query.append("difference < $remainingTo AND ")

        val remainingFrom = numericValue(filter.remainingFrom)
        if (!StringUtils.isEmptyValue(filter.remainingFrom) && remainingFrom != null)
            query.append("difference > $remainingFrom AND ")

        val search = filter.search
        // Single quotes are doubled before the text goes into the LIKE pattern, so O'Neil is
        // searched as O''Neil.
        if (!StringUtils.isEmptyValue(search))
            HtmlAppender.append(
                "Name LIKE '%", search.orEmpty().replace("'", "''"), "%' AND ",
                query
            )

        query.append("1=1 ")

        // Pages start at 1 with 100 rows each: page 3 gives LIMIT 100 OFFSET 200, and a null page
        // returns every match.
        if (page != null) {
            val limit = 100
            query.append("LIMIT $limit OFFSET ${(page - 1) * limit}")
        }

        val sql = query.toString()

        return Result.success(database.select(TarafH::class.java, sql, null, null))
    }

    override suspend fun updateParty(party: TarafH): Result<Unit> {
        // A party with no code is treated as new and numbered first; a party that has a code is
        // saved under it.
        if (party.code == null) party.code = nextCode("TarafH")
        return if (database.save(party, null)) Result.success(Unit) else Result.failure(Exception(database.errorMessage))
    }

    override suspend fun getPartyByCode(code: Long): Result<TarafH?> {

        val sql = HtmlTemplate.format(
            code,
            "select * from TarafH where Code = "
        )
        val res = database.select(
            TarafH::class.java,
            sql,
            null,
            null
        )
        return Result.success(res.firstOrNull())
    }


    override suspend fun deleteParty(party: TarafH): Result<Unit> {

        val sql = "Code = ${party.code}"

        // Any Factor row with this Code_Tarafh blocks the delete, and && then keeps deleteRows
        // from running; refused and failed deletes give the same message.
        val hasInvoices = DatabaseUtils.queryNumEntries(database.readableDatabase, "Factor", "Code_Tarafh = ?", arrayOf(party.code.toString())) > 0
        val res = !hasInvoices && database.deleteRows("TarafH", sql)

        return if (res) Result.success(Unit)
        else Result.failure(Exception("خطا در حذف طرف حساب"))
    }

    override suspend fun getNextPartyCode(): Result<String> {
        return Result.success(nextCode("TarafH").toString())
    }


    override suspend fun isAudienceGroupInUse(group: AudienceGroup): Result<Boolean> {
        return if (database.save(group, "Code = ?", group.Code.toString())) Result.success(true) else Result.failure(Exception(database.errorMessage))
    }

    override suspend fun partyExists(code: Long): Result<Boolean> {
        return if (database.writableDatabase.delete("AudienceGroup", "Code = ?", arrayOf(code.toString())) > 0) Result.success(true) else Result.failure(Exception())
    }

    /**
     * A maximum of 41 gives 42, a null or non-String result from queryMax gives 1, and a String
     * that is not a number makes toLong throw.
     */
    private fun nextCode(table: String): Long =
        ((database.queryMax(TarafH::class.java, table, "Code", null) as? String)?.toLong() ?: 0L) + 1

    /**
     * Only text that parses as a number reaches the SQL: " 1e3 " becomes 1000 and abc becomes
     * null.
     */
    private fun numericValue(value: Any?): String? =
        value?.toString()?.trim()?.toBigDecimalOrNull()?.toPlainString()
}
