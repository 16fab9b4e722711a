/*
 * Declares the Retrofit endpoints for company info, users, reports, correspondent groups,
 * audiences, warehouse products, groups, units and stores, treasury POS devices, bank accounts,
 * documents, receipts and payments, and sales invoices. Retrofit builds the implementation from
 * the annotations: each suspend method serializes its @Body argument and posts it to a path
 * relative to the base URL. Each method returns a Response that the caller must check, because
 * non-2xx statuses come back as values rather than as exceptions. The GeneralApi and SaleApi
 * routes return the payload directly, while the api/v2 routes wrap it in GenericResponse.
 */
package app.remote

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import com.cyridex.cyridexLongegrated.data.source.remote.obj.CreateInvoiceBody
import com.cyridex.cyridexLongegrated.data.source.remote.obj.GetSaleFactorListBody
import com.cyridex.cyridexLongegrated.data.source.remote.obj.GetSaleFactorListResponse
import com.cyridex.cyridexLongegrated.data.source.remote.obj.GetTrsSanadsBody
import com.cyridex.cyridexLongegrated.data.source.remote.obj.GetTrsSanadsResponse
import com.cyridex.gheyasintegrated.data.source.remote.obj.Audience
import com.cyridex.gheyasintegrated.data.source.remote.obj.AudienceGroup
import com.cyridex.gheyasintegrated.data.source.remote.obj.AudienceList
import com.cyridex.gheyasintegrated.data.source.remote.obj.CreateTransactionBody
import com.cyridex.gheyasintegrated.data.source.remote.obj.DeleteAudienceBody
import com.cyridex.gheyasintegrated.data.source.remote.obj.DeleteAudienceGroupBody
import com.cyridex.gheyasintegrated.data.source.remote.obj.DeleteInvoiceBody
import com.cyridex.gheyasintegrated.data.source.remote.obj.DeleteInvoiceResponse
import com.cyridex.gheyasintegrated.data.source.remote.obj.DeleteProductGroupBody
import com.cyridex.gheyasintegrated.data.source.remote.obj.GenericResponse
import com.cyridex.gheyasintegrated.data.source.remote.obj.GetAudienceBody
import com.cyridex.gheyasintegrated.data.source.remote.obj.GetAudienceGroupBody
import com.cyridex.gheyasintegrated.data.source.remote.obj.GetAudienceGroupsBody
import com.cyridex.gheyasintegrated.data.source.remote.obj.GetAudienceGroupsResponse
import com.cyridex.gheyasintegrated.data.source.remote.obj.GetAudiencesBody
import com.cyridex.gheyasintegrated.data.source.remote.obj.GetBankBody
import com.cyridex.gheyasintegrated.data.source.remote.obj.GetBanksBody
import com.cyridex.gheyasintegrated.data.source.remote.obj.GetBanksResponse
import com.cyridex.gheyasintegrated.data.source.remote.obj.GetFactorBody
import com.cyridex.gheyasintegrated.data.source.remote.obj.GetFactorTrsBody
import com.cyridex.gheyasintegrated.data.source.remote.obj.GetFactorTrsResponse
import com.cyridex.gheyasintegrated.data.source.remote.obj.GetGroupProductsBody
import com.cyridex.gheyasintegrated.data.source.remote.obj.GetInvoiceDetailsBody
import com.cyridex.gheyasintegrated.data.source.remote.obj.GetInvoiceDetailsResponse
import com.cyridex.gheyasintegrated.data.source.remote.obj.GetInvoicePaymentsBody
import com.cyridex.gheyasintegrated.data.source.remote.obj.GetMaxFactorNumberBody
import com.cyridex.gheyasintegrated.data.source.remote.obj.GetMaxIdBody
import com.cyridex.gheyasintegrated.data.source.remote.obj.GetPosBody
import com.cyridex.gheyasintegrated.data.source.remote.obj.GetPosDevicesBody
import com.cyridex.gheyasintegrated.data.source.remote.obj.GetPosDevicesResponse
import com.cyridex.gheyasintegrated.data.source.remote.obj.GetProductBody
import com.cyridex.gheyasintegrated.data.source.remote.obj.GetProductGroupBody
import com.cyridex.gheyasintegrated.data.source.remote.obj.GetProductGroupsBody
import com.cyridex.gheyasintegrated.data.source.remote.obj.GetProductGroupsResponse
import com.cyridex.gheyasintegrated.data.source.remote.obj.GetProductsBody
import com.cyridex.gheyasintegrated.data.source.remote.obj.GetProductsResponse
import com.cyridex.gheyasintegrated.data.source.remote.obj.GetReportComboItemsBody
import com.cyridex.gheyasintegrated.data.source.remote.obj.GetStoreListBody
import com.cyridex.gheyasintegrated.data.source.remote.obj.GetStoreListResponse
import com.cyridex.gheyasintegrated.data.source.remote.obj.GetTrsArticlesBody
import com.cyridex.gheyasintegrated.data.source.remote.obj.GetTrsArticlesResponse
import com.cyridex.gheyasintegrated.data.source.remote.obj.GetUnitBody
import com.cyridex.gheyasintegrated.data.source.remote.obj.GetUnitsBody
import com.cyridex.gheyasintegrated.data.source.remote.obj.GetUnitsResponse
import com.cyridex.gheyasintegrated.data.source.remote.obj.GetUserBody
import com.cyridex.gheyasintegrated.data.source.remote.obj.GetUserResponse
import com.cyridex.gheyasintegrated.data.source.remote.obj.GroupProduct
import com.cyridex.gheyasintegrated.data.source.remote.obj.InvoicePayment
import com.cyridex.gheyasintegrated.data.source.remote.obj.InvoiceWithArticles
import com.cyridex.gheyasintegrated.data.source.remote.obj.PaymentItem
import com.cyridex.gheyasintegrated.data.source.remote.obj.ProductPriceFilter
import com.cyridex.gheyasintegrated.data.source.remote.obj.ReceiptItem
import com.cyridex.gheyasintegrated.data.source.remote.obj.RemoteBank
import com.cyridex.gheyasintegrated.data.source.remote.obj.RemoteCompanyInfo
import com.cyridex.gheyasintegrated.data.source.remote.obj.RemotePos
import com.cyridex.gheyasintegrated.data.source.remote.obj.RemoteProduct
import com.cyridex.gheyasintegrated.data.source.remote.obj.RemoteProductGroup
import com.cyridex.gheyasintegrated.data.source.remote.obj.RemoteProductPrice
import com.cyridex.gheyasintegrated.data.source.remote.obj.RemoteUnit
import com.cyridex.gheyasintegrated.data.source.remote.obj.ReportComboItem
import com.cyridex.gheyasintegrated.data.source.remote.obj.SaveReportBody
import com.cyridex.gheyasintegrated.data.source.remote.obj.UpdateCompanyInfoResponse
import com.cyridex.gheyasintegrated.data.source.remote.obj.UpdateImageBody
import com.cyridex.gheyasintegrated.data.source.remote.obj.UpdateSignBody


