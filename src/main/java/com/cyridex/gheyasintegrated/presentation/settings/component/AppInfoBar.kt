/*
 * Turns a press held on this bar into a devtools unlock: ACTION_DOWN starts the onTick coroutine,
 * which counts seconds in tickCount, and ACTION_UP or ACTION_CANCEL cancels it and clears the
 * count. After seven uninterrupted seconds onTick sets devtoolsActive, whose setter starts a color
 * animation, then calls onDevtoolsActivated and shows a Toast. Once the flag is set, each new
 * press calls onClick instead of counting.
 */
package com.cyridex.gheyasintegrated.presentation.settings.component

import devtools.DevtoolsAnimationState
import devtools.DevtoolsAnimatorListener
import devtools.DevtoolsClickAction
import devtools.DevtoolsColorListener
import devtools.NoOpAction

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.TextView
import android.widget.Toast

import com.cyridex.sefaro.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppInfoBar(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0, 0) {

    init {
        LayoutInflater.from(context).inflate(R.layout.app_info_bar, this, true)

        findViewById<TextView>(R.id.version)!!.apply {
            text = "version 7.2.3"
            typeface = Typeface.SANS_SERIF
        }
    }

    private var touchJob: Job? = null
    /**
     * Whole seconds the current press has lasted; onTick raises it and onTouchEvent resets it on
     * release.
     */
    private var tickCount = 0

    private companion object {
        private const val INITIAL_TICKS = 0
    }

    var onClick: () -> Unit = DevtoolsClickAction(0, context)
    var onDevtoolsActivated: () -> Unit = NoOpAction()
    /**
     * Only a change to true starts the animation; setting false just stores the flag.
     */
    var devtoolsActive: Boolean = false
        set(value) {
            field = value
            if (value) {
                // Animate from the background color to yellow
                val devtoolsAnimationState = DevtoolsAnimationState()
                val colorAnimation =
                    ValueAnimator.ofObject(
                        ArgbEvaluator(),
                        context.getColor(R.color.backgroundColor),
                        context.getColor(R.color.md_yellow_600)
                    ).apply {
                        duration = 500
                        addUpdateListener(DevtoolsColorListener(this@AppInfoBar, this))
                        addListener(DevtoolsAnimatorListener(this@AppInfoBar, devtoolsAnimationState))
                        start()
                    }
            }
        }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            if (devtoolsActive) {
                onClick()
            } else {
                // Main.immediate starts onTick at once on the main thread and keeps it there. The
                // job is kept so ACTION_UP can cancel it, and with no lifecycle owner nothing starts.
                touchJob =
                    findViewTreeLifecycleOwner()?.lifecycleScope?.launch(Dispatchers.Main.immediate) {
                        onTick()
                    }
            }
        } else if (ev?.action == MotionEvent.ACTION_UP || ev?.action == MotionEvent.ACTION_CANCEL) {
            // Cancelling interrupts the pending delay inside onTick, so a release before the
            // seventh second stops the count without activating anything.
            touchJob?.cancel()
            tickCount = INITIAL_TICKS
        }
        // Every event is consumed; returning false for ACTION_DOWN would keep the later ACTION_UP
        // and ACTION_CANCEL from reaching this view, and the job could not be cancelled.
        return true
    }

    /**
     * Each recursive call waits one second and adds one, so tickCount goes from 0 to 7 over seven
     * calls and the eighth call activates devtools, about seven seconds after the press.
     */
    suspend fun onTick() {
        if (tickCount < 7) {
            delay(1000)
            // Checked before the increment, so vibration comes with tickCount 4, 5 and 6, on the
            // fifth, sixth and seventh seconds.
            if (tickCount > 3) {
                performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            }
            tickCount++
            onTick()
        } else {
            // The property set and the Toast run on Main.
            withContext(Dispatchers.Main) {
                devtoolsActive = true
                onDevtoolsActivated()
                Toast.makeText(context, "DevTools are now accessible", Toast.LENGTH_SHORT).show()
            }
            // Reset so a later press that reaches onTick starts from zero.
            tickCount = INITIAL_TICKS
        }
    }
}
