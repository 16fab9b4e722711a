/*
 * Holds a product record with its prices, sale flags, barcodes, stores and second units, and
 * copies part of it into a local Kala entity. toKala carries over code, name, group code, unit
 * code, sale and shop flags, both prices, id and the services flag. Barcodes, stores, second units
 * and the remaining fields are not copied.
 */
package com.cyridex.gheyasintegrated.data.source.local.db.model.online

import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala
import com.cyridex.gheyasintegrated.data.source.local.db.model.Barcode
import com.cyridex.gheyasintegrated.data.source.local.db.model.ProductUnitPrice as LinkKalaUnit
import java.io.Serializable

/**
 * Java serialization of a Product throws if any non-null element of barcodes, stores or
 * secondUnits is not itself Serializable.
 */
data class Product(
    var code: Long = 0,
    var name: String? = null,
    var codeGroup: Long? = null,
    var unitCode: Long = 0,
    var made: String? = null,
    var model: String? = null,
    var shelf: String? = null,
    var orderCountMax: Long = 0,
    var orderCountDefault: Long = 0,
    var summery: String? = null,
    var isCanSale: Boolean = false,
    var isInEShop: Boolean = false,
    var salePrice: Long? = null,
    var isCanReturn: Boolean = false,
    var isHasPicThumb: Boolean = false,
    var isServices: Boolean = false,
    var isTaxInPrice: Boolean = false,
    var BarcodeType: Int = 0,
    var __RC: Int = 0,
    var unitDecimalCount: Int = 0,
    var buyPrice: Long? = null,
    var orderCountAlarm: Long = 0,
    var stateSerial: String? = null,
    var taxTypeCode: Long = 0,
    var nameGroup: String? = null,
    var unitName: String? = null,
    var id: String? = null,
    var taxTypeName: String? = null,
    var fileImage: String? = null,
    var barcodes: List<Barcode>? = null,
    var stores: List<Store>? = null,
    var secondUnits: List<LinkKalaUnit>? = null
) : Serializable

// The receiver is not read; all values come from the product argument.
fun Product.toKala(product: Product): Kala =
    Kala().apply {
        code = product.code
        name = product.name
        code_grp = product.codeGroup
        unit = product.unitCode
        canSale = product.isCanSale
        isInEshop = product.isInEShop
        // A null salePrice becomes 0.0, so a missing price and a zero price look the same in Kala;
        // 150000 becomes 150000.0.
        eshopPrice = product.salePrice?.toDouble() ?: 0.0
        shenaseh = product.id
        // buyPrice follows the same null-to-0.0 rule as salePrice.
        buyPrice = product.buyPrice?.toDouble() ?: 0.0
        isServices = product.isServices
    }
