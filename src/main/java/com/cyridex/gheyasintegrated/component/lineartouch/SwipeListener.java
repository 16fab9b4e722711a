/*
 * Holds only the Next and Previous swipe directions and has no methods.
 */
package com.cyridex.gheyasintegrated.component.lineartouch;

public interface SwipeListener {

    enum SwipeDirection {
        Next,
        Previous
    }
}
