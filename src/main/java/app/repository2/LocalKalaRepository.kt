/*
 * Serves products, product groups and units to the ProductRepository contract from the local
 * database through DatabaseHelper, wrapping each outcome in a Result. New groups, units and
 * products get their Code from nextCode, which reads the table's current maximum Code and adds
 * one. Updates and deletes match rows by Code, and a false save becomes a failure carrying
 * database.errorMessage. Reads either pass a condition to selectList or hand it full SQL built
 * here, while the reference and group-size checks go through the private count helper on a raw
 * cursor.
 */
package app.repository2

import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala_Grp
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala_Unit
import com.cyridex.gheyasintegrated.data.source.local.db.model.ProductPrice
import com.cyridex.gheyasintegrated.data.source.local.db.model.online.Store
import com.cyridex.gheyasintegrated.data.source.remote.obj.ProductPriceFilter
import app.database.DatabaseHelper
import app.repository.ProductRepository
import store.ui.StoreFilter

class LocalKalaRepository(private val database: DatabaseHelper) : ProductRepository {
    override suspend fun getProductGroups(): Result<List<Kala_Grp>> {
        return Result.success(database.selectList(Kala_Grp::class.java, null, "", null))
    }

    override suspend fun createProductGroup(grp: Kala_Grp): Result<Long> {
        // The code is assigned before saving, so the Long returned on success is the value the row
        // was written with.
        grp.code = nextCode("Kala_Grp")
        return if (database.save(grp, null)) Result.success(grp.code) else Result.failure(Exception(database.errorMessage))
    }

    override suspend fun getProductUnits(): Result<List<Kala_Unit>> {
        return Result.success(database.selectList(Kala_Unit::class.java,null,"",null))
    }

    override suspend fun createUnit(unit: Kala_Unit): Result<Unit> {
        unit.code = nextCode("Kala_Unit")
        return if (database.save(unit, null)) Result.success(Unit) else Result.failure(Exception(database.errorMessage))
    }

    override suspend fun findProduct(
        value: Long,
        columnName: String?,
    ): Result<Kala?> {
        // The match is always on Code; columnName is not read.
        val con = "Code = $value"

        val items = database.selectList(Kala::class.java,null,con,null)

        // singleOrNull gives null both when nothing matches and when several rows share the Code,
        // so a duplicate reads as not found.
        return Result.success(items.singleOrNull())
    }

    override suspend fun updateUnit(unit: Kala_Unit): Result<Unit> {
        // Passing a where clause with its argument makes save update the row whose Code equals
        // unit.code rather than insert.
        return if (database.save(unit, "Code = ?", unit.code.toString())) Result.success(Unit) else Result.failure(Exception(database.errorMessage))
    }

    override suspend fun deleteProductUnit(unit: Kala_Unit): Result<Boolean> {
        // delete returns the number of rows removed, so zero rows, as for a code already gone, is
        // reported as a failure rather than success(false).
        return if (database.writableDatabase.delete("Kala_Unit", "Code = ?", arrayOf(unit.code.toString())) > 0) Result.success(true) else Result.failure(Exception(database.errorMessage))
    }

    override  fun deleteProductGroup(code: Long): Result<Unit> {
        val con = "Code = $code"

        return if (database.deleteRows("Kala",con) ){
            Result.success(Unit)
        }else{
            Result.failure(Exception())
        }
    }

    override suspend fun isProductReferenced(code: Long): Result<Boolean> {
        // Any RizFactor line pointing at this product counts as a reference; count yields 0 for an
        // empty cursor.
        return Result.success(count("SELECT COUNT(*) FROM RizFactor WHERE Code_kala = ?", code) > 0)
    }

    override suspend fun isProductGroupReferenced(code: Long): Result<Boolean> {
        // A group that still holds products is refused before any delete runs; otherwise the group
        // row is removed, and success means at least one row went.
        if (count("SELECT COUNT(*) FROM Kala WHERE Code_grp = ?", code) > 0)
            return Result.failure(Exception("این گروه دارای کالا است و امکان حذف آن وجود ندارد."))
        return if (database.writableDatabase.delete("Kala_Grp", "Code = ?", arrayOf(code.toString())) > 0) Result.success(true) else Result.failure(Exception())
    }

    override suspend fun getProductsByGroup(code: Long): Result<List<Kala>> {
        // The group code is bound as an argument to the placeholder instead of being spliced into
        // the condition.
        return Result.success(database.selectList(Kala::class.java, null, "Code_grp = ?", null, code.toString()))
    }

    override suspend fun updateProductGroup(grp: Kala_Grp): Result<Boolean> {
        return if (database.save(grp, "Code = ?", grp.code.toString())) Result.success(true) else Result.failure(Exception(database.errorMessage))
    }

    override suspend fun createProduct(kala: Kala): Result<Unit> {
        kala.code = nextCode("Kala")
        return if (database.save(kala, null)) Result.success(Unit) else Result.failure(Exception(database.errorMessage))
    }

    override suspend fun getProductGroupByCode(code: Long): Result<Kala_Grp> {
        val con = "Code=$code"

        val groupByCode = database.selectList(Kala_Grp::class.java,null,con,null)
        // An empty result makes get(0) throw, and the exception escapes instead of becoming a
        // failed Result; the unit lookup below behaves the same way.
        return Result.success(groupByCode?.get(0)!!)
    }
    override suspend fun getProductUnitByCode(code: Long): Result<Kala_Unit> {
        val con = "Code = $code"

        return Result.success(database.selectList(Kala_Unit::class.java,null,con,null)[0])
    }