interface RemoteService {


    /**
     * This method takes no parameters, so the POST goes out with an empty body. The reply is
     * parsed straight into RemoteCompanyInfo, with no GenericResponse wrapper.
     */
    @POST("GeneralApi/GetCompanyInfo")
    suspend fun getCompanyInfo(): Response<RemoteCompanyInfo>

    /**
     * It accepts the same RemoteCompanyInfo type that getCompanyInfo returns, so a fetched object
     * can be edited and posted back.
     */
    @POST("GeneralApi/UpdateCompanyInfo")
    suspend fun updateCompanyInfo(@Body body: RemoteCompanyInfo): Response<UpdateCompanyInfoResponse>

    /**
     * The payload is a bare String, so how it is read depends on the converter registered on the
     * Retrofit instance.
     */
    @POST("GeneralApi/GetMaxCustomerCode")
    suspend fun getMaxCustomerCode(): Response<String>

    /**
     * On a non-2xx status, body() is null and the error content is in errorBody(), so check
     * isSuccessful before reading GetUserResponse.
     */
    @POST("GeneralApi/GetUser")
    suspend fun getUser(@Body body: GetUserBody): Response<GetUserResponse>

    @POST("GeneralApi/SaveReport")
    suspend fun saveReport(@Body body: SaveReportBody): Response<String>

    /**
     * An empty JSON array gives an empty list, but a failed status gives a null body, so the two
     * cases must be handled apart.
     */
    @POST("GeneralApi/GetReportComboInnerList")
    suspend fun getReportComboInnerList(@Body body: GetReportComboItemsBody): Response<List<ReportComboItem>>

