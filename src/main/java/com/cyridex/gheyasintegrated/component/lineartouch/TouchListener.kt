/*
 * Another name for SwipeListener; both mean one interface.
 */
package com.cyridex.gheyasintegrated.component.lineartouch

typealias TouchListener = SwipeListener
