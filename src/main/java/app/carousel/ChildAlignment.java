/*
 * Abstract per-axis strategy; StartAlignment and EndAlignment each hold the carousel layout
 * manager and answer sizes, bounds and child placement through it, with the keyline methods
 * editing the passed rectangles in place.
 */
package app.carousel;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

/**
 * Lays out and offsets carousel children along one axis.
 * <p>
 * See {@link StartAlignment} and {@link EndAlignment}
 */
public abstract class ChildAlignment {
    /**
     * Fixed per subclass: EndAlignment passes 0 and StartAlignment passes 1.
     */
    public final int alignment;

    public ChildAlignment(int alignment) {
        this.alignment = alignment;
    }

    public abstract RectF createBounds(float childWidth, float childHeight, float keylineLimit, float centerIn);

    public abstract int getContainerSize();

    public abstract int getEndBound();

    public abstract int getScrollEnd();

    public abstract int getScrollStart();

    public abstract int getStartBound();

    public abstract void layoutChild(View child, int left, int right);

    public abstract void clampKeylines(RectF keylines, RectF childRange, RectF childCenter);

    public abstract void offsetChild(View view, Rect rect, float f, float f2);


    public abstract void adjustKeylines(RectF keylines, RectF childRange, RectF childCenter);
}
