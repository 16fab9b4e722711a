/*
 * Unchecked base exception that keeps the fragment reachable from every caught subtype.
 */
package app.navigation.errors

import androidx.fragment.app.Fragment as BaseFragment

abstract class FragmentException(val fragment: BaseFragment, message: String?) : RuntimeException(message)
