package api

import app.database.DatabaseHelper
import app.date.DateTimeProvider
import app.filter.InvoiceFilter
import app.model.FactorType
import app.remote.RemoteService
import app.repository.FactorRepository
import app.treasury.model.TreasuryArticle
import app.util.CollectionPreconditions
import app.util.buildCode
import com.cyridex.cyridexLongegrated.data.source.remote.obj.CreateInvoiceBody
import com.cyridex.cyridexLongegrated.data.source.remote.obj.GetSaleFactorListBody
import com.cyridex.cyridexLongegrated.data.source.remote.obj.SettlementItem
import com.cyridex.gheyasintegrated.data.source.local.db.model.Factor
import com.cyridex.gheyasintegrated.data.source.local.db.model.HS_SalMali
import com.cyridex.gheyasintegrated.data.source.local.db.model.ProductPrice
import com.cyridex.gheyasintegrated.data.source.local.db.model.RizFactor
import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH
import com.cyridex.gheyasintegrated.data.source.remote.obj.DeleteInvoiceBody
import com.cyridex.gheyasintegrated.data.source.remote.obj.GetFactorBody
import com.cyridex.gheyasintegrated.data.source.remote.obj.GetInvoiceDetailsBody
import com.cyridex.gheyasintegrated.data.source.remote.obj.GetInvoicePaymentsBody
import com.cyridex.gheyasintegrated.data.source.remote.obj.GetMaxFactorNumberBody
import com.cyridex.gheyasintegrated.data.source.remote.obj.InvoiceWithArticles

/**
 * Invoice repository backed by the remote service; only the latest-factor-code lookup touches the
 * local database.
 */
