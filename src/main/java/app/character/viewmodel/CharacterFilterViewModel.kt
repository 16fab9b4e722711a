package app.character.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class CharacterFilterViewModel : ViewModel() {

    /** Current filter for the character list. */
    val filter: MutableLiveData<CharacterFilter> =
        MutableLiveData(CharacterFilter())
}
