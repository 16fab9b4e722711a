/*
 * Button handler for the totals area of the invoice registration screen; the discount branch sends
 * line totals to the discount screen, and the save branch defers to the view model's saveFactor.
 */
package app.callbacks2

import android.content.Intent
import android.view.View
import com.cyridex.gheyasintegrated.presentation.invoicing.ProductDiscountActivity
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.FactorRegisterFragment

/**
 * 0 -> opens the discount screen
 * else -> validates the form and saves the factor
 * */
class FactorRegisterTotalsListener(private val fragment: FactorRegisterFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(kind) {
            0 -> {
                // Each line contributes count times price; lines of 2 at 500 and 1 at 300 give
                // 1300.0, and a null list gives a null total.
                val totalPrice = fragment.viewModel.productPrices.value?.sumOf {
                    it.count * it.price.toDouble()
                }
                val intent = Intent(fragment.requireContext(), ProductDiscountActivity::class.java)
                intent.putExtra("totalPrice", totalPrice)
                intent.putExtra("discount", fragment.viewModel.productPrices.value!!.sumOf {
                    it.discount.toDouble()
                })
                fragment.discountLauncher.launch(intent)
            }
            else -> {
                // Nothing is saved unless isFormValid passes.
                if (fragment.isFormValid()) {
                    fragment.viewModel.saveFactor(false, ScreenActions(1, fragment), ResultObserver(
                        1,
                        fragment
                    ))
                }
            }
        }
    }
}
