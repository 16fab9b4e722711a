/*
 * Adapts the product repository contract to a remote service. Each method builds a request body
 * from its arguments, calls one endpoint on the injected RemoteService and returns the reply as a
 * Result. Most methods hand that call to safeV2ApiCall or, when the reply must become a domain
 * type, to safeV2ApiCallMapped together with a mapper. getProductsByGroup and getProductPrices
 * read the HTTP response themselves. The class keeps no state besides the service, so its methods
 * need no call order.
 */
package api

import app.callbacks2.ProductGroupsResultMapper
import app.invoicing.ui.ProductResponseMapper
import app.invoicing.ui.TreasuryResponseMapper
import app.remote.RemoteService
import app.repository.ProductRepository
import mappers.MaxIdMapper
import presentation.invoices.profile.ResultMapper
import presentation.invoices.profile.UnitConverter
import store.ui.StoreFilter
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala_Grp
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala_Unit
import com.cyridex.gheyasintegrated.data.source.local.db.model.ProductPrice
import com.cyridex.gheyasintegrated.data.source.local.db.model.online.Store
import com.cyridex.gheyasintegrated.data.source.remote.obj.DeleteProductGroupBody
import com.cyridex.gheyasintegrated.data.source.remote.obj.GetGroupProductsBody
import com.cyridex.gheyasintegrated.data.source.remote.obj.GetInvoiceDetailsBody
import com.cyridex.gheyasintegrated.data.source.remote.obj.GetMaxIdBody
import com.cyridex.gheyasintegrated.data.source.remote.obj.GetProductBody
import com.cyridex.gheyasintegrated.data.source.remote.obj.GetProductGroupBody
import com.cyridex.gheyasintegrated.data.source.remote.obj.GetProductGroupsBody
import com.cyridex.gheyasintegrated.data.source.remote.obj.GetProductsBody
import com.cyridex.gheyasintegrated.data.source.remote.obj.GetStoreListBody
import com.cyridex.gheyasintegrated.data.source.remote.obj.GetUnitBody
import com.cyridex.gheyasintegrated.data.source.remote.obj.GetUnitsBody
import com.cyridex.gheyasintegrated.data.source.remote.obj.ProductPriceFilter
import com.cyridex.gheyasintegrated.data.source.remote.obj.RemoteRizFactor

/**
 * Every method delegates to the one service instance, so calls may run in parallel without shared
 * mutable data here.
 */
class RemoteStoreRepository(private val service: RemoteService) : ProductRepository {
    override suspend fun getProductGroups(): Result<List<Kala_Grp>> {
        // The request uses a default-constructed body, so no filter or paging is sent and the
        // whole group list is requested in one call.
        return safeV2ApiCallMapped(
            service = {
                service.getProductGroupItems(GetProductGroupsBody())
            },
            mapper = ProductGroupsResultMapper(1)
        )
    }

    override suspend fun createProductGroup(grp: Kala_Grp): Result<Long> {
        // No mapper is given here, so the Long in the Result comes from the wrapper's own handling
        // of the reply.
        return safeV2ApiCall {
            service.insertProductGroup(grp.toRemoteProductGroup())
        }
    }

    override suspend fun getProductUnits(): Result<List<Kala_Unit>> {
        return safeV2ApiCallMapped(
            service = {
                service.getUnitList(GetUnitsBody())
            },
            mapper = UnitBankMapper(0)
        )
    }


    override suspend fun createUnit(unit: Kala_Unit): Result<Unit> {
        return safeV2ApiCallMapped(
            service = {
                service.createUnit(unit.toRemoteUnit())
            },
            mapper = UnitConverter(0)
        )
    }

    override suspend fun findProduct(productId: Long, productCode: String?): Result<Kala?> {
        // Both the optional code and the id go into one body, and the mapper may yield null, hence
        // the nullable Kala.
        return safeV2ApiCallMapped(
            service = {
                service.getProduct(GetProductBody(productCode, productId))
            },
            mapper = ProductMapper()
        )
    }

    override suspend fun updateUnit(unit: Kala_Unit): Result<Unit> {
        return safeV2ApiCallMapped(
            service = {
                service.updateUnit(unit.toRemoteUnit())
            },
            mapper = AudienceMapper()
        )
    }

    override suspend fun deleteProductUnit(unit: Kala_Unit): Result<Boolean> {
        return safeV2ApiCall {
            service.deleteUnit(GetUnitBody(unit.code))
        }
    }

    override fun deleteProductGroup(id: Long): Result<Unit> {
        // This method is not suspending, so runBlocking holds the calling thread until the call
        // finishes. map { } then drops the returned value, turning success into Unit while a
        // failure passes through unchanged.
        return kotlinx.coroutines.runBlocking { safeV2ApiCall { service.deleteProduct(GetProductBody(Code = id)) } }.map { }
    }

    override suspend fun isProductReferenced(id: Long): Result<Boolean> {
        return safeV2ApiCall {
            service.deleteUnit(GetUnitBody(id ))
        }
    }

