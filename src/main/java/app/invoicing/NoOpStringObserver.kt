/*
 * Observes String values and ignores every one it receives.
 */
package app.invoicing

import androidx.lifecycle.Observer

class NoOpStringObserver : Observer<String> {
    override fun onChanged(value: String) = Unit
}
