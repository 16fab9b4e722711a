package app.navigation.errors

import p0.BaseFragment

/**
 * Subtype of FragmentException, so a catch on the base type also catches this one.
 */
class FragmentArgumentException(fragment: BaseFragment, message: String?) : FragmentException(fragment, message)
