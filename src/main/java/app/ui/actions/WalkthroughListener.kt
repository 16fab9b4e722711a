/*
 * Handles a tap on the walkthrough target by dismissing the view with animation and then
 * committing true under a fixed preference key.
 */
package app.ui.actions

import com.getkeepsafe.taptargetview.TapTargetView
import com.cyridex.gheyasintegrated.presentation.characters.CharacterDefineActivity

class WalkthroughListener(val activity: CharacterDefineActivity) :
    TapTargetView.Listener() {
    override fun onTargetClick(view: TapTargetView) {
        view.dismiss(true)
        // Remember that the walkthrough has been shown
        val editor = activity.viewModel.prefs.editor
        editor.putBoolean("character-define-walkthrough", true)
        editor.commit()
    }
}