    /**
     * This is the first api/v2 route: after the HTTP status check, the list still has to be
     * unwrapped from GenericResponse.
     */
    @POST("api/v2/general/correspondentGroup/getList")
    suspend fun getAudienceGroupList(@Body body: GetAudienceGroupsBody): Response<GenericResponse<GetAudienceGroupsResponse>>

    /**
     * These routes follow a pattern that repeats below: delete and update reply with a Boolean,
     * create replies with a Long, and get replies with the full entity.
     */
    @POST("api/v2/general/correspondentGroup/delete")
    suspend fun deleteAudienceGroup(@Body body: DeleteAudienceGroupBody): Response<GenericResponse<Boolean>>

    /**
     * Create and update post the same AudienceGroup type, so a field added to it is sent by both
     * calls.
     */
    @POST("api/v2/general/correspondentGroup/create")
    suspend fun createAudienceGroup(@Body body: AudienceGroup): Response<GenericResponse<Long>>

    @POST("api/v2/general/correspondentGroup/update")
    suspend fun updateAudienceGroup(@Body body: AudienceGroup): Response<GenericResponse<Boolean>>

    /**
     * The id is passed in a JSON body rather than in the path or query, so every call here is a
     * JSON POST except getUserSignImage.
     */
    @POST("api/v2/general/correspondentGroup/get")
    suspend fun getAudienceGroup(@Body body: GetAudienceGroupBody): Response<GenericResponse<AudienceGroup>>

    // Audience

    @POST("api/v2/general/Audience/getList")
    suspend fun getAudienceList(@Body body: GetAudiencesBody): Response<GenericResponse<AudienceList>>

    /**
     * These path segments are capitalized (Delete, Create, Update, Get), unlike the
     * correspondentGroup routes. Retrofit sends them exactly as written, so keep their casing.
     */
    @POST("api/v2/general/Audience/Delete")
    suspend fun deleteAudience(@Body body: DeleteAudienceBody): Response<GenericResponse<Boolean>>

    @POST("api/v2/general/Audience/Create")
    suspend fun createAudience(@Body body: Audience): Response<GenericResponse<Long>>

    @POST("api/v2/general/Audience/Update")
    suspend fun updateAudience(@Body body: Audience): Response<GenericResponse<Boolean>>

    @POST("api/v2/general/Audience/Get")
    suspend fun getAudience(@Body body: GetAudienceBody): Response<GenericResponse<Audience>>

    // ProductGroup

    @POST("api/v2/warehouse/productGroup/getItems")
    suspend fun getProductGroupItems(@Body body: GetProductGroupsBody): Response<GenericResponse<GetProductGroupsResponse>>

    /**
     * Product-group delete has its own DeleteProductGroupBody, while the product, unit, POS and
     * bank deletes reuse their get request body.
     */
    @POST("api/v2/warehouse/productGroup/delete")
    suspend fun deleteProductGroup(@Body body: DeleteProductGroupBody): Response<GenericResponse<Boolean>>


    /**
     * Product groups use insert rather than create in the path, and the Long reply matches the
     * other create calls.
     */
    @POST("api/v2/warehouse/productGroup/insert")
    suspend fun insertProductGroup(@Body body: RemoteProductGroup): Response<GenericResponse<Long>>

    @POST("api/v2/warehouse/productGroup/update")
    suspend fun updateProductGroup(@Body body: RemoteProductGroup): Response<GenericResponse<Boolean>>

    @POST("api/v2/warehouse/productGroup/get")
    suspend fun getProductGroup(@Body body: GetProductGroupBody): Response<GenericResponse<RemoteProductGroup>>

    // Product

    @POST("api/v2/warehouse/Product/GetList")
    suspend fun getProductList(@Body body: GetProductsBody): Response<GenericResponse<GetProductsResponse>>

    /**
     * The list route uses capitalized Product/GetList, while these item routes use lowercase
     * product, and both spellings are sent as written.
     */
    @POST("api/v2/warehouse/product/create")
    suspend fun createProduct(@Body body: RemoteProduct): Response<GenericResponse<Long>>

    @POST("api/v2/warehouse/product/update")
    suspend fun updateProduct(@Body body: RemoteProduct): Response<GenericResponse<Boolean>>

    /**
     * deleteProduct and getProduct share GetProductBody, so a change to that class changes both
     * requests.
     */
    @POST("api/v2/warehouse/product/delete")
    suspend fun deleteProduct(@Body body: GetProductBody): Response<GenericResponse<Boolean>>

