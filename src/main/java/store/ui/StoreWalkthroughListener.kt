/*
 * Ends the store walkthrough when its target is tapped. It dismisses the view, saves
 * store-walkthrough as true in preferences with a synchronous commit, and sets the activity's
 * showWalkthrough to false.
 */
package store.ui

import com.getkeepsafe.taptargetview.TapTargetView
import com.cyridex.gheyasintegrated.presentation.store.MainStoreFragment
import com.cyridex.gheyasintegrated.presentation.store.StoreActivity

class StoreWalkthroughListener(
    val fragment: MainStoreFragment
) : TapTargetView.Listener() {
    override fun onTargetClick(view: TapTargetView) {
        view.dismiss(true)
        // The fragment must be attached to a StoreActivity, or this cast throws.
        val activity = fragment.activity as StoreActivity
        val sharedPref = activity.pref
        with(sharedPref.editor) {
            putBoolean("store-walkthrough", true)
            commit()
        }
        activity.showWalkthrough.value = false
    }
}
