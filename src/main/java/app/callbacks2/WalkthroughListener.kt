package app.callbacks2

import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.FactorRegisterFragment
import n2.c_2
import n2.d_2

class WalkthroughListener(val fragment: FactorRegisterFragment) : d_2.b_2 {
    override fun a(target: c_2?) {
        target?.run {
            // Only the target with r == 2 (cardOne) hides the keyboard and scrolls the page down
            // by the root height.
            if (r == 2) {
                fragment.hideKeyboard()
                with(fragment.binding.scrollView) {
                    smoothScrollTo(
                        0, fragment.binding.root.height
                    )
                }
            }
        }
    }

    /**
     * Sets the flag that makes RegisterWalkthroughJob.run return early, so the walkthrough is not
     * shown again.
     */
    override fun b() {
        fragment.viewModel.preferenceHelper.editor
            .putBoolean("register-invoice-walkthrough", true)
            .commit()
    }
}
