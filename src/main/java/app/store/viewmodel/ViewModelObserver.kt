/*
 * Reacts to LiveData changes for two view models, choosing its behaviour by kind. Kind 0 treats
 * the value as a product group and, when the group has a code, fetches that group's product count
 * on the IO dispatcher. Any other kind treats the value as a store filter and debounces reloads
 * through the owner's loadJob.
 */
package app.store.viewmodel

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala_Grp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import store.ui.StoreFilter

class ViewModelObserver(
        private val owner: ViewModel,
        private val kind: Int
) : Observer<Any> {
    override fun onChanged(v: Any) {
        when (kind) {
            0 -> {  // kala group changed
                // The casts here and below expect the owner and value types to match the kind; a
                // mismatch throws ClassCastException.
                val g = v as Kala_Grp
                g.code?.let {
                    val b = owner as ProductDefineActivityViewModel
                    owner.viewModelScope.launch(Dispatchers.IO) {
                        // Writes the count into shenaseh of the current kala in place, on the main thread.
                        val r = b.repo.getProductCount(g.code!!)
                        withContext(Dispatchers.Main) {
                            r.onSuccess { k -> b.kala.value!!.shenaseh = k.toString() }
                        }
                    }
                }
            }
            else -> {  // store list filter changed
                val f = v as StoreFilter
                val c = owner as StoreSearchViewModel
                // cancel previous load
                c.loadJob?.cancel()
                // set new load
                c.loadJob = owner.viewModelScope.launch(Dispatchers.IO) {
                    // A filter change within 500 ms cancels this job during the delay, so only the
                    // last of rapid changes invalidates the adapter.
                    kotlinx.coroutines.delay(500); c.getAdapter()?.invalidate()
                }
            }
        }
    }
}
