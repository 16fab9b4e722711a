/*
 * Wraps remote user and company calls in Kotlin Result values and keeps the local company record
 * in step after an update. Most methods make one HTTP request and convert a successful body into a
 * local model. A non-successful response becomes a failure carrying the error body text. Any
 * thrown exception is printed and returned as a failure rather than rethrown. The user code and
 * lock serial come from stored preferences, and the database is written only after a successful
 * company update.
 */
package api

import app.database.DatabaseHelper
import app.remote.RemoteService
import app.repository.CompanyRepository
import app.util.Preferences
import com.cyridex.gheyasintegrated.data.source.local.db.model.Gn_CompanyInfo
import com.cyridex.gheyasintegrated.data.source.local.db.model.LUsers
import com.cyridex.gheyasintegrated.data.source.remote.obj.GetUserBody
import com.cyridex.gheyasintegrated.data.source.remote.obj.UpdateImageBody
import com.cyridex.gheyasintegrated.data.source.remote.obj.UpdateSignBody
import com.cyridex.gheyasintegrated.data.source.remote.obj.toLUsers

class RemoteUserRepository(
    private val api: RemoteService,
    private val preferences: Preferences,
    private val localDataSource: DatabaseHelper
): CompanyRepository {

    override suspend fun getCompanyFile(companyCode: String): Result<LUsers> {
        try {
            // UserCode falls back to 0 when it was never stored, so the request is still sent, for
            // user 0.
            val userCode  = preferences.prefs.getLong("UserCode", 0);
            val getUserResponse = api.getUser(GetUserBody(userCode, companyCode))
            if (getUserResponse.isSuccessful)
                // A successful response with an empty body throws at !!, and the catch below turns
                // that into a failure.
                return Result.success(getUserResponse.body()!!.toLUsers())
            else {
                // Joins the HTTP status message and the error body with no separator, so a missing
                // error body adds the text "null".
                val error = Exception("${getUserResponse.message()}${getUserResponse.errorBody()?.string()}")
                return Result.failure(error)
            }

        } catch (e: Exception) {
            e.printStackTrace()
            return Result.failure(e)
        }
    }

    override suspend fun isLicenseValid(code: String): Result<Boolean> {
        // The Boolean and any failure come entirely from what safeV2ApiCall makes of this call.
        return safeV2ApiCall { api.updatePicThumb(UpdateImageBody(code)) }
    }

    override suspend fun getCompanyLogo(): Result<ByteArray?> {
        try {
            // Because a default is given, a missing LockSerial yields an empty string and the !!
            // does not throw.
            val serial = preferences.prefs.getString("LockSerial", "")!!
            val userCode = preferences.prefs.getLong("UserCode", 0)
            val response = api.getUserSignImage(serial, userCode.toString())
            return if (response.isSuccessful)
                // bytes() reads the whole image into memory at once.
                Result.success(response.body()!!.bytes())
            else
                Result.failure(Exception(response.errorBody()?.string()))
        }
        catch (e: Exception) {
            e.printStackTrace()
            return Result.failure(e)
        }
    }

    override suspend fun getCompanyInfo(): Result<Gn_CompanyInfo> {
        try {
            val response = api.getCompanyInfo()
            return if (response.isSuccessful)
                Result.success(response.body()!!.toGnCompanyInfo())
            else
                Result.failure(Exception(response.errorBody()?.string()))
        }
        catch (e: Exception) {
            e.printStackTrace()
            return Result.failure(e)
        }
    }

    override suspend fun updateCompanyInfo(companyInfo: Gn_CompanyInfo): Result<Unit> {
        try {
            val info = companyInfo.toRemoteCompanyInfo()
            val response = api.updateCompanyInfo(info)
            if (response.isSuccessful) {
                // Replace the locally stored company info with the updated one
                localDataSource.deleteRows("Gn_CompanyInfo", "")
                localDataSource.save(companyInfo, null)
                return Result.success(Unit)
            } else {
                return Result.failure(Exception(response.errorBody()?.string()))
            }
        }
        catch (e: Exception) {
            e.printStackTrace()
            return Result.failure(e)
        }
    }

    override suspend fun checkCompanyCode(code: String?): Result<Boolean> {
        // A null code is passed unchanged into UpdateSignBody.
        return safeV2ApiCall { api.updateSign(UpdateSignBody(code)) }
    }

}
