/*
 * A frame whose outline has rounded top corners and a zigzag bottom edge. The outline is filled
 * gray behind the children, and the children are clipped to it. The path is rebuilt whenever the
 * size changes.
 */
package com.cyridex.gheyasintegrated.component

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.widget.FrameLayout

class TornPaperLayout @JvmOverloads constructor(context: Context,attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val path = Path()
    val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GRAY
        style = Paint.Style.FILL_AND_STROKE
        strokeWidth = 2f
    }

    init {
        // FrameLayout skips onDraw by default, and without this call the gray outline would not be
        // drawn.
        setWillNotDraw(false)
    }

    override fun dispatchDraw(canvas: Canvas) {
        val save = canvas.save()
        canvas.clipPath(path)
        super.dispatchDraw(canvas)
        canvas.restoreToCount(save)
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawPath(path, borderPaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updatePath(w, h)
    }
    private fun updatePath(w: Int, h: Int) {
        // Zigzag points alternate between the bottom edge (even i) and 20 pixels above it (odd i).
        // step uses integer division: for w = 1000 it is 11, so the zigzag starts at x = 990
        // rather than at the right edge, and below 90 pixels wide every point lands at x = 0.
        val segments = 90
        val step = w / segments
        path.apply {
            reset()
            // The top corners are quadratic curves 40 pixels in size, and the right edge stops 40
            // pixels above the bottom.
            moveTo(0f,40f)
            quadTo(0f,0f,40f,0f)
            lineTo(w-40f,0f)
            quadTo(w.toFloat(),0f,w.toFloat(),40f)
            lineTo(w.toFloat(), h-40f)
            for (i in segments downTo 0) {
                val x = (i * step).toFloat()
                val y =
                    if (i % 2 == 0) {
                        h.toFloat()
                    } else {
                        h - 20f
                    }
                lineTo(x, y)
            }
            close()
        }
    }
}
