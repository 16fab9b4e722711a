/*
 * When the target is tapped, dismisses the walkthrough hint and saves manage-invoice-walkthrough
 * as true, so the hint is not shown again.
 */
package app.invoicing.ui

import app.util.Preferences
import com.getkeepsafe.taptargetview.TapTargetView

class WalkthroughDismissListener(val prefs: Preferences) : TapTargetView.Listener() {
    override fun onTargetClick(view: TapTargetView) {
        view.dismiss(true)
        prefs.editor.putBoolean("manage-invoice-walkthrough", true).commit()
    }
}
