/*
 * Turns the app bar's collapse offset into a fraction that drives the detail card's progress.
 */
package presentation.invoices.profile

import com.cyridex.gheyasintegrated.presentation.characters.profile.CharacterDetailActivity
import com.google.android.material.appbar.AppBarLayout

class AppBarOffsetListener(
    val activity: CharacterDetailActivity,
) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val offset = -verticalOffset.toFloat()
        val range = appBarLayout.totalScrollRange.toFloat()
        // verticalOffset runs from 0 when expanded to minus the scroll range when collapsed; for
        // example, -150 with a range of 300 gives 0.5.
        val progress = offset / range

        activity.binding.detailCard.setProgress(progress)
    }

}
