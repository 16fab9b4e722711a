/*
 * Runs one of three jobs chosen by classChooser and casts obj to the type that job needs. With 0
 * it refreshes a ProductFragment, and with 1 it may send ON_PAUSE and ON_STOP through a
 * ProcessLifecycleOwner's registry, based on its counters. Any other value drives the frame
 * callbacks reached through b_2. An obj of the wrong type throws ClassCastException at the cast.
 */
package app.lifecycle.dispatch

import android.animation.ValueAnimator
import android.os.Build
import android.os.SystemClock
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import j0.b_2

class DispatchRunnable(val classChooser: Int, val obj: Any) : Runnable {
    override fun run() {
        when (classChooser) {
            0 -> {
                (obj as ProductFragment).refresh(false)
            }

            1 -> {
                // Sends pause/stop once no activity is resumed/started any more.
                val lifecycleOwner = obj as ProcessLifecycleOwner
                val registry: LifecycleRegistry = lifecycleOwner.registry
                if (lifecycleOwner.resumedCounter == 0) {
                    lifecycleOwner.pauseSent = true
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                }
                // ON_STOP needs pauseSent, so it follows a pause recorded in this run or an
                // earlier one. With both counters 0, ON_PAUSE and then ON_STOP are sent in that
                // order.
                if (lifecycleOwner.startedCounter == 0 && lifecycleOwner.pauseSent) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                    lifecycleOwner.stopSent = true
                }
            }

            else -> {
                // Runs the due frame callbacks and schedules the next frame while any remain.
                val dispatcher = (obj as b_2).c
                // Read once, so every callback in this pass gets the same frame time; the
                // start-time check at 217 uses a separate reading.
                val frameTimeMillis = SystemClock.uptimeMillis()
                dispatcher.`this$0`.also {
                    val currentTimeMillis = SystemClock.uptimeMillis()
                    var i = 0
                    while (true) {
                        // The size is read again on each pass through the loop, so entries added
                        // to b during a callback are reached in the same loop.
                        if (i >= it.b.size) {
                            break
                        }
                        val callback = it.b[i]
                        // Null slots are skipped and left in place, so indices stay stable during
                        // the loop.
                        if (callback != null) {
                            val startTime = it.a[callback]
                            if (startTime != null) {
                                // The check is strict: with a time of 1000 and now 1000 the entry
                                // is skipped this frame. At 1001 it is removed from a and called,
                                // and after that it runs on every pass as an entry with no time.
                                if (startTime < currentTimeMillis) {
                                    it.a.remove(callback)
                                    callback.a(frameTimeMillis)
                                }
                            } else {
                                callback.a(frameTimeMillis)
                            }
                        }
                        i++
                    }
                    if (it.f) {
                        // The loop removes from the back so each removeAt shifts only slots
                        // already visited.
                        var i2 = it.b.size - 1
                        while (i2 >= 0) {
                            if (it.b[i2] == null) {
                                it.b.removeAt(i2)
                            }
                            i2--
                        }
                        if (it.b.size == 0 && Build.VERSION.SDK_INT >= 33) {
                            // No callbacks are left, so the duration scale listener is no longer needed.
                            it.h.also { listener ->
                                ValueAnimator.unregisterDurationScaleChangeListener(listener.a)
                                listener.a = null
                            }
                        }
                        // Cleared only after compaction, so the next pass skips removal until f is
                        // set again.
                        it.f = false
                    }
                    // With b empty nothing is posted, so these frame callbacks stop until another
                    // call posts one.
                    if (it.b.size > 0) {
                        (it.e as b_2.d_2).also { scheduler ->
                            j0.d_2(it.d).apply {
                                scheduler.a.postFrameCallback(this)
                            }
                        }
                    }
                }
            }
        }
    }
}
