package app.repository2

import app.database.DatabaseHelper
import app.repository.CompanyRepository
import com.cyridex.gheyasintegrated.data.source.local.db.model.Gn_CompanyInfo
import com.cyridex.gheyasintegrated.data.source.local.db.model.LUsers

class LocalUserRepository (
    val db: DatabaseHelper
): CompanyRepository {

    /**
     * UNCode is not used. This always returns the first LUsers row with UserCode 0, or a failure
     * when there is no such row.
     */
    override suspend fun getCompanyFile(UNCode: String): Result<LUsers> {
        val where = "UserCode = 0"
        val listLUsers = db.selectList(LUsers::class.java, null, where, null)
        val user = listLUsers.firstOrNull()
        return if (user != null) Result.success(user)
            else Result.failure(Exception("خطا در استخراج مشخصات کاربر"))
    }

    override suspend fun isLicenseValid(applicationName: String): Result<Boolean> {
        TODO("Not yet implemented")
    }

    override suspend fun getCompanyLogo(): Result<ByteArray?> {
        return getCompanyFile("").map { it.signatureImage }
    }

    override suspend fun getCompanyInfo(): Result<Gn_CompanyInfo> {
        TODO("Not yet implemented")
    }

    override suspend fun updateCompanyInfo(companyInfo: Gn_CompanyInfo): Result<Unit> {
        db.deleteRows("Gn_CompanyInfo", "")
        return if (db.save(companyInfo, null)) Result.success(Unit) else Result.failure(Exception("خطا در ذخیره مشخصات فروشگاه"))
    }

    override suspend fun checkCompanyCode(Code: String?): Result<Boolean> {
        TODO("Not yet implemented")
    }

}
