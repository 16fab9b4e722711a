/*
 * Hands an observed value to one of several screens, chosen by i, which also fixes the types that
 * parent and the value are cast to. Each branch casts parent to one specific screen class, so an i
 * paired with the wrong parent or value type throws ClassCastException at delivery. Some branches
 * only update views; others start activities, show messages or launch view-model work. onChanged
 * forwards to invoke, so the same object works as an Observer or as a plain function.
 */
package app.callbacks2

import android.content.Intent
import android.graphics.BitmapFactory
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.recyclerview.widget.ListAdapter
import app.report.ChartFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder as AlertDialogBuilder
import app.treasury.ui.BankPaymentItemClickListener
import app.color.ColorHelper
import androidx.lifecycle.viewModelScope
import app.state.BottomSheetState
import com.cyridex.gheyasintegrated.data.source.local.db.model.Factor
import com.cyridex.gheyasintegrated.data.source.local.db.model.Gn_CompanyInfo
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala_Unit
import com.cyridex.gheyasintegrated.presentation.invoicing.FactorDetailActivity
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.AddToCartFragment
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.FactorRegisterFragment
import com.cyridex.gheyasintegrated.presentation.settings.StoreProfileActivity
import com.cyridex.gheyasintegrated.presentation.store.AddProductUnitActivity
import com.cyridex.gheyasintegrated.presentation.store.MainStoreFragment
import com.cyridex.gheyasintegrated.presentation.store.ProductDefineActivity
import com.cyridex.gheyasintegrated.presentation.store.ProductUnitsActivity
import com.cyridex.gheyasintegrated.presentation.treasury.BankPaymentActivity
import com.cyridex.gheyasintegrated.presentation.treasury.DefinePosActivity
import com.cyridex.gheyasintegrated.presentation.treasury.TreasuryMainFragment
import com.google.android.material.snackbar.Snackbar
import com.cyridex.sefaro.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ResultObserver(

    private val i:Int,
    private val parent:Any?,

): (Any?) -> Unit, androidx.lifecycle.Observer<Any?>{

    override fun invoke(value: Any?) {
        when(i){

        0->{

            // Both the state's colour and its type's colour are resolved against the fragment's
            // context and stored as one pair; a null type throws at the !! below.
            value as BottomSheetState

            (parent as AddToCartFragment)
                .stateColors.value=

                Pair(

                    ColorHelper.Resolver.getColor(
                        parent.requireContext(),value.colorRes

                    ) ,

                    ColorHelper.Resolver.getColor(
                        parent.requireContext(),value.type!!.colorRes

                    )

                )

        }
        
        // Ignores the value and shows an alert with the save_info_error message.
        1->{
            
            val dialog = AlertDialogBuilder(
                
                (parent as FactorRegisterFragment)
                    .requireContext()
                
            )

            dialog.setMessage(
                
                R.string.save_info_error
                
            )

            dialog.show()
            
        }

        2->{

            value as Factor

            val intent = Intent(
                (parent as ChartFragment).requireContext(),FactorDetailActivity::class.java
            )

            // The detail screen receives the whole factor under the "factor" key.
            intent.putExtra("factor",value)

            parent.startActivity(intent)

        }

        3->{

            value as Gn_CompanyInfo

            // A null logo leaves the image view unchanged. Bytes that BitmapFactory cannot decode
            // give a null bitmap, which clears the view.
            value.logoImage?.let {

                (parent as StoreProfileActivity).binding
                    .logoImageView.setImageBitmap(

                        BitmapFactory.decodeByteArray(

                            it,0,it.size

                        )

                    )
            }
        }

        4->{
            ((parent as MainStoreFragment)
                .adapter as ListAdapter<Any?, *>)
                .submitList(value as List<Any?>)
        }

        5->{

            // The choose-unit button is enabled only while the observed list has at least one
            // item.
            value as List<*>

            (parent as ProductDefineActivity).binding
                .chooseUnitButton
                .isEnabled=!value.isNullOrEmpty()

        }

        6->{

            value as Kala_Unit

            Intent(parent as ProductUnitsActivity,AddProductUnitActivity::class.java).apply {

                // The unit code is required here; a null code throws before the activity starts.
                putExtra("unitCode",value.code!!)

                parent.startActivity(this)

            }
        }
        
        7->{
            
            value as List<*>

            val activity=parent as BankPaymentActivity

            // The dropdown shows the names from the view model's current banks. When there are no
            // banks or the list is empty, it shows a single fixed entry instead.
            val data=activity.viewModel.banks.value?.
            
            map { it.name }

            ?.takeIf { it.isNotEmpty() }

            ?:listOf("\u0645\u0648\u0631\u062f\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f")

            parent.binding.
                bankList.setAdapter(ArrayAdapter(
                    
                    activity, R.layout.simple_item,data
                    ))

            // The listener gets the same data list the adapter shows, so a clicked position maps
            // to the entry displayed at it.
            parent.binding.
            bankList.onItemClickListener=BankPaymentItemClickListener(data,activity)

        }
        
        8->{
            
            value as String
            
            Toast.makeText(
                parent as DefinePosActivity,value, Toast.LENGTH_SHORT
                ).show()
        }

        else -> {

            // The first value chooses the outcome: true refreshes the treasury list, false shows
            // the second value as a message.
            with(value as Pair<Boolean,Any?>){

                val fragment=parent as TreasuryMainFragment

                if (first){

                    val vm=fragment.viewModel

                    // updateRecycler runs on the IO dispatcher within viewModelScope, so it stops
                    // when the view model is cleared.
                    vm.viewModelScope.launch(

                        Dispatchers.IO){ vm.updateRecycler() }

                }else{

                    // The second value must be a CharSequence here, otherwise the cast throws.
                    Snackbar.make(
                        fragment.binding.root,
                        second as CharSequence,
                     Snackbar.LENGTH_SHORT
                )

                .show()

            }


        }}

    }
    }

    override fun onChanged(value: Any?) = invoke(value)
}

/** The sheet state's two colours, kept on the fragment's pair holder. */
private val AddToCartFragment.stateColors get() = counts
