/*
 * Implements the factor repository against a remote invoice service. Each suspend method builds a
 * request body, calls RemoteService and turns the HTTP response into a Result, with non-success
 * responses and thrown exceptions ending up as Result.failure. Saving and updating share
 * buildCreateInvoiceBody, which packs a factor, its counterparty, price lines and treasury
 * articles into one request. searchFactors calls getFactorLines once per listed invoice. Only
 * getLatestFactorCode uses the local database, and it caches its answer in cachedCode.
 */
package api

import app.database.DatabaseHelper
import time.DateTimeProvider
import app.filter.InvoiceFilter
import app.model.FactorType
import app.remote.RemoteService
import app.repository.FactorRepository
import app.treasury.model.TreasuryArticle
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

class RemoteInvoiceRepository(
    private val remoteService: RemoteService,
    private val localDatabase: DatabaseHelper
) : FactorRepository {

    /**
     * Null until getLatestFactorCode first runs; from then on that first code is returned
     * unchanged. Because the property is public, setting it back to null forces a fresh lookup.
     */
    var cachedCode: Long? = null

    /**
     * Asks for the lines by the factor's code, sent as Serial, and maps each entry of the
     * response's result list to a RizFactor.
     */
    override suspend fun getFactorLines(factor: Factor): Result<List<RizFactor>> =
        safeV2ApiCallMapped(
            service = {
                remoteService.getInvoiceItemList(
                    GetInvoiceDetailsBody(
                        Serial = factor.code
                    )
                )
            },
            mapper = { it.result.map { line -> line.toRizFactor() } }
        )

    override suspend fun searchFactors(
        query: String?,
        type: FactorType?
    ): Result<List<Factor>> {
        // The invoices of the type; with a query, only those with a line of the product so named.
        return try {
            // The parent document type is set only when type is given; a null type leaves it null
            // in the body.
            val response = remoteService.getSaleFactorList(
                GetSaleFactorListBody(DocumentTypeParentCode = type?.value?.toLong())
            )
            // A non-success status becomes a failure whose message is the error body text, or null
            // when there is no error body.
            if (!response.isSuccessful) return Result.failure(Exception(response.errorBody()?.string()))
            // body() is asserted non-null, so an empty body throws a NullPointerException, which
            // the catch below turns into a failure.
            val factors = response.body()!!.map { it.toFactor() }
            // An invoice whose lines fail to load counts as having none and is dropped. The match
            // needs exact equality: query "Tea" keeps an invoice with a line named "Tea" but not
            // one with only "Green Tea".
            if (query == null) Result.success(factors)
            else Result.success(factors.filter { factor ->
                getFactorLines(factor).getOrNull().orEmpty().any { it.kalaName == query }
            })
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun getFactorTransactions(factorId: Long, salMali: Long?): Result<List<TreasuryArticle>> {
        return try {
            // Payments are looked up by factorId converted to a string; salMali is not sent.
            val posResponse = remoteService.getFactorTrsPos(
                GetInvoicePaymentsBody(factorId.toString())
            )

            if (posResponse.isSuccessful) {
                Result.success(posResponse.body()!!.map { it.toTreasuryDTO() })
            } else {
                // Unlike the other calls, a non-success status here gives a failure with an empty
                // message, not the error body.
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
        // factorId goes out as FactorSerial and invoiceId as Year; the response body is returned
        // as it is.
        val response = remoteService.getFactor(
            GetFactorBody(
                FactorSerial = factorId,
                Year = invoiceId
            )
        )

        if (response.isSuccessful) {
            Result.success(response.body()!!)
        } else {
            Result.failure(Exception(response.errorBody()?.string()))
        }
    } catch (e: Exception) {
        Result.failure(e)
    }

    override suspend fun getNextFactorNumber(): Result<Long> = try {
        // Passes the fixed value 2 and returns the number the service sends back unchanged.
        val response = remoteService.getMaxFactorNumber(
            GetMaxFactorNumberBody(2)
        )

        if (response.isSuccessful) {
            Result.success(response.body()!!)
        } else {
            Result.failure(Exception(response.errorBody()?.string()))
        }
    } catch (e: Exception) {
        Result.failure(e)
    }

    override fun getLatestFactorCode(): Long? {
        // Does the lookup at most once per instance and blocks the caller while the database is
        // read or written.
        if (cachedCode == null) {
            val date = DateTimeProvider().getDateCode()
            var factorMali = localDatabase.select(
                HS_SalMali::class.java,
                null,
                date.buildCode("Code = "),
                null
            ).firstOrNull()

            // When no local HS_SalMali row has today's date code, one is created with that code,
            // so a matching row exists before the code is handed out.
            if (factorMali == null) {
                factorMali = HS_SalMali().apply {
                    code = date
                }

                localDatabase.save(factorMali, null)
            }
            // The value cached is the date code itself, whether the row was found or just saved.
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
        service = {
            remoteService.createShopInvoice(
                buildCreateInvoiceBody(
                    factor,
                    listener,
                    productPrices,
                    transactions
                )
            )
        },
        mapper = { serial: Long -> factor.code = serial; if (factor.id == null || factor.id == 0L) factor.setID(serial) }
    )

    private fun buildCreateInvoiceBody(
        factor: Factor, listener: TarafH, productPrices: List<ProductPrice>,
        transactions: List<TreasuryArticle>
    ) = CreateInvoiceBody().apply {
        // The counterparty's code, name and mobile number come from listener.
        CorrespondentCode = listener.code
        CorrespondentTitle = listener.name
        CorrespondentTel = listener.mobileNo
        DateLocal = factor.dateF
        Time = factor.insertTime
        CurrencyTypeCode = "98"
        Summary = factor.tozihat

        ProductDeliveryAddress = factor.addressTahvilKala
        StoreCode = "1"
        // The factor's state is used when it is set; otherwise parentState is used.
        DocumentTypeParentCode = factor.state?.toLong() ?: factor.parentState
        Items = productPrices.map { it.toInvoiceItem() }
        // Each treasury article becomes one settlement. Its amount, POS code or cash-desk code is
        // null when the article lacks that part.
        Settlements = transactions.map { article ->
            SettlementItem().apply {
                Amount = article.rizsanad?.mablagh
                PosCode = article.bank?.code
                CashDeskCode = article.cashDesk?.code
                Type = article.kind.value
            }
        }
        // Id and code go out as Number and Serial. On update they identify the stored invoice; on
        // a first save they carry whatever the factor holds before the call.
        Number = factor.id
        Serial = factor.code


    }

    override suspend fun setFactorStatus(factor: Factor, status: Boolean): Result<Unit> = try {
        // Sends a delete request that lists only this factor's code; the status argument is not
        // read. A null code makes checkNotNull throw IllegalStateException, which the catch
        // returns as a failure.
        val response = remoteService.deleteFactor(
            DeleteInvoiceBody(
                listOf(checkNotNull(factor.code))
            )
        )

        if (response.isSuccessful) {
            Result.success(Unit)
        } else {
            Result.failure(Exception(response.errorBody()?.string()))
        }
    } catch (e: Exception) {
        Result.failure(e)
    }

    override suspend fun getFilteredFactors(
        filter: InvoiceFilter,
        page: Int?,
        pageSize: Int?
    ): Result<List<Factor>> = try {
        // Only filter fields that are set reach the body. page becomes PageNo, and pageSize is not
        // sent.
        val response = remoteService.getSaleFactorList(
            GetSaleFactorListBody(
                DocumentTypeCode = filter.type?.code?.toLong(),
                CustomerCode = filter.tarafH?.code,
                FromDate = filter.fromDate,
                ToDate = filter.toDate,
                PageNo = page?.toLong(),
            ).let { body ->
                if (!filter.tarafName.isNullOrBlank()) {
                    body.apply {
                        // Gives for example "CustomerNameWithDesc^Rose^contains^0" for tarafName
                        // "Rose". The date clause below is appended after it with a further "^",
                        // giving
                        // "CustomerNameWithDesc^Rose^contains^0^FactorDatePersian^yyyy/MM^contains^0".
                        this.Filter = "CustomerNameWithDesc^${filter.tarafName}^contains^0"
                    }
                } else {
                    body
                }
            }.apply {
                // A date part (a day, or a month as yyyy/MM) narrows to the invoices whose date holds it, as the local list does.
                if (filter.dateContains.isNotBlank()) Filter = listOfNotNull(Filter, "FactorDatePersian^${filter.dateContains}^contains^0").joinToString("^")
            }
        )

        if (response.isSuccessful) {
            Result.success(response.body()!!.map { it.toFactor() })
        } else {
            Result.failure(Exception(response.errorBody()?.string()))
        }
    } catch (e: Exception) {
        // The trace is only printed; the exception still goes back to the caller as a failure.
        e.printStackTrace()
        Result.failure(e)
    }

    /**
     * Sends the same body as saveFactor to the update endpoint. The empty mapper discards the
     * response, so the factor object is left as it was.
     */
    override suspend fun updateFactor(
        factor: Factor, listener: TarafH, productPrices: List<ProductPrice>,
        transactions: List<TreasuryArticle>
    ): Result<Unit> = safeV2ApiCallMapped(
        service = {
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
