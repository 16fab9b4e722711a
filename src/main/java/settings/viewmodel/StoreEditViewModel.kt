/*
 * Loads the first company record for editing and saves it through CompanyRepository, reporting the
 * outcome through callbacks.
 */
package settings.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.database.DatabaseHelper
import app.repository.CompanyRepository
import com.cyridex.gheyasintegrated.data.source.local.db.model.Gn_CompanyInfo
import kotlinx.coroutines.launch

class StoreEditViewModel(
    bll: DatabaseHelper,
    val repo: CompanyRepository
) : ViewModel() {

    /**
     * Read once at construction; get(0) throws if no company row exists.
     */
    val companyInfo : MutableLiveData<Gn_CompanyInfo?> =
        MutableLiveData(
            bll.selectList(
                Gn_CompanyInfo::class.java,
                null,
                "",
                null
            ).get(0)
        )

    var factor :String = ""

    fun save(
        onSuccess: () -> Unit,
        onFailure: () -> Unit
    ) {
        viewModelScope.launch {
            // Runs on viewModelScope's main dispatcher, so the callbacks run on the main thread; a
            // null companyInfo value throws at the !!.
            repo.updateCompanyInfo(info = companyInfo.value!!)
                .onSuccess { onSuccess() }
                .onFailure { onFailure() }
        }
    }

}
