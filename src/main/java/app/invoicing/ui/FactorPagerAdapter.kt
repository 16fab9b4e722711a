/*
 * Supplies the three invoice detail pages to a ViewPager2 by position.
 */
package app.invoicing.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class FactorPagerAdapter(fm: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fm, lifecycle) {

    override fun getItemCount(): Int = 3

    /**
     * Positions 0 and 1 give the info and detail pages; any other position gives the balance page.
     */
    override fun createFragment(position: Int): Fragment =
        if (position == 0) FactorInfoFragment()
        else if (position == 1) FactorDetailFragment()
        else FactorBalanceFragment()
}
