/*
 * Gives the dashboard binding's views the names the screen code uses. The card names do not follow
 * the field numbers: cardOne is card4, cardThree is card1 and cardFive is card3. Check this table
 * before moving a card.
 */
package com.cyridex.gheyasintegrated.presentation.invoicing

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.HomeDashboardBinding
import com.google.android.material.card.MaterialCardView

val HomeDashboardBinding.cardOne: MaterialCardView get() = card4
val HomeDashboardBinding.cardTwo: MaterialCardView get() = card2
val HomeDashboardBinding.cardThree: MaterialCardView get() = card1
val HomeDashboardBinding.cardFour: MaterialCardView get() = card5
val HomeDashboardBinding.cardFive: MaterialCardView get() = card3
val HomeDashboardBinding.headerLayout: View get() = layHeader
val HomeDashboardBinding.iconTwo: ImageView get() = btnSync
val HomeDashboardBinding.iconThree: ImageView get() = btnTopList
val HomeDashboardBinding.itemList: RecyclerView get() = cartItems
/**
 * noData is centralTitle typed as a plain View.
 */
val HomeDashboardBinding.noData: View get() = centralTitle
