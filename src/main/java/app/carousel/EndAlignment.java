/*
 * Each child sits at the top padding with its measured height plus vertical margins, takes the
 * given left and right edges, and is moved with offsetLeftAndRight. The keyline methods edit only
 * the left and right edges of the rectangles passed in.
 */
package app.carousel;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

/**
 * Lays out and offsets carousel children along the horizontal axis.
 */
public final class EndAlignment extends ChildAlignment {

    public final CarouselLayoutManager layoutManager;

    public EndAlignment(CarouselLayoutManager layoutManager) {
        super(0);
        this.layoutManager = layoutManager;
    }

    @Override
    public final RectF createBounds(float childWidth, float childHeight, float keylineLimit, float centerIn) {
        // Ignores keylineLimit; for example, width 200, height 100 and centerIn 10 give (10, 0,
        // 90, 200).
        return new RectF(centerIn, 0.0f, childHeight - centerIn, childWidth);
    }

    @Override
    public final int getContainerSize() {
        return this.layoutManager.getWidth();
    }

    @Override
    public final int getStartBound() {
        RecyclerView.LayoutManager baseLayoutManager = this.layoutManager;
        return baseLayoutManager.getHeight() - baseLayoutManager.getPaddingBottom();
    }

    @Override
    public final int getEndBound() {
        return 0;
    }

    @Override
    public final void layoutChild(View child, int left, int right) {
        RecyclerView.LayoutManager baseLayoutManager = this.layoutManager;
        int top = baseLayoutManager.getPaddingTop();
        RecyclerView.LayoutParams layoutParams =
                (RecyclerView.LayoutParams) child.getLayoutParams();
        // layoutDecoratedWithMargins takes the outer box including decorations and margins, so the
        // margins are added to the measured height.
        int bottom =
                top + baseLayoutManager.getDecoratedMeasuredHeight(child)
                + layoutParams.topMargin + layoutParams.bottomMargin;
        baseLayoutManager.layoutDecoratedWithMargins(child, left, top, right, bottom);
    }

    @Override
    public final int getScrollEnd() {
        return this.layoutManager.getPaddingTop();
    }

    @Override
    public final int getScrollStart() {
        CarouselLayoutManager layoutManager = this.layoutManager;
        // Only a horizontal layout in right-to-left direction starts at the full width; every
        // other case starts at 0.
        return layoutManager.isHorizontal() && layoutManager.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? layoutManager.getWidth() : 0;
    }

    @Override
    public final void offsetChild(View child, Rect childCenter, float center, float leftOffset) {
        // Moves the child so childCenter.left + center lands on leftOffset; e.g. 120 - (100 + 15)
        // shifts it 5 pixels right, truncated toward zero.
        int offset = (int) (leftOffset - (childCenter.left + center));
        child.offsetLeftAndRight(offset);
    }

    @Override
    public final void clampKeylines(RectF keylines, RectF childRange, RectF childCenter) {
        // When the child range ends at or before the center's left edge, the right keyline drops
        // to floor minus 1 (50.6 becomes 49), and left is lowered if needed to stay at or below
        // it. The next block mirrors this with ceil plus 1.
        if (childRange.right <= childCenter.left) {
            float f = (float) Math.floor(keylines.right) - 1.0f;
            keylines.right = f;
            keylines.left = Math.min(keylines.left, f);
        }
        if (childRange.left >= childCenter.right) {
            float f = (float) Math.ceil(keylines.left) + 1.0f;
            keylines.left = f;
            keylines.right = Math.max(f, keylines.right);
        }
    }

    @Override
    public final void adjustKeylines(RectF keylines, RectF childRange, RectF childCenter) {
        // Overhang across the center's left edge pushes keylines.left and childCenter.left right.
        // Overhang past its right edge trims keylines.right and childRange.right, never past their
        // left edges; e.g. a range ending at 120 over a center ending at 100 cuts 20.
        if (childRange.left < childCenter.left && childRange.right > childCenter.left) {
            float gap = childCenter.left - childRange.left;
            keylines.left += gap;
            childCenter.left += gap;
        }
        if (childRange.right > childCenter.right && childRange.left < childCenter.right) {
            float gap = childRange.right - childCenter.right;
            keylines.right = Math.max(keylines.right - gap, keylines.left);
            childRange.right = Math.max(childRange.right - gap, childRange.left);
        }
    }
}
