/*
 * Supplies the three pages of a party's profile pager, and each one is built around the same
 * TarafH. FragmentStateAdapter asks for a page by position and may drop and recreate it, so each
 * call builds a new fragment.
 */
package presentation.invoices.profile

import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.lifecycle.Lifecycle
import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.Fragment

class TarafHPagerAdapter(
    val taraf: TarafH,
    fm: FragmentManager,
    lifecycle: Lifecycle,
) : FragmentStateAdapter(fm, lifecycle) {
    /**
     * Three pages; positions outside 0..2 are never requested.
     */
    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment =
        when (position) {
            1 -> CharacterInvoicesFragment(taraf)
            2 -> TransactionsFragment(taraf)
            else -> {
                // Position 0 falls through to here, so the info page comes first.
                TarafInfoFragment(taraf)
            }
        }
}
