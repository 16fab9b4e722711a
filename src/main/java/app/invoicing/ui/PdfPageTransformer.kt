package app.invoicing.ui

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * Shrinks the pages beside the current one so the neighbouring page types show smaller at the
 * edges of the pager.
 */
class PdfPageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        val scale = 0.85f + (1 - abs(position)) * 0.15f
        page.scaleY = scale
    }
}
