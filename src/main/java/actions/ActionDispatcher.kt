package actions

import android.view.View
import androidx.lifecycle.Observer
import app.viewmodel.UiState
import com.cyridex.gheyasintegrated.presentation.main.LandingActivity

/**
 * Observes a screen state; [kind] selects the screen. Kind 3 shows the landing screen's plan action
 * while premium is not held and hides it once it is.
 */
class ActionDispatcher(private val kind: Int, private val target: Any) : Observer<UiState> {
    override fun onChanged(value: UiState) {
        when (kind) {
            3 -> {
                val activity = target as LandingActivity
                activity.binding.cardFour.visibility =
                    if (value == UiState.Success) View.GONE else View.VISIBLE
            }
        }
    }
}
