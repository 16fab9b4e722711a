/*
 * Implements a LiveData observer for Trs_SanadS lists; each change only builds a local, empty row
 * list.
 */
package app.treasury.viewmodel

import androidx.lifecycle.Observer
import com.cyridex.gheyasintegrated.data.source.local.db.model.Trs_SanadS

internal class SanadsObserver : Observer<List<Trs_SanadS>> {
    override fun onChanged(newSanads: List<Trs_SanadS>) {
            val rows = arrayListOf<Trs_SanadS>()
        }
}
