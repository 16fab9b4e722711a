/*
 * Declares suspending, Result-wrapped access to the product catalogue: Kala_Grp groups, Kala_Unit
 * units and Kala products with lookup, creation, update, reference checks and deletion. It also
 * covers paged product search through a StoreFilter, counts per group, prices matched by a
 * ProductPriceFilter and the list of Store records.
 */
package app.repository

import store.ui.StoreFilter
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala_Grp
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala_Unit
import com.cyridex.gheyasintegrated.data.source.local.db.model.ProductPrice
import com.cyridex.gheyasintegrated.data.source.local.db.model.online.Store
import com.cyridex.gheyasintegrated.data.source.remote.obj.ProductPriceFilter

interface ProductRepository {

    // Product Groups
    suspend fun getProductGroups(): Result<List<Kala_Grp>>
    suspend fun getProductGroupByCode(code: Long): Result<Kala_Grp?>
    suspend fun createProductGroup(group: Kala_Grp): Result<Long>
    suspend fun updateProductGroup(group: Kala_Grp): Result<Boolean>
    suspend fun isProductGroupReferenced(code: Long): Result<Boolean>
    /**
     * This is the only member here that does not suspend, so it runs synchronously on the caller's
     * thread.
     */
    fun deleteProductGroup(code: Long): Result<Unit>

    // Product Units
    suspend fun getProductUnits(): Result<List<Kala_Unit>>
    suspend fun getProductUnitByCode(code: Long): Result<Kala_Unit?>
    suspend fun createUnit(unit: Kala_Unit): Result<Unit>
    suspend fun updateUnit(unit: Kala_Unit): Result<Unit>
    /**
     * Unit deletion takes the whole Kala_Unit and reports a Boolean, while group deletion takes
     * just a code and returns Unit.
     */
    suspend fun deleteProductUnit(unit: Kala_Unit): Result<Boolean>

    // Products
    suspend fun searchProducts(filter: StoreFilter, page: Int): Result<List<Kala>>
    suspend fun getProductsByGroup(groupCode: Long): Result<List<Kala>>
    /**
     * Both the code and the result are nullable, so a lookup that matches nothing may yield a
     * success holding null.
     */
    suspend fun findProduct(groupCode: Long, code: String?): Result<Kala?>
    suspend fun createProduct(product: Kala): Result<Unit>
    suspend fun updateProduct(product: Kala): Result<Boolean>
    suspend fun isProductReferenced(code: Long): Result<Boolean>
    suspend fun getProductCount(groupCode: Long): Result<Long>

    // Product Prices
    suspend fun getProductPrices(filter: ProductPriceFilter): Result<List<ProductPrice>>

    // Store
    suspend fun getStores(): Result<List<Store>>
}
