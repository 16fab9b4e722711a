/*
 * Holds the POS device under view, starting as an empty BANK, plus the repository its helper
 * continuations call.
 */
package app.treasury.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.repository.TreasuryRepository
import com.cyridex.gheyasintegrated.data.source.local.db.model.BANK

class PosDetailViewModel(val repo: TreasuryRepository) : ViewModel() {
    val selectedPosLiveData = MutableLiveData<BANK>(BANK())
}
