/*
 * Implements PartyRepository on top of a RemoteService. Each method builds a request body, or
 * converts a TarafH with toAudience, and passes the service call to safeV2ApiCall or
 * safeV2ApiCallMapped, which return a Result. getNextPartyCode is the one method that reads the
 * HTTP response itself. The only state held is the api instance, so calls need no particular
 * order.
 */
package api

import app.character.viewmodel.CharacterFilter
import app.remote.RemoteService
import app.repository.PartyRepository
import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH
import com.cyridex.gheyasintegrated.data.source.remote.obj.AudienceGroup
import com.cyridex.gheyasintegrated.data.source.remote.obj.DeleteAudienceBody
import com.cyridex.gheyasintegrated.data.source.remote.obj.DeleteAudienceGroupBody
import com.cyridex.gheyasintegrated.data.source.remote.obj.GetAudienceBody
import com.cyridex.gheyasintegrated.data.source.remote.obj.GetAudienceGroupBody
import com.cyridex.gheyasintegrated.data.source.remote.obj.GetAudienceGroupsBody
import com.cyridex.gheyasintegrated.data.source.remote.obj.GetAudiencesBody
import mappers.GroupsMapper
import presentation.invoices.profile.ResultMapper

class RemoteCharactersRepository(private val api: RemoteService) : PartyRepository {

    override suspend fun getAllAudienceGroups(): Result<List<AudienceGroup>> =
        safeV2ApiCallMapped({ api.getAudienceGroupList(GetAudienceGroupsBody()) }, GroupsMapper(2))

    override suspend fun isPartyInUse(party: TarafH): Result<Boolean> =
        safeV2ApiCall { api.updateAudience(party.toAudience()) }

    override suspend fun getAudienceGroupByCode(code: Long): Result<AudienceGroup> =
        safeV2ApiCall { api.getAudienceGroup(GetAudienceGroupBody(code)) }

    override suspend fun insertAudienceGroup(group: AudienceGroup): Result<Long> =
        safeV2ApiCall { api.createAudienceGroup(group) }

    override suspend fun searchParties(filter: CharacterFilter, pageNo: Int?): Result<List<TarafH>> {
        val body =
            GetAudiencesBody().also {
                // A non-blank search becomes the filter string, so search "ali" gives
                // "Name^ali^contains^0". An empty or whitespace-only search sends an empty filter.
                it.Filter =
                    if (!filter.search.isBlank()) "Name^" + filter.search + "^contains^0"
                    else ""
                // pageNo is passed through unchanged and may be null.
                it.PageNo = pageNo
                it.Sort = "[Code] asc"
            }
        return safeV2ApiCallMapped({ api.getAudienceList(body) }, ResultMapper(2))
    }

    override suspend fun updateParty(party: TarafH): Result<Unit> =
        safeV2ApiCallMapped({ api.createAudience(party.toAudience()) }, ResultMapper(0))

    override suspend fun getPartyByCode(code: Long): Result<TarafH> =
        safeV2ApiCallMapped({ api.getAudience(GetAudienceBody(code)) }, AudienceToPartyMapper(0))

    override suspend fun deleteParty(party: TarafH): Result<Unit> =
        safeV2ApiCallMapped({ api.deleteAudience(DeleteAudienceBody(party.code.toLong())) }, AudienceMapper())


    override suspend fun getNextPartyCode(): Result<String> {
        // The outer catch covers exceptions thrown by the service call itself.
        return try {
            val response = api.getMaxCustomerCode()
            // The inner catch covers a null success body hitting !!, and failures while reading
            // the error body.
            try {
                if (response.isSuccessful) {
                    Result.success(response.body()!!)
                } else {
                    // On a non-successful response, the error body text becomes the exception
                    // message, or null if there is no error body.
                    Result.failure(Exception(response.errorBody()?.string()))
                }
            } catch (e: Exception) {
                Result.failure(e)
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun isAudienceGroupInUse(group: AudienceGroup): Result<Boolean> =
        safeV2ApiCall { api.updateAudienceGroup(group) }

    override suspend fun partyExists(code: Long): Result<Boolean> =
        safeV2ApiCall { api.deleteAudienceGroup(DeleteAudienceGroupBody(code)) }
}
