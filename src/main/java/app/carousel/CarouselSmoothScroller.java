/*
 * Feeds a smooth scroll with values from the carousel layout manager. a passes the target position
 * straight through, while f and g compute the same distance: the manager's p minus a value derived
 * from the view's position.
 */
package app.carousel;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.w_2;

import com.google.android.material.carousel.CarouselLayoutManager;

/**
 * Smooth scroller that takes its scroll vector and scroll distances from the
 * CarouselLayoutManager's offsets.
 */
public final class CarouselSmoothScroller extends w_2 {
    public final CarouselLayoutManager layoutManager;

    public CarouselSmoothScroller(CarouselLayoutManager layoutManager, Context context) {
        super(context);
        this.layoutManager = layoutManager;
    }


    @Override
    public final PointF a(int targetPosition) {
        return layoutManager.a(targetPosition);
    }

    @Override
    public final int f(View view, int snapPref) {
        CarouselLayoutManager layoutManager = this.layoutManager;
        // Returns 0 when u is null or Q0() is false; g uses the opposite Q0() test, so at most one
        // of f and g is nonzero for a view.
        if (layoutManager.u == null || !layoutManager.Q0())
            return 0;
        int position = RecyclerView.m_2.H(view);
        float peekOffset = layoutManager.N0(position, layoutManager.M0(position));
        float currentOffset = layoutManager.p;
        // The cast truncates toward zero, so a 9.5 difference scrolls 9.
        return (int) (currentOffset - peekOffset);
    }

    @Override
    public final int g(View view, int snapPref) {
        CarouselLayoutManager layoutManager = this.layoutManager;
        if (layoutManager.u == null || layoutManager.Q0())
            return 0;
        int position = RecyclerView.m_2.H(view);
        float peekOffset = layoutManager.N0(position, layoutManager.M0(position));
        float currentOffset = layoutManager.p;
        return (int) (currentOffset - peekOffset);
    }
}
