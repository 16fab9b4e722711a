/*
 * Maps TabsBinding's buttons, pager and tab bar to the names the screen code uses. The two sets of
 * names differ throughout: printButton is bankAccount, and savePosButton is bankTransfer.
 */
package com.cyridex.gheyasintegrated.presentation.invoicing

import androidx.viewpager2.widget.ViewPager2
import app.ui.binding.TabsBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout

val TabsBinding.backButton: MaterialButton get() = cashDeskInvoice
val TabsBinding.printButton: MaterialButton get() = bankAccount
val TabsBinding.paymentButton: MaterialButton get() = pose
val TabsBinding.addPosButton: MaterialButton get() = chequeOut
val TabsBinding.savePosButton: MaterialButton get() = bankTransfer
val TabsBinding.viewPager: ViewPager2 get() = viewPager2
val TabsBinding.tabLayout: TabLayout get() = chooser
