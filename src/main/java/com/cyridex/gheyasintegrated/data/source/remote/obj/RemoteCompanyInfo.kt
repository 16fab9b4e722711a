/*
 * Converts a company record received from the remote source into the local Gn_CompanyInfo database
 * entity. The conversion copies the text fields one for one. It also decodes the logo and stamp
 * Base64 strings into byte arrays, while keeping the original strings.
 */
package com.cyridex.gheyasintegrated.data.source.remote.obj

import android.util.Base64
import androidx.annotation.Keep
import com.cyridex.gheyasintegrated.data.source.local.db.model.Gn_CompanyInfo

@Keep
data class RemoteCompanyInfo(
    var Name: String? = null,
    var OwnerName: String? = null,
    var NationalCode: String? = null,
    var EconomicCode: String? = null,
    var MobileNo: String? = null,
    var Tel: String? = null,
    var Address: String? = null,
    var PostalCode: String? = null,
    var Email: String? = null,
    var URL: String? = null,
    var Summery: String? = null,
    var IsReal: Boolean = true,
    var PicThumb: String? = null,
    var FileImage: String? = null,
    var Stamp64: String? = null,
    var Stamp: String? = null,
) {
    /**
     * Builds a new entity on each call; any entity field not assigned here keeps whatever default
     * Gn_CompanyInfo gives it.
     */
    fun toGnCompanyInfo(): Gn_CompanyInfo {
        val gn_companyInfo = Gn_CompanyInfo()

        gn_companyInfo.name = Name
        // Name fills both name and softWareName, so the two always match after conversion.
        gn_companyInfo.softWareName = Name
        gn_companyInfo.codeMelli = NationalCode
        gn_companyInfo.codeEghtesadi = EconomicCode
        // MobileNo maps to telNo, while Tel maps separately to telSherkat.
        gn_companyInfo.telNo = MobileNo
        gn_companyInfo.telSherkat = Tel
        gn_companyInfo.addressSherkat = Address
        gn_companyInfo.postalCode = PostalCode
        gn_companyInfo.emailSherkat = Email
        gn_companyInfo.url = URL
        gn_companyInfo.tozihat = Summery
        // IsReal defaults to true, so an absent value yields isHaghighi = true.
        gn_companyInfo.isHaghighi = IsReal
        // The Base64 text is stored as-is here, in addition to the decoded bytes assigned below.
        gn_companyInfo.v_logo64 = FileImage
        gn_companyInfo.v_stamp64 = Stamp64

        // Android's Base64.decode throws on null or malformed input, so null images are skipped and
        // a non-null FileImage or Stamp64 must hold valid Base64 by this point.
        FileImage?.let { gn_companyInfo.logoImage = Base64.decode(it, Base64.NO_PADDING) }
        Stamp64?.let { gn_companyInfo.sealImage = Base64.decode(it, Base64.NO_PADDING) }

        return gn_companyInfo
    }

}
