/*
 * Hands the given Android Context straight to its superclass constructor, adding nothing.
 */
package app.context

import android.content.Context
import app.context.i_2

class ApplicationHelper(context: Context) : i_2(context) {
}
