/*
 * Observer callback for the invoice registration screen whose kind picks the work: kind 0 relabels
 * the screen for a BottomSheetState's factor type, kind 1 shows a save-error dialog, and other
 * kinds remove a ProductPrice from the line list. The argument must match the type its kind
 * expects.
 */
package app.callbacks2

import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.FactorRegisterFragment
import com.cyridex.gheyasintegrated.data.source.local.db.model.ProductPrice
import com.cyridex.sefaro.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.model.FactorType
import app.model.OperationType
import app.state.BottomSheetState
class FactorRegisterObserver(private val fragment: FactorRegisterFragment, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val state = p1 as BottomSheetState
                fragment.binding.run {
                    labelOne.text = fragment.viewModel.parentInfo.value?.factorType?.title
                    // SaleFactor and BuyRefund share one label, BuyFactor and SaleRefund another,
                    // and PreFactor, Spend or a null type fall to the else label.
                    cancelButton.text = when(state.factorType) {
                        FactorType.SaleFactor, FactorType.BuyRefund -> "دریافت چندگانه"
                        FactorType.BuyFactor, FactorType.SaleRefund -> "پرداخت چندگانه"
                        else -> "ثبت"
                    }
                    // With no else branch, this lists every FactorType and null, so a new factor
                    // type needs its own branch here.
                    inputLayout.hint = when(state.factorType) {
                        null -> ""
                        FactorType.BuyFactor, FactorType.BuyRefund -> fragment.getString(R.string.tarafh_display_name, fragment.getString(R.string.supplier))
                        FactorType.SaleFactor, FactorType.PreFactor, FactorType.SaleRefund -> fragment.getString(R.string.tarafh_display_name, fragment.getString(R.string.customer))
                        FactorType.Spend -> ""
                    }
                    // A null factor type, or any operation type besides Pay and Receive, leaves
                    // the delete button's text and listener unchanged.
                    when(state.factorType?.operationType()) {
                        OperationType.Pay -> {
                            deleteButton.text = "پرداخت بانک"
                            deleteButton.setOnClickListener(FactorRegisterBackOrBankListener(fragment, 1))
                        }
                        OperationType.Receive -> {
                            deleteButton.text = "کارت خوان"
                            deleteButton.setOnClickListener(FactorRegisterAddOrPosListener(fragment, 1))
                        }
                        else -> {}
                    }
                }
            }
            1 -> {
                // The cast only checks the type; the text in p1 is not shown.
                p1 as String
                val builder = MaterialAlertDialogBuilder(fragment.requireContext())
                builder.setMessage(R.string.save_info_error)
                builder.show()
                Unit
            }
            else -> {
                val product = p1 as ProductPrice
                val productPrices = fragment.viewModel.productPrices
                // remove matches by equals; reassigning the list afterwards notifies observers of
                // the change.
                productPrices.value?.remove(product)
                productPrices.value = productPrices.value
                Unit
            }
        }
    }
}
