/*
 * Watches a view's layout and, only when its width or height changed, posts the layout manager's
 * notifyItemSizeChanged to that view so it runs later on the view's queue.
 */
package app.carousel;

import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

/**
 * Posts a LayoutRefresher whenever the observed view changes size.
 */
public final class CarouselLayoutChangeListener implements View.OnLayoutChangeListener {
    public final CarouselLayoutManager layoutManager;

    public CarouselLayoutChangeListener(CarouselLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onLayoutChange(View child, int left, int top, int right, int bottom,
                                     int oldLeft, int oldTop, int oldRight, int oldBottom) {
        CarouselLayoutManager layoutManager = this.layoutManager;
        // Dereferences the manager so a null one throws here.
        layoutManager.getClass();
        if ((right - left == oldRight - oldLeft && bottom - top == oldBottom - oldTop))
            return;
        child.post(layoutManager::notifyItemSizeChanged);
    }
}
