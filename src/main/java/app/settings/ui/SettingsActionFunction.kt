/*
 * A no-argument function that runs one of five actions chosen by id, casting target to the type
 * that action needs. Id 0 turns on the devtoolsActive preference. Id 1 returns the product list's
 * search source, id 2 shows an operation-failed snackbar on a view, and id 3 finishes a POS detail
 * screen. Any other id wraps all Khz_Sandogh rows in a new MutableLiveData. A wrong target type
 * throws ClassCastException.
 */
package app.settings.ui

import android.view.View

import androidx.lifecycle.MutableLiveData

import app.store.viewmodel.ProductListViewModel
import app.treasury.viewmodel.TransactionViewModel

import com.cyridex.gheyasintegrated.data.source.local.db.model.Khz_Sandogh
import com.cyridex.gheyasintegrated.presentation.settings.SettingsActivity
import com.cyridex.gheyasintegrated.presentation.treasury.PosDetailActivity
import com.google.android.material.snackbar.Snackbar
import com.cyridex.sefaro.R


class SettingsActionFunction(
    val id: Int,
    val target: Any?
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (id) {
            0 -> {
                val target = target as SettingsActivity
                target.prefManager
                    .editor
                    .putBoolean("devtoolsActive", true)
                    .commit()
                // Unit is written explicitly because the when expression is the function's return
                // value.
                Unit
            }
            // Throws if searchSource is still null.
            1 -> (target as ProductListViewModel).searchSource!!
            2 -> {
                val target = target as View
                Snackbar.make(
                    target,
                    target.resources.getText(
                        R.string.operation_failed
                    ),
                    Snackbar.LENGTH_SHORT
                ).show()
            }
            3 -> (target as PosDetailActivity)
                .finish()
            else -> {
                val target = target as TransactionViewModel
                // Each call creates a new LiveData that holds the query result at that moment.
                MutableLiveData(
                    target.bll.selectList(
                        Khz_Sandogh::class.java, null, "", null
                    )
                )
            }
        }
    }
}
