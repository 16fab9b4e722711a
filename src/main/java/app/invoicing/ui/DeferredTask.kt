/*
 * Runs one deferred UI job chosen by owner, casting adapter to the fragment that job needs. For
 * owner 0, a one-time TapTargetView hint is shown over the invoice filter unless the
 * manage-invoice-walkthrough preference is already true, and WalkthroughDismissListener sets that
 * flag. Owner 1 connects the store fragment to its activity's showWalkthrough LiveData. Other
 * values do nothing.
 */
package app.invoicing.ui

import android.content.ComponentName
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Pair
import android.view.View
import androidx.fragment.app.Fragment
import app.util.Preferences
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetView
import com.cyridex.gheyasintegrated.presentation.invoicing.ManageInvoicesFragment
import com.cyridex.gheyasintegrated.presentation.store.MainStoreFragment
import com.cyridex.gheyasintegrated.presentation.store.StoreActivity
import store.ui.StoreChangeDelegate

/**
 * [owner] selects which of the tasks below runs.
 */
class DeferredTask(val owner: Int, val adapter: Any?) : Runnable {

    /**
     * view is ignored; only owner and fragment are kept.
     */
    constructor(view: View, fragment: Fragment, owner: Int) : this(owner, fragment)

    override fun run() = when (owner) {
        0 -> {
            val fragment = adapter as ManageInvoicesFragment
            val prefs = Preferences(fragment.requireContext())
            if (!prefs.prefs.getBoolean("manage-invoice-walkthrough", false)) {
                val activity = fragment.requireActivity()
                val target = TapTarget.forView(
                    fragment.binding.filterView,
                    "با اعمال فیلتر مجموعه\u200cای از فاکتورهای مورد نظرت، نشون داده می\u200cشه."
                )
                target.textTypeface(Typeface.createFromAsset(fragment.requireActivity().assets, "abra_regular.ttf"))
                // The hint cannot be dismissed by tapping outside it, so the only way out is a tap
                // on the target, which is where the flag gets saved.
                target.cancelable(false)
                target.tintTarget(false)
                TapTargetView.showFor(activity, target, WalkthroughDismissListener(prefs))
            }
            Unit
        }

        1 -> {
            val target = adapter as MainStoreFragment
            val value = (target.activity as StoreActivity)
                .showWalkthrough
            // The observer is tied to the fragment's view lifecycle, so this must run while the
            // view exists.
            val lifecycleOwner = target.getViewLifecycleOwner()
            val delegate = StoreChangeDelegate(
                target,
            )
            value.observe(lifecycleOwner, MainStoreFragment.StoreObserver(delegate))
            Unit
        }

        2 -> {
            Unit
        }

        else -> {
            Unit
        }
    }
}
