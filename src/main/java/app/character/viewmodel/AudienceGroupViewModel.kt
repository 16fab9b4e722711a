/*
 * Holds one audience group for editing. Loading and saving each launch on the IO dispatcher in
 * viewModelScope and hand off to top-level suspend functions that read or post the audienceGroup
 * LiveData.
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
class AudienceGroupViewModel @Inject constructor(
    val repo: PartyRepository
) : AudienceGroupState() {

    fun populateGroup(groupId: Long) {
        viewModelScope.launch(Dispatchers.IO) { populateGroup(this@AudienceGroupViewModel, groupId) }
    }

    fun load(groupId: Long) = populateGroup(groupId)

    /**
     * Saving reads audienceGroup's current value, so a group must be loaded or set first or the
     * save throws.
     */
    fun saveGroup(onSuccess: () -> Unit, onError: (String?) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            upsertGroup(this@AudienceGroupViewModel, onSuccess, onError)
        }
    }
}
