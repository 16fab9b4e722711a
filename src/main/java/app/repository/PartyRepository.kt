/*
 * Declares suspending, Result-wrapped operations on audience groups and on TarafH parties: lookup,
 * paged search through a CharacterFilter, insert or update, deletion, usage and existence checks,
 * and the next party code.
 */
package app.repository

import app.character.viewmodel.CharacterFilter
import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH
import com.cyridex.gheyasintegrated.data.source.remote.obj.AudienceGroup

interface PartyRepository {

    // Audience Groups
    suspend fun getAllAudienceGroups(): Result<List<AudienceGroup>>
    /**
     * Lookups by code have nullable results, so a missing record can come back as a success
     * holding null.
     */
    suspend fun getAudienceGroupByCode(code: Long): Result<AudienceGroup?>
    suspend fun insertAudienceGroup(group: AudienceGroup): Result<Long>
    suspend fun isAudienceGroupInUse(group: AudienceGroup): Result<Boolean>

    // Parties
    suspend fun searchParties(filter: CharacterFilter, page: Int?): Result<List<TarafH>>
    suspend fun getPartyByCode(code: Long): Result<TarafH?>
    suspend fun updateParty(party: TarafH): Result<Unit>
    suspend fun deleteParty(party: TarafH): Result<Unit>
    suspend fun isPartyInUse(party: TarafH): Result<Boolean>
    suspend fun partyExists(code: Long): Result<Boolean>
    suspend fun getNextPartyCode(): Result<String>
}
