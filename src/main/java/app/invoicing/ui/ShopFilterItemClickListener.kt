/*
 * On a tap, sets the filter's factor type to the first FactorType whose title equals the tapped
 * item. A title with no match sets null. Nothing happens when partyState is null, and observers
 * are not notified of the in-place change.
 */
package app.invoicing.ui

import android.view.View
import android.widget.AdapterView
import app.model.FactorType
import com.cyridex.gheyasintegrated.presentation.invoicing.ShopFilterActivity

class ShopFilterItemClickListener(private val activity: ShopFilterActivity): AdapterView.OnItemClickListener
{
    override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long)
    {
        activity.viewModel.partyState.value?.factorType =
            FactorType.types.firstOrNull {
                it.title == parent.adapter.getItem(position)
            }
    }
}
