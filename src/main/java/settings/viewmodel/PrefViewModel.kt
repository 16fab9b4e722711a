/*
 * Exposes the stored web user id as LiveData, read once at construction.
 */
package settings.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class PrefViewModel(val pref : app.util.Preferences) : ViewModel() {

    val prefValue = MutableLiveData(pref.getWebUserId())

}
