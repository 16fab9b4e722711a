/*
 * A back-press handler, enabled from construction, that finishes the activity hosting the code
 * validation fragment instead of going back a step.
 */
package app.settings.ui

import androidx.activity.OnBackPressedCallback

import com.cyridex.gheyasintegrated.presentation.settings.CodeValidationFragment

class ExitOnBackCallback(
    val target: CodeValidationFragment
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        target.requireActivity().finish()
    }
}
