/*
 * Keeps the dialog's selectedPageType in step with the pager by mapping each position to the
 * PageType at that index.
 */
package app.invoicing.ui

import androidx.viewpager2.widget.ViewPager2
import com.cyridex.gheyasintegrated.data.source.local.db.model.PageType

class PdfPageChangeListener(private val dialog : ChoosePdfTypeDialog) : ViewPager2.OnPageChangeCallback(){

    override fun onPageSelected(position: Int) {
        dialog.selectedPageType.value = PageType.entries[position]
    }
}
