/*
 * Each subclass fixes a parameter's control type, name and caption, so callers supply only its
 * value.
 */
package com.cyridex.gheyasintegrated.data.source.remote.obj

sealed class Parameter(
    var CtrlType: Long,
    var Name: String,
    var Value: String,
    var Caption: String
) {
    class FromDate(date: String = "") :
        Parameter(3, "AzDate", date, "از تاریخ")

    class ToDate(date: String = "") :
        Parameter(3, "TaDate", date, "تا تاریخ")


    /**
     * Type 7 parameters default their value to the string "-1", while the type 3 dates default to
     * an empty string.
     */
    class SaleType(id: String = "-1") :
        Parameter(7, "SaleSystem", id, "نوع خرید و فروش")

    class DocType(id: String = "-1") :
        Parameter(7, "Fc_State", id, "نوع سند")

    class Audience(id: String = "-1") :
        Parameter(7, "Fc_Code_TarafH", id, "طرف حساب")
}
