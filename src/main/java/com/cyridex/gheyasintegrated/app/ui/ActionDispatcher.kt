package com.cyridex.gheyasintegrated.app.ui

/** A screen that runs its own action when ViewClickListener gets a kind it has no branch for. */
interface ActionDispatcher {
    fun dispatch()
}
