package start

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

fun dump(view: View, indent: String) {
    if (view.visibility != View.VISIBLE) return
    val text = (view as? TextView)?.text?.toString()
    val id = if (view.id > 0) try { view.resources.getResourceEntryName(view.id) } catch (e: Exception) { "?" } else ""
    println("$indent${view.javaClass.simpleName} $id ${text ?: ""}")
    if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), "$indent ")
}