    override suspend fun isProductGroupReferenced(id: Long): Result<Boolean> {
        return safeV2ApiCall {
            service.deleteProductGroup(DeleteProductGroupBody(id  ))
        }
    }

    override suspend fun getProductsByGroup(groupId: Long): Result<List<Kala>> {

        // This method reads the response by hand instead of using the wrappers, so it converts
        // each item with toKala itself.
        try {

            val res = service.getProductLinkedGroup(GetGroupProductsBody(groupId))

            // A non-successful status becomes a failure with an Exception carrying no message, so
            // callers cannot tell the status code from it.
            return if (res.isSuccessful) {
                // body()!! throws on an empty body. The catch below turns that into a failed
                // Result instead of a crash.
                Result.success(res.body()!!.map { it.toKala() })
            } else Result.failure(Exception())


        } catch (e: Exception) {
            // The stack trace is printed before the same exception is returned, so the failure is
            // logged and also reaches the caller.
            e.printStackTrace()
            return Result.failure(e)

        }

    }

    override suspend fun updateProductGroup(grp: Kala_Grp): Result<Boolean> {
        return safeV2ApiCall {
            service.updateProductGroup(grp.toRemoteProductGroup())
        }
    }

    override suspend fun createProduct(kala: Kala): Result<Unit> {
        return  safeV2ApiCallMapped(
            service = {
                service.createProduct(kala.toRemoteProduct())
            },
            mapper = TreasuryResponseMapper(2)
        )

    }

    override suspend fun getProductGroupByCode(code: Long): Result<Kala_Grp?> {
        return safeV2ApiCallMapped(
            service = {
                service.getProductGroup(GetProductGroupBody(code))
            },
            mapper = ProductGroupMapper(0)
        )
    }

    override suspend fun getProductUnitByCode(code: Long): Result<Kala_Unit?> {
        return safeV2ApiCallMapped(
            service = {
                service.getUnit(GetUnitBody(code))
            },
            mapper = UnitConverter(1)
        )
    }

    override suspend fun getStores(): Result<List<Store>> {
        return safeV2ApiCallMapped(
            service = {
                service.getStoreItems(GetStoreListBody())
            },
            mapper = ResultMapper(3)
        )
    }

    /**
     * Search terms are matched against the product name, digits (a scanned barcode) against its
     * technical code, as the local search does. Results are sorted by Code, highest
     * first, and thumbnails are left out to keep the list response small.
     */
    override  suspend fun searchProducts(filter: StoreFilter, page: Int): Result<List<Kala>> {
        // The body is built inside the service lambda, so a new request is made on each
        // invocation.
        return safeV2ApiCallMapped(
            service = {
                val body = GetProductsBody()
                body.LoadPicThumb = false
                body.Sort = "[Code] desc"
                body.PageNo = page.toLong()
                filter?.search?.let {
                    // A null or blank search leaves Filter unset, so the page lists all products
                    // in the sort order.
                    if (!it.isBlank()) {
                        // A term that parses as a Long is treated as a code. For example, "6260"
                        // gives "TechnicalCode^6260^=^0", while "Milk" or "12a" give
                        // "Name^Milk^contains^0" and "Name^12a^contains^0".
                        body.Filter = if (it.toLongOrNull() == null) "Name^$it^contains^0" else "TechnicalCode^$it^=^0"
                    }
                }
                service.getProductList(body)
            },
            mapper = ProductResponseMapper(2)
        )
    }

    override suspend fun updateProduct(kala: Kala): Result<Boolean> {
        return safeV2ApiCall {
            service.updateProduct(kala.toRemoteProduct())
        }
    }

    /**
     * Any exception thrown while calling or mapping, including from body()!!, becomes a failed
     * Result.
     */
    override suspend fun getProductPrices(body: ProductPriceFilter): Result<List<ProductPrice>> =
        try { service.getProductPricesWithStock(body).let {
            if(it.isSuccessful) {
                // Each price is converted with a flag that is true only when DocumentTypeCode is
                // 2, 17 or 8, so the same reply maps differently per document type.
                Result.success(it.body()!!.map { res->
                    res.toProductPrice(body.DocumentTypeCode in listOf(2, 17, 8))
                })
            } else Result.failure(Exception(it.errorBody()?.string()))
        } } catch (e: Exception) { Result.failure(e) }

    override suspend fun getProductCount(storeId: Long): Result<Long> {
        // The store id is sent as a string inside the max-id body, and the returned Long is
        // whatever MaxIdMapper extracts from that reply.
        return safeV2ApiCallMapped(
            service = {
                service.getMaxProductId(GetMaxIdBody(storeId.toString()))
            },
            mapper = MaxIdMapper()
        )
    }

    /** The invoice lines that moved the product, oldest first: its stock card on the server. */
    suspend fun getStockMoves(productCode: Long): Result<List<RemoteRizFactor>> = safeV2ApiCallMapped(
        service = {
            service.getInvoiceItemList(GetInvoiceDetailsBody(Filter = "ProductCode^$productCode^=^0", Sort = "[DocumentDateLocal] asc"))
        },
        mapper = { it.result }
    )
}
