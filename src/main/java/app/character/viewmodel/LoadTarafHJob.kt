/*
 * Loads one party by code and posts it to the view model's tarafH, filling in its group name from
 * the group code when that name is missing.
 */
package app.character.viewmodel

internal class LoadTarafHJob(
    private val viewModel: DefineCharacterViewModel,
    private val tarafHId: Long
) {
    suspend fun run() {
        // Set before the fetch, so it stays true even when loading fails.
        viewModel.loaded = true
        val result = viewModel.tarafRepo.getPartyByCode(tarafHId)
        if (result.isSuccess) {
            result.getOrThrow()?.takeIf { it.v_GroupName == null && it.codeGrp != null }?.let { party ->
                party.v_GroupName = viewModel.tarafRepo.getAudienceGroupByCode(party.codeGrp).getOrNull()?.Name
            }
            viewModel.tarafH.postValue(result.getOrThrow())
        }
    }
}
