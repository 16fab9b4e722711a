/*
 * Scrolls LandingActivity's scroll container to its bottom each time this Runnable runs.
 */
package com.cyridex.gheyasintegrated.presentation.main

import android.view.View

class ScrollToBottom(private val activity: LandingActivity) : Runnable {
    override fun run() {
        activity.binding.scrollContainer.fullScroll(View.FOCUS_DOWN)
    }
}
