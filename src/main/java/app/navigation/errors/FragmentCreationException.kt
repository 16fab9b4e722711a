/*
 * Concrete FragmentException subtype carrying the failing fragment and an optional message.
 */
package app.navigation.errors

import androidx.fragment.app.Fragment as BaseFragment

class FragmentCreationException(fragment: BaseFragment, message: String?) : FragmentException(fragment, message)
