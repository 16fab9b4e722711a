/*
 * Runs one of several no-argument screen actions, chosen by i, after casting obj to the screen or
 * view model that action needs. Because it is a () -> Unit, an instance can be passed anywhere a
 * plain callback is expected, with the target bound when it is built.
 */
package app.callbacks2

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.NavHostFragment
import app.treasury.model.TreasuryArticle
import app.treasury.model.ArticleType
import app.viewmodel.BankPaymentItemFormViewModel
import app.treasury.viewmodel.PaymentFormViewModel
import com.cyridex.gheyasintegrated.data.source.local.db.model.BANK
import com.cyridex.gheyasintegrated.data.source.local.db.model.Khz_Sandogh
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.AddToCartFragment
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.FactorRegisterFragment
import com.cyridex.gheyasintegrated.presentation.settings.StoreEditActivity
import com.cyridex.gheyasintegrated.presentation.treasury.BankPaymentActivity
import com.cyridex.gheyasintegrated.presentation.treasury.DefinePosActivity
import com.cyridex.gheyasintegrated.presentation.treasury.PosDevicesActivity
import com.cyridex.sefaro.R

class ScreenActions(

    private val i:Int,
     private val obj:Any?

): () -> Unit{

    override fun invoke() { when(i){

        // Asks the product adapter to retry loading.
        0-> {

            (obj as AddToCartFragment)
                .productAdapter.retry()

        }

        1->{

            // Moves from the register screen to the factor-inserted destination with no arguments,
            // options or extras.
            NavHostFragment.findNavController(
                obj as FactorRegisterFragment
            ).navigate(R.id.action_register_to_factor_inserted,null,null,null)

        }

        2->{

            with(obj as StoreEditActivity){

                // The object is mutated and then assigned back, so observers of companyInfo are
                // notified even though it is the same object. When no value is set, it stays null.
                viewModel.companyInfo.value=
                    viewModel.companyInfo.value?.apply { 

                        sealImage=null

                    }
                   
            }
            
        }

        3->{

            val intent = Intent()

            // The article is built from the bank, account and description values present at the
            // moment of the call; any unset value is stored as null.
            val data= TreasuryArticle(
                
                ArticleType.Bank

            ).apply {

                obj as BankPaymentActivity

                bank = obj.viewModel.bankLiveData.value

                account = obj.viewModel.accountLiveData.value

                description = obj.viewModel.descriptionLiveData.value
            }

            intent.putExtra(
                "data",data
            )

            with(obj as BankPaymentActivity){

                // The result is set before finish so that the calling screen receives the article
                // under "data" with RESULT_OK.
                setResult(Activity.RESULT_OK,intent)

                finish()

            }
        }

        4->{

            val activity=obj as DefinePosActivity

            // Closes the POS definition screen without setting a result.
            activity.finish()

        }

        5->{

            with(obj as PosDevicesActivity){

                // Opens the POS definition screen from the device list and keeps the list on the
                // back stack.
                val intent = Intent(
                    
                    obj,DefinePosActivity::class.java
                    
                )
                
                startActivity(intent)
                
            }
        }

        6->{

            with(obj as BankPaymentItemFormViewModel){

                bll.get(

                    Khz_Sandogh::class.java,null,"",null

                )

            }

        }

        else->{

            with(obj as PaymentFormViewModel){

                MutableLiveData<List<BANK>>(

                    bll.get(

                        BANK::class.java,null,"ParentCode IS NULL OR ParentCode = 0",null

                    )

                )

            }}}
    }

}
