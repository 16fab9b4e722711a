package app.ui.callbacks

import app.invoicing.PriceDiscountViewModel

// The discount screen's members, under the names its input handler uses.

val PriceDiscountViewModel.discountValue get() = discountText

val PriceDiscountViewModel.maxAmount get() = totalPrice
