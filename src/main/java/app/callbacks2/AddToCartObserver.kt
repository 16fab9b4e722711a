/*
 * Routes LiveData values for the add-to-cart screen into its views and adapters, choosing by t: 0
 * handles the cart list and any other value handles the product paging data. onChanged forwards to
 * invoke, so one instance can be registered as an Observer or passed as a plain function.
 */
package app.callbacks2

import android.view.View
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.ListAdapter
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.AddToCartFragment

class AddToCartObserver(
    private val fragment:AddToCartFragment,
    private val t:Int
): (Any?) -> Unit, androidx.lifecycle.Observer<Any?> {

    override fun invoke(value:Any?) {

        when(t){

            0->{

                // The cast only checks that the value is a List; element types are not checked
                // here.
                value as List<*>

                fragment.binding.apply {

                    // An empty cart hides the register panel; one or more items show it again.
                    shopProductRegisterLinear.visibility=if (value.isEmpty()) View.GONE
                    else View.VISIBLE

                    // Rebinds every row of itemList whatever changed, before the new list reaches
                    // the cart sheet adapter below.
                    itemList.adapter?.notifyDataSetChanged()
                }

                (fragment.cartSheetController as ListAdapter<Any?, *>).submitList(value as List<Any?>)
            }

            else->{

                // submitData is given the fragment's lifecycle, so the paging collection is tied
                // to that lifecycle rather than to the observer.
                value as PagingData<Any>

                (fragment.productAdapter as PagingDataAdapter<Any, *>).submitData(fragment.lifecycle,value)
            }

        }

    }

    override fun onChanged(value: Any?) = invoke(value)
}
