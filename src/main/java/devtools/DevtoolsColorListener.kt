/*
 * Paints each frame's value from the stored animator as the view's background colour; a value that
 * is not an Int makes the cast throw.
 */
package devtools

import android.animation.ValueAnimator
import android.view.View

class DevtoolsColorListener(
    private val view: View,
    private val animator: ValueAnimator
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.setBackgroundColor(animator.animatedValue as Int)
    }
}
