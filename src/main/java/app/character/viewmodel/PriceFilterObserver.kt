/*
 * On any change, kind 1 invalidates the ListViewModel's productPricesObs, and other kinds do
 * nothing.
 */
package app.character.viewmodel

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.callbacks2.ListViewModel

class PriceFilterObserver(private val owner: ViewModel, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            1 -> (owner as ListViewModel).productPricesObs.invalidate()
        }
    }
}
