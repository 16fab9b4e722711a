/*
 * Draws a gray, one-pixel dashed horizontal line across the full width at the view's vertical
 * centre, with dashes and gaps of 5 pixels each.
 */
package com.cyridex.gheyasintegrated.component

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class DottedLineView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val paint = Paint().apply {
        color = Color.GRAY
        strokeWidth = 1f
        isAntiAlias = true
        style = Paint.Style.STROKE
        pathEffect = DashPathEffect(floatArrayOf(5f, 5f), 0f)
    }

    /**
     * Width and height are read at draw time, so the line follows the view's current size without
     * any cached values.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawLine(
            0f,
            height / 2f,
            width.toFloat(),
            height / 2f,
            paint
        )
    }
}
