package app.character.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cyridex.gheyasintegrated.data.source.remote.obj.AudienceGroup

/**
 * The group the define screen edits, as its binding (FormBinding) reads it.
 */
abstract class AudienceGroupState : ViewModel() {

    /**
     * Starts non-null, so upsertGroup can read it before any load finishes.
     */
    @JvmField
    val audienceGroup = MutableLiveData(AudienceGroup())
}
