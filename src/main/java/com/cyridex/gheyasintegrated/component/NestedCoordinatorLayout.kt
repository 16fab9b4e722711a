/*
 * A CoordinatorLayout that is also a nested-scrolling child. Scroll events from its own scrolling
 * children reach its behaviors as usual and are then passed up to an outer nested-scrolling parent
 * through childHelper. This lets it sit inside another scrolling container so that both react to
 * one gesture. All forwarding uses type 0 (touch), so the outer parent sees every event as
 * touch-driven, whatever type came in.
 */
package com.cyridex.gheyasintegrated.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.NestedScrollingChild
import androidx.core.view.NestedScrollingChildHelper

class NestedCoordinatorLayout(context: Context, attrs: AttributeSet?) : CoordinatorLayout(context, attrs, 0), NestedScrollingChild {

    /**
     * Tracks the outer parent and the enabled flag, and every NestedScrollingChild override below
     * delegates to it.
     */
    private val childHelper = NestedScrollingChildHelper(this)

    init {
        // The helper starts disabled and forwards nothing until this flag is set, and the override
        // below stores it in the helper.
        isNestedScrollingEnabled = true
    }

    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        return childHelper.dispatchNestedFling(velocityX, velocityY, consumed)
    }

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean  =
        childHelper.dispatchNestedPreFling(velocityX, velocityY)

    override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?): Boolean =
        childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, 0)

    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?
    ): Boolean {
        return childHelper.dispatchNestedScroll(
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            offsetInWindow,
            0)
    }

    override fun hasNestedScrollingParent(): Boolean {
        return childHelper.hasNestedScrollingParent(0)
    }

    override fun isNestedScrollingEnabled(): Boolean =
            childHelper.isNestedScrollingEnabled

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int
    ) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type)

        // The incoming type is dropped here, so the outer parent always receives the scroll as
        // touch.
        dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null)
    }

    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        val superResult = super.onStartNestedScroll(child, target, axes, type)
        // The outer scroll starts even when the behaviors decline, and a true from either side
        // keeps this layout receiving the rest of the gesture.
        val startNestedScroll = startNestedScroll(axes)
        return startNestedScroll || superResult
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        super.onStopNestedScroll(target, type)
        stopNestedScroll()
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        // Slot 0 collects what the behaviors consume and slot 1 what the outer parent consumes.
        // Both see the full dx and dy, and the two amounts are summed: for dy = 30, with the
        // behaviors taking 10 and the parent 15, consumed[1] becomes 25.
        val parentConsumed = arrayOf(IntArray(2), IntArray(2))
        super.onNestedPreScroll(target, dx, dy, parentConsumed[0], type)
        dispatchNestedPreScroll(dx, dy, parentConsumed[1], null)
        consumed.apply {
            this[0] = parentConsumed[0][0] + parentConsumed[1][0]
            this[1] = parentConsumed[0][1] + parentConsumed[1][1]
        }
    }

    override fun onNestedFling(target: View, velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        super.onNestedFling(target, velocityX, velocityY, consumed)
        // The behaviors' fling result is ignored, and only the outer parent's answer is returned.
        return childHelper.dispatchNestedFling(velocityX, velocityY, consumed)
    }

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        val superResult = super.onNestedPreFling(target, velocityX, velocityY)
        // If either side takes the pre-fling, the scrolling child does not run its own fling.
        return childHelper.dispatchNestedPreFling(velocityX, velocityY) || superResult
    }

    /**
     * The older form without a type does the same summing as above and treats the scroll as touch.
     */
    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray) {
        val parentConsumed = arrayOf(IntArray(2), IntArray(2))
        super.onNestedPreScroll(target, dx, dy, parentConsumed[0], 0)
        dispatchNestedPreScroll(dx, dy, parentConsumed[1], null)
        consumed.apply {
            this[0] = parentConsumed[0][0] + parentConsumed[1][0]
            this[1] = parentConsumed[0][1] + parentConsumed[1][1]
        }
    }

    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, 0)
        dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null)
    }

    override fun onStartNestedScroll(child: View, target: View, axes: Int): Boolean {
        val superResult = onStartNestedScroll(child, target, axes, 0)
        val startNestedScroll = startNestedScroll(axes)
        return startNestedScroll || superResult
    }

    override fun onStopNestedScroll(target: View) {
        onStopNestedScroll(target, 0)
        stopNestedScroll()
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        childHelper.isNestedScrollingEnabled = enabled
    }

    /**
     * Asks the helper to find an outer parent that accepts these axes for touch scrolling. It
     * returns false when nesting is disabled or no parent accepts.
     */
    override fun startNestedScroll(axes: Int): Boolean {
        return childHelper.startNestedScroll(axes, 0)
    }

    override fun stopNestedScroll() {
        childHelper.stopNestedScroll(0)
    }
}