    @POST("api/v2/warehouse/product/get")
    suspend fun getProduct(@Body body: GetProductBody): Response<GenericResponse<RemoteProduct>>

    /**
     * The max id comes back as a String inside GenericResponse, not as a Long like
     * getMaxDocumentNumber.
     */
    @POST("api/v2/warehouse/product/getMaxId")
    suspend fun getMaxProductId(@Body body: GetMaxIdBody): Response<GenericResponse<String>>

    // Unit

    @POST("api/v2/warehouse/unit/getList")
    suspend fun getUnitList(@Body body: GetUnitsBody): Response<GenericResponse<GetUnitsResponse>>

    /**
     * deleteUnit and getUnit share GetUnitBody, so a change to it affects both calls.
     */
    @POST("api/v2/warehouse/unit/delete")
    suspend fun deleteUnit(@Body body: GetUnitBody): Response<GenericResponse<Boolean>>

    @POST("api/v2/warehouse/unit/create")
    suspend fun createUnit(@Body body: RemoteUnit): Response<GenericResponse<Long>>

    @POST("api/v2/warehouse/unit/update")
    suspend fun updateUnit(@Body body: RemoteUnit): Response<GenericResponse<Boolean>>

    @POST("api/v2/warehouse/unit/get")
    suspend fun getUnit(@Body body: GetUnitBody): Response<GenericResponse<RemoteUnit>>

    // Pos Device

    @POST("api/v2/treasury/pos/getList")
    suspend fun getPosList(@Body body: GetPosDevicesBody): Response<GenericResponse<GetPosDevicesResponse>>

    /**
     * deletePos and getPos share GetPosBody, so a change to it affects both calls.
     */
    @POST("api/v2/treasury/pos/delete")
    suspend fun deletePos(@Body body: GetPosBody): Response<GenericResponse<Boolean>>

    @POST("api/v2/treasury/pos/create")
    suspend fun createPos(@Body body: RemotePos): Response<GenericResponse<Long>>

    @POST("api/v2/treasury/pos/update")
    suspend fun updatePos(@Body body: RemotePos): Response<GenericResponse<Boolean>>

    @POST("api/v2/treasury/pos/get")
    suspend fun getPos(@Body body: GetPosBody): Response<GenericResponse<RemotePos>>

    //    TRS_Document
    @POST("api/v2/treasury/document/getList")
    suspend fun getDocumentList(@Body body: GetTrsSanadsBody): Response<GenericResponse<GetTrsSanadsResponse>>

    /**
     * This route is capitalized (Treasury/Document/GetItemList) while its neighbours are
     * lowercase, and it is sent exactly as written.
     */
    @POST("api/v2/Treasury/Document/GetItemList")
    suspend fun getDocumentItemList(@Body body: GetTrsArticlesBody): Response<GenericResponse<GetTrsArticlesResponse>>

    /**
     * This call posts the same GetTrsArticlesBody as getDocumentItemList, so one body class serves
     * both requests.
     */
    @POST("api/v2/treasury/document/delete")
    suspend fun deleteDocument(@Body body: GetTrsArticlesBody): Response<GenericResponse<Boolean>>

    //    store
    @POST("api/v2/warehouse/store/getItems")
    suspend fun getStoreItems(@Body body: GetStoreListBody): Response<GenericResponse<GetStoreListResponse>>

    //   shopInvoice
    @POST("api/v2/Sale/InvoiceItem/GetList")
    suspend fun getInvoiceItemList(@Body body: GetInvoiceDetailsBody): Response<GenericResponse<GetInvoiceDetailsResponse>>


    /**
     * Create and update share CreateInvoiceBody; create replies with a Long and update with a
     * Boolean.
     */
    @POST("api/v2/sale/shopInvoice/Create")
    suspend fun createShopInvoice(@Body body: CreateInvoiceBody): Response<GenericResponse<Long>>


    @POST("api/v2/sale/shopInvoice/Update")
    suspend fun updateShopInvoice(@Body body: CreateInvoiceBody): Response<GenericResponse<Boolean>>


    /**
     * Bank accounts follow the same create, update, delete, get and getList split, with delete and
     * get sharing GetBankBody.
     */
    @POST("api/v2/treasury/bankAccount/create")
    suspend fun createBank(@Body body: RemoteBank): Response<GenericResponse<Long>>

