package app.repository2

import android.content.ContentValues
import android.util.Base64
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
        // Offline the picked photo (Base64) is kept as the local user's thumbnail. Only its column
        // is written, so a signature saved at the same time is kept.
        getCompanyFile("").getOrElse { return Result.failure(it) }
        val values = ContentValues().apply { put(LUsers.Key_PicThumb, Base64.decode(applicationName, Base64.DEFAULT)) }
        return Result.success(db.writableDatabase.update(LUsers.tablename, values, "UserCode = 0", null) > 0)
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
        // Offline the signature (Base64, null when removed) is kept on the local user's row, in its
        // column alone, so a photo saved at the same time is kept.
        getCompanyFile("").getOrElse { return Result.failure(it) }
        val values = ContentValues().apply { put("SignatureImage", Code?.let { Base64.decode(it, Base64.DEFAULT) }) }
        return Result.success(db.writableDatabase.update(LUsers.tablename, values, "UserCode = 0", null) > 0)
    }

}
