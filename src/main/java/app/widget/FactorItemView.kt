/*
 * Horizontal row built in code: the description takes all the width the price leaves, and the
 * price sits at the end at its natural width. The setters replace the text, and null shows as
 * empty.
 */
package app.widget

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView

class FactorItemView(context: Context) : LinearLayout(context) {

    private val descriptionView = TextView(context)
    private val priceView = TextView(context)

    init {
        orientation = HORIZONTAL
        addView(descriptionView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(priceView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setPrice(price: String?) {
        priceView.text = price
    }

    fun setDescription(description: String?) {
        descriptionView.text = description
    }
}
