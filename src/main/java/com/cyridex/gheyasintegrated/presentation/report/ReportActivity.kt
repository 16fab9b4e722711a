/*
 * Report screen that shows two chart fragments in a swipeable pager, with matching tabs and an add
 * button. The pager adapter must be set on binding.view before TabLayoutMediator.attach, because
 * attach throws when the pager has no adapter.
 */
package com.cyridex.gheyasintegrated.presentation.report

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.backup.BackupActivity
import app.invoicing.ui.ListenerAdapter
import app.report.ChartFragment
import app.report.ChartFragment2
import app.report.ReportPagerAdapter
import app.ui.actions.PosAddClickListener
import app.ui.binding.FactorTabsBindingBase
import com.cyridex.sefaro.R
import com.google.android.material.tabs.TabLayoutMediator

class ReportActivity : BackupActivity() {


    companion object {
        val DEFAULT_VALUE = 0
    }

    lateinit var binding: FactorTabsBindingBase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_report)

        val addBtnClickListener = PosAddClickListener(7, this)
        binding.img.setOnClickListener(addBtnClickListener)

        // List order sets page order: ChartFragment is page 0 and ChartFragment2 is page 1.
        val fragments = listOf(
            ChartFragment(),
            ChartFragment2(),
        )
        val adapter = ReportPagerAdapter(fragments, supportFragmentManager, lifecycle)
        binding.view.adapter = adapter

        // ListenerAdapter serves as the tab configuration strategy, called once per tab with that
        // tab's position.
        val tabLayoutMediator = TabLayoutMediator(binding.tabs, binding.view, ListenerAdapter(5, this))
        tabLayoutMediator.attach()
    }


}
