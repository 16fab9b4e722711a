/*
 * A TextInputLayout that paints a narrow rounded marker bar along its end edge, level with the
 * edit text. The bar uses a fixed color normally and the current error text color while setError
 * holds a non-null message. onDraw places the bar on every frame, offsetting it vertically by the
 * height captured on the first draw.
 */
package com.cyridex.gheyasintegrated.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;

public class RequiredTextInputLayout extends TextInputLayout {

    /**
     * Field initializers, including borderPaint declared further down, run after super(...)
     * returns and before this body, so borderPaint is already non-null here.
     */
    public RequiredTextInputLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        borderPaint.setColor(0xFF00687B);
        borderPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
    }

    public boolean heightCaptured = false;
    public int baseHeight;

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Only the first draw's height is kept, and the offset depends on it and on the edit
        // text's height, so later growth of the layout does not move the bar.
        if (!heightCaptured) {
            baseHeight = getHeight();
            heightCaptured = true;
        }

        // With no edit text all three values are 0, so the bar collapses to zero height. Example:
        // a first-drawn height of 160 px and an edit text height of 120 px give an offset of 40,
        // so the bar runs from the edit text's top + 40 to its bottom + 40.
        int offset =
                getEditText() == null
                        ?
                        0
                        :
                        baseHeight - getEditText().getHeight()
                ;
        int top =
                getEditText() == null
                        ?
                        0
                        :
                        getEditText().getTop() + offset
                ;
        int bottom =
                getEditText() == null
                        ?
                        0
                        :
                        getEditText().getBottom() + offset;

        // marker bar on the end side of the edit text
        canvas.drawRoundRect(
                getWidth() - 5 * getContext().getResources().getDisplayMetrics().density, top,
                getWidth(), bottom,
                8 * getContext().getResources().getDisplayMetrics().density,
                8 * getContext().getResources().getDisplayMetrics().density,
                borderPaint
        );
    }

    @Override
    public void setError(@Nullable CharSequence error) {
        super.setError(error);
        // Any non-null error, even an empty one, switches the bar to the error color; only null
        // restores the fixed color.
        if (error != null) {
            borderPaint.setColor(getErrorCurrentTextColors());
        } else {
            borderPaint.setColor(0xFF00687B);
        }
    }

    public final Paint borderPaint = new Paint();
}