    @POST("api/v2/treasury/bankAccount/update")
    suspend fun updateBank(@Body body: RemoteBank): Response<GenericResponse<Boolean>>

    @POST("api/v2/treasury/bankAccount/delete")
    suspend fun deleteBank(@Body body: GetBankBody): Response<GenericResponse<Boolean>>

    @POST("api/v2/treasury/bankAccount/get")
    suspend fun getBank(@Body body: GetBankBody): Response<GenericResponse<RemoteBank>>


    @POST("api/v2/treasury/bankAccount/getList")
    suspend fun getBankList(@Body body: GetBanksBody): Response<GenericResponse<GetBanksResponse>>


    /**
     * This method has no parameters, so the POST has no body. The Long arrives inside
     * GenericResponse, unlike getMaxFactorNumber, which returns a bare Long.
     */
    @POST("api/v2/treasury/document/getMaxNumber")
    suspend fun getMaxDocumentNumber(): Response<GenericResponse<Long>>

    /**
     * Retrofit gives the converter the full parameter type, CreateTransactionBody<ReceiptItem>, so
     * the item type is known when the body is serialized.
     */
    @POST("api/v2/treasury/shopReceipt/create")
    suspend fun createShopReceipt(@Body body: CreateTransactionBody<ReceiptItem>): Response<GenericResponse<Long>>


    /**
     * This uses the same generic body as createShopReceipt, with PaymentItem as the item type; the
     * two differ only in route and item class.
     */
    @POST("api/v2/treasury/shopPayment/create")
    suspend fun createShopPayment(@Body body: CreateTransactionBody<PaymentItem>): Response<GenericResponse<Long>>


    /**
     * The SaleApi routes from here on return bare values and lists with no GenericResponse, so
     * failures show up only through the HTTP status.
     */
    @POST("SaleApi/GetMaxFactorNumber")
    suspend fun getMaxFactorNumber(@Body body: GetMaxFactorNumberBody): Response<Long>

    @POST("SaleApi/GetFactor")
    suspend fun getFactor(@Body body: GetFactorBody): Response<InvoiceWithArticles>

    /**
     * Although the route deletes, this is still a POST, with DeleteInvoiceBody as the body and its
     * own DeleteInvoiceResponse as the reply.
     */
    @POST("SaleApi/deleteFactor")
    suspend fun deleteFactor(@Body body: DeleteInvoiceBody): Response<DeleteInvoiceResponse>

    @POST("SaleApi/GetSaleFactorList")
    suspend fun getSaleFactorList(@Body body: GetSaleFactorListBody): Response<List<GetSaleFactorListResponse>>

    @POST("SaleApi/GetFactorTrs")
    suspend fun getFactorTrs(@Body body: GetFactorTrsBody): Response<List<GetFactorTrsResponse>>

    /**
     * This route takes GetInvoicePaymentsBody rather than GetFactorTrsBody, and it returns
     * InvoicePayment items.
     */
    @POST("SaleApi/GetFactorTrsPos")
    suspend fun getFactorTrsPos(@Body body: GetInvoicePaymentsBody): Response<List<InvoicePayment>>

    @POST("SaleApi/GetProductPricesWithStock")
    suspend fun getProductPricesWithStock(@Body body: ProductPriceFilter): Response<List<RemoteProductPrice>>

    /**
     * The path starts with lowercase saleApi, unlike the other SaleApi routes, and it is sent
     * exactly as written.
     */
    @POST("saleApi/GetProductLinkedGroup")
    suspend fun getProductLinkedGroup(@Body body: GetGroupProductsBody): Response<List<GroupProduct>>

    /**
     * Profile updates post their own body types and get back a Boolean wrapped in GenericResponse.
     */
    @POST("api/v2/general/profile/updatePicThumb")
    suspend fun updatePicThumb(@Body body: UpdateImageBody): Response<GenericResponse<Boolean>>

    @POST("api/v2/general/profile/updateSign")
    suspend fun updateSign(@Body body: UpdateSignBody): Response<GenericResponse<Boolean>>

    @GET("CompanyImage/userSign/{lockSerial}/{userCode}.jpg")
    suspend fun getUserSignImage(
        @Path("lockSerial") lockSerial: String,
        @Path("userCode") userCode: String
    ): Response<ResponseBody>
}
