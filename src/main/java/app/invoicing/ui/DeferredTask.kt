package app.invoicing.ui

import android.content.ComponentName
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Pair
import android.view.View
import androidx.fragment.app.Fragment
import app.analytics.EventLogger
import app.analytics.MeasurementContext
import app.analytics.ServiceConnectionHolder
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
     * The view argument is not kept; only owner and fragment are stored.
     */
    constructor(view: View, fragment: Fragment, owner: Int) : this(owner, fragment)

    override fun run() = when (owner) {
        0 -> {
            val fragment = adapter as ManageInvoicesFragment
            val prefs = Preferences(fragment.requireContext())
            // The walkthrough keeps showing until WalkthroughDismissListener sets this flag after
            // a target click.
            if (!prefs.prefs.getBoolean("manage-invoice-walkthrough", false)) {
                val activity = fragment.requireActivity()
                val target = TapTarget.forView(
                    fragment.binding.filterView,
                    "با اعمال فیلتر مجموعه\u200cای از فاکتورهای مورد نظرت، نشون داده می\u200cشه."
                )
                target.textTypeface(Typeface.createFromAsset(fragment.requireActivity().assets, "abra_regular.ttf"))
                // A tap outside does not dismiss it, so the target click that records the flag is
                // the way out.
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
            val lifecycleOwner = target.getViewLifecycleOwner()
            val delegate = StoreChangeDelegate(
                target,
            )
            // Using the view lifecycle stops updates once the fragment's view is destroyed.
            value.observe(lifecycleOwner, MainStoreFragment.StoreObserver(delegate))
            Unit
        }

        2 -> {
            val logger = adapter as EventLogger
            val referrerState = logger.referrerState
            val measurementContext = referrerState.measurementContext
            // The connection is checked and connected before any referrer state is read.
            MeasurementContext.requireInit(measurementContext.connection)
            measurementContext.connection.connect()
            if (referrerState.shouldProcess()) {
                val cacheExpired = referrerState.isCacheExpired()
                val eventLogger = measurementContext.eventLogger
                val sessionStore = measurementContext.sessionStore
                // With an expired cache the stored referrer is dropped and a placeholder event is
                // logged.
                if (cacheExpired) {
                    MeasurementContext.requireStoreInit(sessionStore)
                    sessionStore.referrerValue.set(null)
                    val bundle = Bundle()
                    bundle.putString("source", "(not set)")
                    bundle.putString("medium", "(not set)")
                    bundle.putString("_cis", "intent")
                    bundle.putLong("_cc", 1L)
                    MeasurementContext.requireLoggerInit(eventLogger)
                    eventLogger.logEvent("auto", "_cmpx", bundle)
                } else {
                    MeasurementContext.requireStoreInit(sessionStore)
                    val referrer = sessionStore.referrerValue.get()
                    if (TextUtils.isEmpty(referrer)) {
                        val logger3 = measurementContext.diagnostics
                        MeasurementContext.requireInit(logger3)
                        logger3.log.warn("Cache still valid but referrer not found")
                    } else {
                        // Start of the previous whole hour of the stored timestamp
                        val long = (sessionStore.referrerTimestamp.get() / 3600000L - 1L) * 3600000L.toLong()
                        val uri = Uri.parse(referrer)
                        val pair = Pair(uri.path, Bundle())
                        // Each query parameter of the referrer is copied into the bundle as a
                        // string.
                        for (queryParameterName in uri.queryParameterNames) {
                            ((pair.second as Bundle?)!!).putString(
                                queryParameterName,
                                uri.getQueryParameter(queryParameterName)
                            )
                        }
                        (pair.second as Bundle?)!!.putLong("_cc", long)
                        // A referrer with no path is logged under "app".
                        val source = pair.first ?: "app"
                        MeasurementContext.requireLoggerInit(eventLogger)
                        eventLogger.logEvent(source, "_cmp", (pair.second as Bundle?)!!)
                    }
                    // The referrer is cleared whether or not it was found.
                    sessionStore.referrerValue.set(null)
                }
                MeasurementContext.requireStoreInit(sessionStore)
                // The timestamp is reset to 0 on both the expired and the valid path.
                sessionStore.referrerTimestamp.set(0L)
            }
            Unit
        }

        else -> {
            val app = adapter as ServiceConnectionHolder
            val manager = app.serviceManager
            val serviceName = ComponentName(
                (app.serviceManager.host as MeasurementContext).context,
                "com.google.android.gms.measurement.AppMeasurementService",
            )
            // The thread check comes before any change to the service state.
            manager.checkThread()
            // It unbinds only while a service is held, and clearing the service first keeps a
            // second run from unbinding again.
            if (manager.service != null) {
                manager.service = null
                manager.logger().disconnectLog.log(serviceName, "Disconnected from device MeasurementService")
                manager.checkThread()
                manager.unbind()
            }
            Unit
        }
    }
}
