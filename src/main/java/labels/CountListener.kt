package labels

import com.cyridex.sefaro.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Tab titles of the invoice detail pager, in FactorPagerAdapter's page order: info, detail,
 * balance.
 */
class CountListener : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.setText(
            when (position) {
                0 -> R.string.factor_tab_info
                1 -> R.string.factor_tab_detail
                else -> R.string.factor_tab_balance
            }
        )
    }
}
