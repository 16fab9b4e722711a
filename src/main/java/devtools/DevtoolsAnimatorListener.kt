package devtools

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.cyridex.gheyasintegrated.presentation.settings.component.AppInfoBar

/** Reports the dev tools as activated once the bar's colour animation has run to its end. */
class DevtoolsAnimatorListener(
    private val bar: AppInfoBar,
    private val state: DevtoolsAnimationState
) : AnimatorListenerAdapter() {
    override fun onAnimationCancel(animation: Animator) {
        state.cancelled = true
    }

    override fun onAnimationEnd(animation: Animator) {
        if (!state.cancelled) {
            bar.onDevtoolsActivated()
        }
    }
}