    override suspend fun getStores(): Result<List<Store>> {
        TODO("Not yet implemented")
    }

    override suspend fun searchProducts(filter: StoreFilter, page: Int): Result<List<Kala>> {
        val pageSize = 100
        // Pages start at 1: page 1 gives offset 0 and page 3 gives offset 200.
        val offset = (page - 1) * pageSize

        val builder = StringBuilder()
        // The left join keeps products with no matching group and exposes the group name in the
        // V_NameGroup column.
        var selectQuery =  "select kala.* ,grp.name as V_NameGroup from Kala as kala left join Kala_Grp as grp on kala.Code_grp = grp.Code "

        builder.append(selectQuery)

        if(filter != null){
            val noFani = filter.search
            if (!noFani.isNullOrBlank()) {
                // Non-numeric text searches by name, numeric text by technical number
                if(noFani.toLongOrNull() == null){
                    // Single quotes are doubled so the text stays inside the SQL literal; a'b
                    // becomes a''b.
                    builder.append(" where kala.name like '%")
                        .append(noFani.replace("'", "''"))
                        .append("%' ")
                }else{
                    // This branch runs only when the text parses as a Long, so what is inserted is
                    // digits with an optional sign.
                    builder.append(
                        " where kala.No_Fany = $noFani "
                    )
                }
            }
        }

        if(filter != null){
            filter.categories?.let {
                if(it.isNotEmpty()){
                    // A blank search means no WHERE was written yet, so the category test opens
                    // the clause; otherwise it is joined with AND.
                    builder.append(if (filter.search.isNullOrBlank()) " WHERE " else " AND ")
                    builder.append("kala.ParentCode IN (")
                    // Codes are joined with commas, so categories 3, 5 and 9 produce IN (3,5,9).
                    it.forEachIndexed { index, code ->
                        builder.append(if (index == 0) "$code" else ",$code")
                    }
                    builder.append(") ")
                }
            }
        }

        // Ordering by name before LIMIT and OFFSET keeps successive pages in one sequence.
        builder.append("ORDER BY kala.name ")
        builder.append("LIMIT $pageSize OFFSET $offset")

        val query = builder.toString()

        return Result.success(
            database.selectList(
                Kala::class.java,
                query,
                null,null
            )
        )
    }

    override suspend fun updateProduct(kala: Kala): Result<Boolean> {
        return if (database.save(kala, "Code = ?", kala.code.toString())) Result.success(true) else Result.failure(Exception(database.errorMessage))
    }

    override suspend fun getProductPrices(filter: ProductPriceFilter): Result<List<ProductPrice>> {
        // Buy invoices and buy returns are priced at BuyPrice, the rest at the sale price (EshopPrice, as the product form and the server keep it). Stock is what
        // buys and sale returns brought in less what sales and buy returns took out.
        val query = "SELECT k.Code AS Code, k.Name AS Name, k.No_Fany AS Barcode, k.Unit AS UnitCode, u.Name AS UnitName, " +
            "CASE WHEN CAST(? AS INTEGER) IN (1, 7) THEN k.BuyPrice ELSE k.EshopPrice END AS Price, 0.0 AS Discount, " +
            "IFNULL((SELECT SUM(CASE WHEN f.State IN (1, 8) THEN r.Qty WHEN f.State IN (2, 7) THEN -r.Qty ELSE 0 END) " +
            "FROM RizFactor AS r INNER JOIN Factor AS f ON f.Code = r.Factor_No AND f.SalMali = r.SalMali " +
            "WHERE r.Code_kala = k.Code), 0) AS Stock " +
            "FROM Kala AS k LEFT JOIN Kala_Unit AS u ON u.Code = k.Unit " +
            "WHERE (CAST(? AS INTEGER) = 0 OR k.CanSale = 1) AND (? = '' OR k.Name LIKE '%' || ? || '%' OR k.No_Fany = ?) " +
            "ORDER BY k.Name LIMIT 100 OFFSET CAST(? AS INTEGER)"
        // A null search becomes empty text, which the ? = '' test in the query treats as no name
        // or barcode filter.
        val search = filter.Search.orEmpty()
        // Arguments bind in placeholder order: document type (2 when null) for the price choice,
        // the CanSale flag, the search text three times, then the offset; PageNo 3 gives offset
        // 200.
        return Result.success(database.selectList(
            ProductPrice::class.java, query, null, null,
            (filter.DocumentTypeCode ?: 2).toString(), if (filter.CanSale) "1" else "0",
            search, search, search, (((filter.PageNo ?: 1) - 1) * 100).toString()
        ))
    }

    override suspend fun getProductCount(code: Long): Result<Long> {
        return Result.success(count("SELECT COUNT(*) FROM Kala WHERE Code_grp = ?", code))
    }

    private fun count(sql: String, code: Long): Long =
        database.readableDatabase.rawQuery(sql, arrayOf(code.toString())).use { if (it.moveToFirst()) it.getLong(0) else 0L }

    private fun nextCode(table: String): Long =
        ((database.queryMax(Kala::class.java, table, "Code", null) as? String)?.toLong() ?: 0L) + 1


}
