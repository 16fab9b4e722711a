/*
 * Thin extension aliases. drawer and menuController return the activity's back-press dispatcher.
 * open and invalidate each trigger back-press handling. menuHost returns the fragment's activity,
 * which is null while the fragment is detached.
 */
package app.ui.actions

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

internal fun ComponentActivity.drawer() = onBackPressedDispatcher

internal fun OnBackPressedDispatcher.open() = onBackPressed()

internal fun Fragment.menuHost(): FragmentActivity? = activity

internal fun FragmentActivity.menuController() = onBackPressedDispatcher

internal fun OnBackPressedDispatcher.invalidate() = onBackPressed()
