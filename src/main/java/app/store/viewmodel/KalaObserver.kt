package app.store.viewmodel

import androidx.lifecycle.Observer
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala

/**
 * This observer does nothing. Registering it through observeForever keeps selectedKala active.
 */
class KalaObserver : Observer<Kala> {
    override fun onChanged(newKala: Kala) {
        // تغییر کالا کاری انجام نمی‌دهد
    }
}
