/*
 * Holds the landing screen's user and company live data, each starting from a placeholder, beside
 * the injected database helper, preferences and cloud repository. The init block stamps the
 * placeholder user with code 0, today's date and state 1.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.database.DatabaseHelper
import app.repository.CloudRepository
import app.util.Preferences
import com.cyridex.gheyasintegrated.data.source.local.db.model.Gn_CompanyInfo
import com.cyridex.gheyasintegrated.data.source.local.db.model.LUsers
import time.DateTimeProvider

class LandingViewModel constructor(
    val bll: DatabaseHelper,
    val prefManager: Preferences,
    val authRepository: CloudRepository
) : ViewModel() {

    val userLiveData = MutableLiveData(LUsers())

    val companyLiveData = MutableLiveData(Gn_CompanyInfo().apply { name = "" })

    val repository get() = bll

    init {

        // Never null here because the live data was built with a LUsers; the check only satisfies
        // the nullable type.
        val users = userLiveData.value
        if (users != null) {
            users.userCode = 0
            users.reg_Date = DateTimeProvider().currentDate()
            users.state = 1
        }

    }

}
