/*
 * Handles the register walkthrough's sequence events. After the step with id 2 it hides the
 * keyboard and scrolls the form down. Finishing stores the flag that RegisterWalkthroughJob
 * checks, and cancelling does nothing.
 */
package app.callbacks2

import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.FactorRegisterFragment
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetSequence

class WalkthroughListener(val fragment: FactorRegisterFragment) : TapTargetSequence.Listener {
    override fun onSequenceStep(target: TapTarget?, targetClicked: Boolean) {
        target?.run {
            if (id() == 2) {
                fragment.hideKeyboard()
                with(fragment.binding.scrollView) {
                    // Scrolling to the root's full height moves the view as far down as its
                    // content allows.
                    smoothScrollTo(
                        0, fragment.binding.root.height
                    )
                }
            }
        }
    }

    override fun onSequenceFinish() {
        // commit writes the flag synchronously before the method returns.
        fragment.viewModel.pref.editor
            .putBoolean("register-invoice-walkthrough", true)
            .commit()
    }

    override fun onSequenceCanceled(lastTarget: TapTarget?) {}
}
