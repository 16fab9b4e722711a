/*
 * Mirrors EndAlignment on the other axis. Children start at the left padding with their measured
 * width plus horizontal margins, take the given values as top and bottom, and move with
 * offsetTopAndBottom; the keyline methods edit only top and bottom edges.
 */
package app.carousel;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

/**
 * Lays out and offsets carousel children along the vertical axis.
 */
public final class StartAlignment extends ChildAlignment {

    public final CarouselLayoutManager layoutManager;

    public StartAlignment(CarouselLayoutManager layoutManager) {
        super(1);
        this.layoutManager = layoutManager;
    }

    @Override
    public final RectF createBounds(float childWidth, float childHeight, float keylineLimit, float centerIn) {
        // Ignores centerIn; for example, width 200, height 100 and keylineLimit 10 give (0, 10,
        // 100, 190).
        return new RectF(0.0f, keylineLimit, childHeight, childWidth - keylineLimit);
    }

    @Override
    public final int getContainerSize() {
        RecyclerView.LayoutManager baseLayoutManager = this.layoutManager;
        int n = baseLayoutManager.getWidth();
        // Subtracts only the right padding, e.g. 400 - 16 = 384.
        return n - baseLayoutManager.getPaddingRight();
    }

    @Override
    public final int getStartBound() {
        return this.layoutManager.getHeight();
    }

    @Override
    public final int getEndBound() {
        return this.layoutManager.getPaddingLeft();
    }

    @Override
    public final void layoutChild(View child, int left, int right) {
        RecyclerView.LayoutManager baseLayoutManager = this.layoutManager;
        // top holds the left padding and is passed as the left edge, while the left and right
        // parameters are passed as the child's top and bottom.
        int top = baseLayoutManager.getPaddingLeft();
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
        int left_ = top + baseLayoutManager.getDecoratedMeasuredWidth(child)
                       + layoutParams.leftMargin + layoutParams.rightMargin;
        baseLayoutManager.layoutDecoratedWithMargins(child, top, left, left_, right);
    }

    @Override
    public final int getScrollStart() {
        // Scroll start and end are both 0 here regardless of layout direction.
        return 0;
    }

    @Override
    public final int getScrollEnd() {
        return 0;
    }

    @Override
    public final void offsetChild(View child, Rect childCenter, float center, float start) {
        // Moves the child so childCenter.top + center lands on start, truncated toward zero; e.g.
        // 80 - (60 + 30) shifts it 10 up.
        int offset = (int) (start - (childCenter.top + center));
        child.offsetTopAndBottom(offset);
    }

    @Override
    public final void clampKeylines(RectF keylines, RectF childRange, RectF childCenter) {
        // A range ending at or above the center's top edge drops keylines.bottom to floor minus 1
        // (30.4 becomes 29), keeping top at or below it. The next block mirrors this with ceil
        // plus 1.
        if (childRange.bottom <= childCenter.top) {
            float end = (float) Math.floor(keylines.bottom) - 1.0f;
            keylines.bottom = end;
            keylines.top = Math.min(keylines.top, end);
        }
        if (childRange.top >= childCenter.bottom) {
            float start = (float) Math.ceil(keylines.top) + 1.0f;
            keylines.top = start;
            keylines.bottom = Math.max(start, keylines.bottom);
        }
    }

    @Override
    public final void adjustKeylines(RectF keylines, RectF childRange, RectF childCenter) {
        // Overhang across the center's top edge shifts keylines.top and childCenter.top down.
        // Overhang past its bottom edge trims keylines.bottom and childRange.bottom, never past
        // their top edges.
        if (childRange.top < childCenter.top && childRange.bottom > childCenter.top) {
            float gap = childCenter.top - childRange.top;
            keylines.top += gap;
            childCenter.top += gap;
        }
        if (childRange.bottom > childCenter.bottom && childRange.top < childCenter.bottom) {
            float gap = childRange.bottom - childCenter.bottom;
            keylines.bottom = Math.max(keylines.bottom - gap, keylines.top);
            childRange.bottom = Math.max(childRange.bottom - gap, childRange.top);
        }
    }
}
