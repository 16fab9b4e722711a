/*
 * Keeps the free-invoice allowance of the first local user in step with the remote offline-user
 * service. It looks the user up remotely by phone number. A 204 reply creates the remote record
 * with 100 free invoices. A successful reply turns the remote count into the local
 * FreeInvoicesCount preference and sends the result back. Any other status throws. The company
 * software name and the premium flag go with both writes.
 */
package app.accounting

import app.database.DatabaseHelper
import app.remote.OfflineApi
import app.util.Preferences
import com.cyridex.gheyasintegrated.data.source.local.db.model.Gn_CompanyInfo
import com.cyridex.gheyasintegrated.data.source.local.db.model.LUsers
import com.cyridex.gheyasintegrated.data.source.remote.obj.AbraUser
import com.cyridex.gheyasintegrated.data.source.remote.obj.GetAbraUserBody

class UpsertAbraUser(
    private val remoteApi: OfflineApi,
    private val bll: DatabaseHelper,
    private val pref: Preferences,
) {
    suspend operator fun invoke() {
        // first() throws if the LUsers or Gn_CompanyInfo table is empty, so both need a row before
        // this runs.
        val user = bll.select(LUsers::class.java, null, "", null).first()
        val company = bll.select(Gn_CompanyInfo::class.java, null, "", null).first()

        val responseRemoteUser = remoteApi.getAbraOfflineUser(GetAbraUserBody(user.userTelNo))
        if (responseRemoteUser.code() == 204) {
            remoteApi.createAbraOfflineUser(
                AbraUser(
                    userPhone = user.userTelNo,
                    userName = user.userName,
                    freeInvoiceCount = 100,
                    deviceType = company.softWareName,
                    isDesktopUser = pref.isPremium
                )
            )
        }
        else if (responseRemoteUser.isSuccessful) {
            val remoteUser = responseRemoteUser.body()
            val remoteInvoiceCount = remoteUser?.freeInvoiceCount ?: 100
            // Example: a remote count of 40 stores 61 locally, and the update below sends 100 - 61
            // = 39; a missing body counts as 100 and stores 1.
            val localInvoiceCount = 101 - remoteInvoiceCount

            pref.editor.apply {
                putInt("FreeInvoicesCount", localInvoiceCount)
                commit()
            }

            remoteApi.updateAbraOfflineUser(
                AbraUser(
                    userPhone = user.userTelNo,
                    userName = user.userName,
                    freeInvoiceCount = 100 - pref.prefs.getInt("FreeInvoicesCount", 0),
                    deviceType = company.softWareName,
                    isDesktopUser = pref.isPremium
                )
            )
        }
        else {
            throw Exception("returned ${responseRemoteUser.code()}")
        }
    }
}
