package listeners

import android.view.View
import com.cyridex.gheyasintegrated.presentation.invoicing.ProductDiscountActivity

/**
 * While the price input has focus its edits drive the discount, so the discount input's watcher
 * stands aside until that input is focused again.
 */
class PriceFocusListener(private val activity: ProductDiscountActivity) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus) activity.discountApplied = false
    }
}
