/*
 * Inflates layoutRes against this group; when attaching, the group itself is returned.
 */
package app.ui.shop

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

fun ViewGroup.inflate(layoutRes: Int, attachToRoot: Boolean): View =
    LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)
