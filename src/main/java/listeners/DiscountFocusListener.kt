package listeners

import android.view.View
import com.cyridex.gheyasintegrated.presentation.invoicing.ProductDiscountActivity

/**
 * While the discount input has focus its edits drive the discount, so the price input's watcher
 * stands aside until that input is focused again.
 */
class DiscountFocusListener(private val activity: ProductDiscountActivity) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus) activity.discountApplied = true
    }
}
