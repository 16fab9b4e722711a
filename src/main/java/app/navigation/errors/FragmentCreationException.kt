package app.navigation.errors

import p0.BaseFragment

/**
 * Subtype of FragmentException; the fragment is kept so handlers can see which one failed.
 */
class FragmentCreationException(fragment: BaseFragment, message: String?) : FragmentException(fragment, message)
