/*
 * Holds one audience record from the remote source, with every field nullable and defaulted to
 * null so any subset can be filled. toTarafH turns it into a new local TarafH model, carrying over
 * only some fields and deriving a boolean from Type.
 */
package com.cyridex.gheyasintegrated.data.source.remote.obj

import androidx.annotation.Keep

import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH

/**
 * The annotation keeps the class from being removed or renamed during code shrinking.
 */
@Keep
data class Audience(
    var FirstName: String? = null,
    var LastName: String? = null,
    var BirthDate: String? = null,
    var GroupCode: Long? = null,
    var Summary: String? = null,
    var Tel: String? = null,
    var Tel2: String? = null,
    var Tel3: String? = null,
    var MobileNo: String? = null,
    var MobileNo2: String? = null,
    var Email: String? = null,
    var CityCode: Long? = null,
    var PostalCode: String? = null,
    var Address: String? = null,
    var EconomicCode: String? = null,
    var NationalCode: String? = null,
    var IsPrivate: Boolean? = null,
    var Code: Long? = null,
    var ProvinceCode: Long? = null,
    var ProvinceName: String? = null,
    var CityName: String? = null,
    var GroupName: String? = null,
    var TypeName: String? = null,
    var Name: String? = null,
    var RegDateLocal: String? = null,
    var IsActive: Boolean? = null,
    var Type: Long? = null,
    var CountryCode: Long? = null,
    var CountryName: String? = null,
    var ZoneCode: Long? = null,
    var ZoneName: String? = null,
    var Lat: Long? = null,
    var Lng: Long? = null,
    var PicThumb: String? = null,
) {
    /**
     * Each call builds a fresh TarafH, so later edits to this object do not reach it. Unmapped
     * fields such as Tel2 or CityCode are dropped, and nulls pass straight to the setters.
     */
    fun toTarafH(): TarafH {

        val tarafH = TarafH()
        tarafH.setCode(this.Code)
        tarafH.setName(this.Name)
        tarafH.setTelPhone(this.Tel)
        tarafH.setMobileNo(this.MobileNo)
        tarafH.setEmail(this.Email)
        tarafH.setAddress(this.Address)
        tarafH.setRegDate_Th(this.RegDateLocal)
        tarafH.setCodeGrp(this.GroupCode)


        // True only when Type is exactly 1; null or any other value, such as 2, gives false, so
        // this flag is never null.
        tarafH.setIsHaghighi(
            this.Type != null && this.Type == 1L

        )

        tarafH.setCodeMelli(this.NationalCode)
        tarafH.setCodePosti(this.PostalCode)
        return tarafH
    }
}
