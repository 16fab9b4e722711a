/*
 * Serves a fixed list of fragments to a ViewPager2: the item count is the list size, and each
 * position returns the fragment already built at that index.
 */
package app.report

import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.lifecycle.Lifecycle
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.Fragment

class ReportPagerAdapter(
    val pages: List<Fragment>,
    fragmentManager: FragmentManager,
    behavior: Lifecycle
) : FragmentStateAdapter(
    fragmentManager,
    behavior
) {
    override fun getItemCount(): Int {
        return pages.size
    }

    override fun createFragment(position: Int): Fragment {
        return pages[position]
    }
}