class RemoteInvoiceRepository(
    private val remoteService: RemoteService,
    private val localDatabase: DatabaseHelper
) : FactorRepository {

    /**
     * Holds the date code once getLatestFactorCode has run, so later calls on this instance skip
     * the database and keep returning that same code.
     */
    var cachedCode: Long? = null

    override suspend fun getFactorLines(factor: Factor): Result<List<RizFactor>> =
        safeV2ApiCallMapped(
            apiCall = {
                remoteService.getInvoiceItemList(
                    GetInvoiceDetailsBody(
                        invoiceId = factor.code
                    )
                )
            },
            mapper = { it.toRizFactors() }
        )

    override suspend fun searchFactors(
        query: String,
        type: FactorType
    ): Result<List<Factor>> {
        TODO("Not yet implemented")
    }

    override suspend fun getFactorTransactions(factorId: Long): Result<List<TreasuryArticle>> {
        return try {
            val posResponse = remoteService.getFactorTrsPos(
                GetInvoicePaymentsBody(factorId.toString())
            )

            // A successful status is taken to mean data is present; if it is null, the !! throws
            // and the catch returns that exception as a failure.
            if (posResponse.status.success) {
                Result.success(posResponse.data!!.map { it.toTreasuryDTO() })
            } else {
                Result.failure(Exception(""))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }
    }


    override suspend fun getInvoiceWithArticles(
        factorId: Long,
        invoiceId: Long
    ): Result<InvoiceWithArticles> = try {
        val response = remoteService.getFactor(
            GetFactorBody(
                code = factorId,
                invoiceCode = invoiceId
            )
        )

        // Failures carry the server error message, which may be null when the response has no
        // error object.
        if (response.status.success) {
            Result.success(response.data!!)
        } else {
            Result.failure(Exception(response.error?.message))
        }
    } catch (e: Exception) {
        Result.failure(e)
    }

    override suspend fun getNextFactorNumber(): Result<Long> = try {
        val response = remoteService.getMaxFactorNumber(
            GetMaxFactorNumberBody(2)
        )

        if (response.status.success) {
            Result.success(response.data!!)
        } else {
            Result.failure(Exception(response.error?.message))
        }
    } catch (e: Exception) {
        Result.failure(e)
    }

    /**
     * Returns the current date code rather than a value read from stored factors, and makes sure
     * an HS_SalMali row exists for that code first.
     */
    override fun getLatestFactorCode(): Long? {
        if (cachedCode == null) {
            val date = DateTimeProvider().getDateCode()
            var factorMali = localDatabase.select(
                HS_SalMali::class.java,
                null,
                date.buildCode("Code = "),
                null
            ).firstOrNull()

            // The first call on a date with no matching row saves one whose code is that date.
            if (factorMali == null) {
                factorMali = HS_SalMali().apply {
                    code = date
                }

                localDatabase.save(factorMali, null)
            }
            // The cache is set whether the row was found or created, so the insert runs at most
            // once per instance.
            cachedCode = date.toLong()
        }

        return cachedCode
    }

    override suspend fun saveFactor(
        factor: Factor,
        listener: TarafH,
        productPrices: List<ProductPrice>,
        transactions: List<TreasuryArticle>
    ): Result<Unit> = safeV2ApiCallMapped(
        apiCall = {
            remoteService.createShopInvoice(
                buildCreateInvoiceBody(
                    factor,
                    listener,
                    productPrices,
                    transactions
                )
            )
        },
        mapper = {}
    )

    /**
     * Shared by saveFactor and updateFactor, so both send an identical body for the same inputs.
     */
    private fun buildCreateInvoiceBody(
        factor: Factor, listener: TarafH, productPrices: List<ProductPrice>,
        transactions: List<TreasuryArticle>
    ) = CreateInvoiceBody().apply {
        correspondentCode = listener.code
        correspondentTitle = listener.name
        correspondentTel = listener.mobileNo
        dateLocal = factor.dateF
        time = factor.insertTime
        currencyTypeCode = "98"
        summary = factor.tozihat

        productDeliveryAddress = factor.addressTahvilKala
        storeCode = "1"
        documentTypeParentCode = factor.parentState
        items = productPrices.map { it.toInvoiceItem() }
        // One settlement per treasury article; the fields stay null where the article has no
        // rizsanad, bank or cash desk.
        settlements = transactions.map { article ->
            SettlementItem().apply {
                amount = article.rizsanad?.mablagh
                posCode = article.bank?.code
                cashDeskCode = article.cashDesk?.code
                type = article.kind.value
            }
        }
        // The factor id goes out as number and its code as serial.
        number = factor.id
        serial = factor.code


    }

    /**
     * The request carries only the factor code, which must be non-null.
     */
    override suspend fun setFactorStatus(factor: Factor, status: Boolean): Result<Unit> = try {
        val response = remoteService.deleteFactor(
            DeleteInvoiceBody(
                CollectionPreconditions.checkNotNull(factor.code)
            )
        )

        if (response.status.success) {
            Result.success(Unit)
        } else {
            Result.failure(Exception(response.error?.message))
        }
    } catch (e: Exception) {
        Result.failure(e)
    }

    /**
     * Each non-null page is widened to Long, and a null page stays null.
     */
    override suspend fun getFilteredFactors(
        filter: InvoiceFilter,
        page: Int?,
        pageSize: Int?
    ): Result<List<Factor>> = try {
        val response = remoteService.getSaleFactorList(
            GetSaleFactorListBody(
                type = filter.type?.code,
                number = filter.taraf?.code,
                fromDate = filter.fromDate,
                toDate = filter.toDate,
                page = page?.toLong(),
            ).let { body ->
                if (!filter.customerName.isNullOrBlank()) {
                    body.apply {
                        // Fields are joined with '^'; the name filter is attached only when
                        // customerName is not blank.
                        this.filter = "CustomerNameWithDesc^${filter.customerName}^contains^0"
                    }
                } else {
                    body
                }
            }
        )

        // Each returned item is mapped to a Factor in server order.
        if (response.status.success) {
            Result.success(response.data!!.map { it.toFactor() })
        } else {
            Result.failure(Exception(response.error?.message))
        }
    } catch (e: Exception) {
        e.printStackTrace()
        Result.failure(e)
    }

    override suspend fun updateFactor(
        factor: Factor, listener: TarafH, productPrices: List<ProductPrice>,
        transactions: List<TreasuryArticle>
    ): Result<Unit> = safeV2ApiCallMapped(
        apiCall = {
            remoteService.updateShopInvoice(
                buildCreateInvoiceBody(
                    factor, listener, productPrices, transactions
                )
            )
        },
        mapper = {

        }
    )

}
