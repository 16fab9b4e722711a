/*
 * Names the invoice management binding's list, empty view and placeholder, and sets the block a
 * NoResult button runs.
 */
package com.cyridex.gheyasintegrated.presentation.invoicing

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ManageInvoicesBinding
import com.cyridex.gheyasintegrated.component.NoResult

val ManageInvoicesBinding.invoiceList: RecyclerView get() = recyclerFactor
val ManageInvoicesBinding.emptyView: NoResult get() = noResult
/**
 * Same view as emptyView: both return noResult.
 */
val ManageInvoicesBinding.btnNewInvoice: NoResult get() = noResult
val ManageInvoicesBinding.errorView: View get() = shimmerPh

fun NoResult.setOnButtonClick(block: () -> Unit) {
    onButtonClick = block
}
