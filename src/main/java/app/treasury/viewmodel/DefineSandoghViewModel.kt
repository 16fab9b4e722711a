/*
 * Creates a blank Khz_Sandogh for the definition screen. It is numbered one past the largest Code
 * in the local Khz_Sandogh table, or 1 when no string max comes back.
 */
package app.treasury.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.database.DatabaseHelper
import com.cyridex.gheyasintegrated.data.source.local.db.model.Khz_Sandogh

class DefineSandoghViewModel(val bll: DatabaseHelper) : ViewModel() {
    val sandogh = MutableLiveData(Khz_Sandogh())

    init {
        // The value is changed in place, which sends no notification. This still works because
        // init runs before any observer attaches.
        sandogh.value!!.apply {
            code = (bll.queryMax(
                Khz_Sandogh::class.java,
                "Khz_Sandogh",
                "Code",
                null
            ) as? String)?.let { it.toLong() + 1 } ?: 1L
            hesabNo = "0"
        }
    }
}
