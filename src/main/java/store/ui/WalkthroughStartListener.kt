/*
 * Reacts to the walkthrough flag. When the flag is true, it highlights the first child of the
 * fragment's card view with a fixed caption in a font loaded from assets. The highlight is a
 * non-cancelable, shadowless TapTargetView, and StoreWalkthroughListener handles the tap. A false
 * value does nothing.
 */
package store.ui

import android.graphics.Typeface
import androidx.core.view.children
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetView
import com.cyridex.gheyasintegrated.presentation.store.MainStoreFragment

class WalkthroughStartListener(
    val fragment: MainStoreFragment
) : (Boolean) -> Unit {
    override fun invoke(showWalkthrough: Boolean) {
        if (showWalkthrough) {
            val loc2 = IntArray(2)
            fragment.binding.cardView.getLocationInWindow(loc2)

            val activity = fragment.activity

            // children.first() throws when the card view has no children, so the layout must
            // already hold a child at this point.
            val target = TapTarget.forView(
                fragment.binding.cardView.children.first(),
                "اینجا کالاهات رو تعریف کن."
            ).textTypeface(
                Typeface.createFromAsset(
                    fragment.requireContext().assets, "abra_regular.ttf"
                )
            )
            // The highlight can't be cancelled, so tapping the target is the only way to end the
            // walkthrough.
            target.cancelable(false)
            target.drawShadow(false)
            TapTargetView.showFor(
                activity,
                target,
                StoreWalkthroughListener(fragment)
            )
        }
    }
}
