/*
 * A LinearLayout that watches touches on their way to its children and turns a horizontal swipe of
 * more than 50 pixels into a call to CalendarView.shiftMonth. The down event stores its x
 * position, and the up event is compared against it. The listener must be a MultiCallback whose
 * target is a CalendarView, since it is cast that way.
 */
package com.cyridex.gheyasintegrated.component.lineartouch;

import app.callbacks.MultiCallback;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.cyridex.gheyasintegrated.component.weekView.CalendarView;

public class LinearTouch extends LinearLayout {
 public float downX = 0;
 public float lastX = 0;

 public SwipeListener swipeListener;

 public LinearTouch(Context context, AttributeSet attrs) {
  super(context, attrs);
 }

 @Override
 public final boolean onInterceptTouchEvent(MotionEvent ev) {
  switch (ev.getAction()) {
   // Returning false lets the down event and the rest of the gesture continue to the children.
   case MotionEvent.ACTION_DOWN: {
    downX = ev.getX();
    return false;
   }
   case MotionEvent.ACTION_UP: {
    lastX = ev.getX();
    // Example: down at x 100 and up at x 180 is a move right of 80, so Next is applied; an up at x
    // 130 is within 50, so the tap reaches the child. Returning true takes the up event away from
    // the children, so a swipe does not also click a cell.
    if (Math.abs(lastX - downX) > 50) {
     if (lastX > downX) {
      if (swipeListener != null) {
       CalendarView.shiftMonth((CalendarView) ((MultiCallback) swipeListener).target, SwipeListener.SwipeDirection.Next);
      }
     } else {
      if (swipeListener != null) {
       CalendarView.shiftMonth((CalendarView) ((MultiCallback) swipeListener).target, SwipeListener.SwipeDirection.Previous);
      }
     }
     return true;
    }

    return false;
   }
  }

  return false;
 }

 public void setOnSwipeListener(SwipeListener listener) {
  this.swipeListener = listener;
 }
}
