/*
 * Compound view that inflates its own layout as children and fills an icon and a title from XML
 * attributes, read once at construction. Nothing updates them after init, so changing them later
 * needs direct access to the child views.
 */
package com.cyridex.gheyasintegrated.presentation.main.quickaccess

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.backup.StyleableAttrs
import com.cyridex.sefaro.R

class LandingGridItem(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.landing_grid_item, this, true)
        // Attribute indices: 1 = icon drawable, 2 = icon tint, 3 = title
        val typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.LandingGridItem)
        val title = typedArray.getString(3)
        val src = typedArray.getDrawable(1)
        // A missing tint attribute gives 0, a fully transparent color, which is still applied as
        // the tint below.
        val color = typedArray.getColor(2, 0)
        val icon = root.findViewById<AppCompatImageView>(R.id.icon)!!
        icon.imageTintList = ColorStateList.valueOf(color)
        icon.setImageDrawable(src)
        root.findViewById<TextView>(R.id.title)!!.text = title
        typedArray.recycle()
    }

}
