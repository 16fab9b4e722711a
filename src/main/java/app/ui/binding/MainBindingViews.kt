/*
 * Exposes a MainBinding's root view under the name rootView.
 */
package app.ui.binding

import android.view.View

val MainBinding.rootView: View get() = root
