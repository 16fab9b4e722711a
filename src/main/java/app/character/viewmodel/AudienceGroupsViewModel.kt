/*
 * Loads and deletes audience groups on the IO dispatcher in viewModelScope, so that work is
 * cancelled when the view model is cleared. Both calls hand the view model itself to the top-level
 * functions populateGroups and deleteAudienceGroup.
 */
package app.character.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.PartyRepository
import com.cyridex.gheyasintegrated.data.source.remote.obj.AudienceGroup
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class AudienceGroupsViewModel @Inject constructor(
    val repo: PartyRepository
) : ViewModel() {

    /**
     * Holds no value until populateGroups succeeds.
     */
    val groups = MutableLiveData<List<AudienceGroup>>()

    fun populateGroups() {
        // The qualified receiver selects the top-level function that takes the view model, not
        // this method, which would call itself.
        viewModelScope.launch(Dispatchers.IO) { populateGroups(this@AudienceGroupsViewModel) }
    }

    /**
     * The refresh happens inside the continuation, only after the repository call succeeds.
     */
    fun reload() = populateGroups()

    fun delete(groupId: Long) {
        viewModelScope.launch(Dispatchers.IO) { deleteAudienceGroup(this@AudienceGroupsViewModel, groupId) }
    }
}
