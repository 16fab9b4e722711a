/*
 * Exposes the company repository and a user live data that stays empty until a fetch posts into
 * it.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.repository.CompanyRepository
import com.cyridex.gheyasintegrated.data.source.local.db.model.LUsers

class UserDetailViewModel (val repo: CompanyRepository): ViewModel() {

    val usersLiveData = MutableLiveData<LUsers>()

}
