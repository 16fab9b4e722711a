/*
 * Diff rules for treasury rows. Two items are the same row when their sanadCode matches, and a row
 * is redrawn when the items are not equal.
 */
package app.ui.shop

import androidx.recyclerview.widget.DiffUtil
import com.cyridex.gheyasintegrated.presentation.treasury.objects.TreasuryListItem

object TreasuryDiffCallback :
    DiffUtil.ItemCallback<TreasuryListItem>() {

    override fun areItemsTheSame(
        oldItem: TreasuryListItem,
        newItem: TreasuryListItem
    ): Boolean {
        return oldItem.sanadCode == newItem.sanadCode
    }

    override fun areContentsTheSame(
        oldItem: TreasuryListItem,
        newItem: TreasuryListItem
    ): Boolean {
        // Uses TreasuryListItem's own equals, so what counts as a change depends on how that type
        // defines equality.
        return oldItem == newItem
    }
}
