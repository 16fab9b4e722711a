/*
 * Declares suspending, Result-wrapped company operations: reading and updating Gn_CompanyInfo,
 * fetching LUsers by name, optional logo bytes, and Boolean checks of a license value and a
 * nullable company code.
 */
package app.repository

import com.cyridex.gheyasintegrated.data.source.local.db.model.Gn_CompanyInfo
import com.cyridex.gheyasintegrated.data.source.local.db.model.LUsers

interface CompanyRepository {

    suspend fun getCompanyInfo(): Result<Gn_CompanyInfo>
    suspend fun updateCompanyInfo(info: Gn_CompanyInfo): Result<Unit>
    suspend fun getCompanyFile(name: String): Result<LUsers>

    suspend fun getCompanyLogo(): Result<ByteArray?>
    suspend fun isLicenseValid(licenseValue: String): Result<Boolean>

    suspend fun checkCompanyCode(code: String?): Result<Boolean>
}
