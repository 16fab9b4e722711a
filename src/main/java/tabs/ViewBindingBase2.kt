package tabs

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Titles of the party profile tabs, in the order TarafHPagerAdapter creates its pages.
 */
class ViewBindingBase2 : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = when (position) {
            0 -> "اطلاعات"
            1 -> "فاکتور ها"
            else -> "تراکنش ها"
        }
    }
}
