/*
 * Declares the invoice operations on Factor records: numbering, filtered or paged listing, search
 * by text and FactorType, activation status, reading RizFactor lines and linked TreasuryArticle
 * entries, saving or updating an invoice together with its TarafH party, ProductPrice list and
 * articles, and a report view. Every member but getLatestFactorCode suspends and returns Result.
 */
package app.repository

import app.model.FactorType
import app.filter.InvoiceFilter
import app.treasury.model.TreasuryArticle
import com.cyridex.gheyasintegrated.data.source.local.db.model.Factor
import com.cyridex.gheyasintegrated.data.source.local.db.model.ProductPrice
import com.cyridex.gheyasintegrated.data.source.local.db.model.RizFactor
import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH
import com.cyridex.gheyasintegrated.data.source.remote.obj.InvoiceWithArticles

interface FactorRepository {

    // Factor CRUD
    suspend fun getNextFactorNumber(): Result<Long>
    /**
     * This one neither suspends nor returns Result, so the only way it can signal a missing code
     * is null.
     */
    fun getLatestFactorCode(): Long?

    suspend fun getFilteredFactors(
        filter: InvoiceFilter,
        page: Int? = null,
        limit: Int? = null
    ): Result<List<Factor>>
    /**
     * Both arguments are nullable, so a search may leave out the text, the FactorType or both.
     */
    suspend fun searchFactors(search: String?, factorType: FactorType?): Result<List<Factor>>
    suspend fun setFactorStatus(factor: Factor, isActive: Boolean): Result<Unit>

    // Factor Lines
    suspend fun getFactorLines(factor: Factor): Result<List<RizFactor>>

    // Factor Transactions
    suspend fun getFactorTransactions(factorCode: Long, salMali: Long? = null): Result<List<TreasuryArticle>>

    // Save/Update factor
    suspend fun saveFactor(
        factor: Factor,
        party: TarafH,
        prices: List<ProductPrice>,
        articles: List<TreasuryArticle>
    ): Result<Unit>

    suspend fun updateFactor(
        factor: Factor,
        party: TarafH,
        prices: List<ProductPrice>,
        articles: List<TreasuryArticle>
    ): Result<Unit>

    // Invoice report
    suspend fun getInvoiceWithArticles(code: Long, items: Long): Result<InvoiceWithArticles>
}
