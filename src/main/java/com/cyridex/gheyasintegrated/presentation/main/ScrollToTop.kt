package com.cyridex.gheyasintegrated.presentation.main

import android.view.View

class ScrollToTop(private val activity: LandingActivity) : Runnable {
    override fun run() {
        activity.binding.scrollContainer.fullScroll(View.FOCUS_DOWN)
    }
}
