/*
 * getResourceId reads one attribute from the platform Animation.Activity style. AnimationHolder
 * carries one of the two animation kinds. AnimationSetWrapper keeps a child view in its parent's
 * view transition until the animation has ended and a later draw pass has happened, and then ends
 * that transition.
 */
package fragment;

import android.animation.Animator;
import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;

import androidx.core.view.OneShotPreDrawListener;

public final class ProductTypeSelectListener {

    public static int getResourceId(Context context, int attr) {
        TypedArray array = context.obtainStyledAttributes(android.R.style.Animation_Activity, new int[]{attr});
        // Returns -1 when the style does not define the attribute. The caller gets -1 unchanged.
        int resourceId = array.getResourceId(0, -1);
        // The TypedArray is recycled before returning, so only the plain int leaves this method.
        array.recycle();
        return resourceId;
    }


    /** Holds either an {@link Animation} or an {@link Animator}. */
    public static final class AnimationHolder {

        public final Animator animator;
        public final Animation animation;

        /**
         * Exactly one of animation or animator is non-null, depending on which constructor was
         * used.
         */
        public AnimationHolder(Animation animation) {
            this.animation = animation;
            this.animator = null;
        }

        public AnimationHolder(Animator animator) {
            this.animation = null;
            this.animator = animator;
        }

    }


    /**
     * Animation set that keeps posting itself on the parent while frames are drawn and ends the
     * child's view transition once the animation is over.
     */
    public static final class AnimationSetWrapper extends AnimationSet implements Runnable {

        public final View child;
        public final ViewGroup parent;

        /**
         * ended is set once the wrapped animation stops, pending marks that a frame was requested
         * since the last run, and finished is set after the transition is ended.
         */
        public boolean ended;
        public boolean pending;
        public boolean finished;

        public AnimationSetWrapper(Animation animation, ViewGroup parent, View child) {
            // false means the child animations do not share this set's interpolator.
            super(false);
            this.pending = true;
            this.parent = parent;
            this.child = child;
            addAnimation(animation);
            // Posting at construction starts the run loop. run reposts itself while the animation
            // is still producing frames.
            parent.post(this);
        }

        @Override public final boolean getTransformation(long time, Transformation transformation) {
            pending = true;
            // After the animation ends, this keeps returning true until run has ended the
            // transition, so the view keeps being drawn until then.
            if (ended) {
                return !finished;
            }
            if (!super.getTransformation(time, transformation)) {
                ended = true;
                // Schedules run before the next draw, where ended is now true and the transition
                // is closed.
                OneShotPreDrawListener.add(parent, this);
            }
            return true;
        }

        /**
         * Same logic as the two-argument overload, for the variant that takes a scale factor.
         */
        @Override public final boolean getTransformation(long time, Transformation transformation, float b) {
            pending = true;
            if (ended) {
                return !finished;
            }
            if (!super.getTransformation(time, transformation, b)) {
                ended = true;
                OneShotPreDrawListener.add(parent, this);
            }
            return true;
        }

        @Override public final void run() {
            // If a frame arrived since the last run, pending is cleared and run is posted again.
            // If no frame was requested, for example because the view stopped drawing, the
            // transition is ended anyway.
            if (!ended && pending) {
                pending = false;
                parent.post(this);
                return;
            }
            // Ends the view transition and sets finished, after which getTransformation returns
            // false.
            parent.endViewTransition(child);
            finished = true;
        }

    }


}
