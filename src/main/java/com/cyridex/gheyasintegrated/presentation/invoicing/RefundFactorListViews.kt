/*
 * Gives short names to views of the help list binding and HelpComponent, to FactorType's colorRes
 * and to the refund view model's factorState. Some names share one view: messageView and
 * messageText are both titleView, and closeButton and actionButton are both closeImage.
 */
package com.cyridex.gheyasintegrated.presentation.invoicing

import android.view.View
import androidx.lifecycle.MutableLiveData
import app.invoicing.RefundInvoiceViewModel
import app.state.BottomSheetState
import com.google.android.material.card.MaterialCardView
import androidx.appcompat.widget.AppCompatImageView
import app.model.FactorType
import app.ui.binding.HelpListBinding
import com.cyridex.gheyasintegrated.component.HelpComponent
import com.google.android.material.textview.MaterialTextView

val HelpListBinding.header: View get() = rootLayout
val HelpListBinding.addButton: AppCompatImageView get() = imageView

val HelpComponent.messageView: MaterialTextView get() = titleView
val HelpComponent.closeButton: AppCompatImageView get() = closeImage

val FactorType.colorValue: Int get() = colorRes

val HelpComponent.card: MaterialCardView get() = cardView
val HelpComponent.messageText: MaterialTextView get() = titleView
val HelpComponent.actionButton: AppCompatImageView get() = closeImage

/**
 * Writing through invoiceType changes factorState, the same LiveData.
 */
val RefundInvoiceViewModel.invoiceType: MutableLiveData<BottomSheetState> get() = factorState
