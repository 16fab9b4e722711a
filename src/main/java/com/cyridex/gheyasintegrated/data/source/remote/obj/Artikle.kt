/*
 * Holds one article record with every field nullable and mutable, and converts it into a
 * ProductPrice by copying a subset of its fields one by one, building a new object on each call.
 */
package com.cyridex.gheyasintegrated.data.source.remote.obj

import androidx.annotation.Keep
import com.cyridex.gheyasintegrated.data.source.local.db.model.ProductPrice

/**
 * Keeps the class and its property names from being stripped or renamed by code shrinking.
 */
@Keep
data class Artikle(
    var Stock: Long? = null,
    var Index: Long? = null,
    var Code: Long? = null,
    var ProductName: String? = null,
    var Tax: Double? = null,
    var Toll: Double? = null,
    var ProductCode: Long? = null,
    var ProductId: String? = null,
    var UnitCode: Long? = null,
    var Discount: Double? = null,
    var SumPrice: Double? = null,
    var NetPrice: Double? = null,
    var Amount: Double? = null,
    var AmountInMainUnit: Double? = null,
    var ProductSerialNumber: String? = null,
    var Summery: String? = null,
    var TrackingCode: String? = null,
    var TrackingDate: String? = null,
    var Price: Double? = null,
    var MainPrice: Double? = null,
    var ArticleBaseCode: Long? = null,
    var ExpireDate: String? = null,
    var PropertyCode: Long? = null,
    var Weight: Double? = null,
    var Volume: Double? = null
) {
    /**
     * Fields such as ProductCode, ExpireDate, Weight and Volume are not copied.
     */
    fun toProductPrice(): ProductPrice {
        val product = ProductPrice()
        product.code = Code
        product.name = ProductName
        product.stock = Stock
        product.unitCode = UnitCode
        product.tax = Tax
        product.toll = Toll
        product.discount = Discount
        product.id = ProductId
        product.sumPrice = SumPrice
        product.mainPrice = MainPrice
        product.price = Price
        // Only count gets a fallback: a null Amount becomes 0.0 and 3.5 stays 3.5, while every
        // other null passes through unchanged.
        product.count = Amount ?: 0.0
        product.description = Summery
        return product
    }
}
