/*
 * Animates a view open to its natural height or shut to GONE by rewriting its layout height on
 * each frame; the View extensions forward to these functions or toggle visibility.
 */
package app.ui.animation

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation

object ExpandCollapseUtils {

    @JvmStatic
    fun expand(view: View) {
        // Measures at the parent's exact width and an unbounded height to get the natural height;
        // the parent must be a View, or the cast fails.
        val widthSpec = View.MeasureSpec.makeMeasureSpec((view.parent as View).width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(widthSpec, heightSpec)
        val targetHeight = view.measuredHeight

        // Starts at 1 px, which also replaces any height left behind by an earlier collapse.
        view.layoutParams.height = 1
        view.visibility = View.VISIBLE
        val animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                // The last frame switches to WRAP_CONTENT so the view can still resize after the
                // animation.
                view.layoutParams.height =
                    if (interpolatedTime == 1f) ViewGroup.LayoutParams.WRAP_CONTENT
                    else (targetHeight * interpolatedTime).toInt()
                view.requestLayout()
            }

            override fun willChangeBounds(): Boolean = true
        }
        // Roughly one millisecond per dp: 300 px at density 2 gives 150 ms.
        animation.duration = (targetHeight / view.context.resources.displayMetrics.density).toLong()
        view.startAnimation(animation)
    }

    @JvmStatic
    fun collapse(view: View) {
        val initialHeight = view.measuredHeight
        val animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                // The final frame hides the view instead of setting its height to 0, so
                // layoutParams keep the last shrunken height.
                if (interpolatedTime == 1f) {
                    view.visibility = View.GONE
                } else {
                    view.layoutParams.height = initialHeight - (initialHeight * interpolatedTime).toInt()
                    view.requestLayout()
                }
            }

            override fun willChangeBounds(): Boolean = true
        }
        animation.duration = (initialHeight / view.context.resources.displayMetrics.density).toLong()
        view.startAnimation(animation)
    }
}

fun View.expand() = ExpandCollapseUtils.expand(this)

fun View.collapse() = ExpandCollapseUtils.collapse(this)

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}
