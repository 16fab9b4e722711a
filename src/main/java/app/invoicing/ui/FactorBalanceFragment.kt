/*
 * Third page of the invoice detail pager. Every emission of the activity's rizsanadList fans out
 * on the IO dispatcher: each record starts three concurrent loaders, which query the database
 * through the lazy DatabaseHelper and post rows into the binding on the main thread. The loaders
 * reach back into this fragment's binding and viewModel, so both must be usable before the list
 * emits.
 */
package app.invoicing.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.database.DatabaseHelper
import app.ui.binding.SectionBinding
import com.cyridex.gheyasintegrated.data.source.local.db.model.Trs_Rizsanad
import com.cyridex.gheyasintegrated.presentation.invoicing.FactorDetailActivity
import com.cyridex.sefaro.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FactorBalanceFragment : Fragment() {

    lateinit var binding: SectionBinding
    lateinit var activity: FactorDetailActivity

    /**
     * Created on first access, so it needs the fragment attached to a context at that moment.
     */
    val viewModel by lazy { DatabaseHelper.getInstance(requireContext()) }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Fails with ClassCastException unless hosted by FactorDetailActivity.
        activity = getActivity() as FactorDetailActivity
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_factor_balance, container, true)
        binding.viewModel = activity.viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A null list becomes empty, and only records with a non-null codeSandog reach the action.
        activity.viewModel.rizsanadList.observe(viewLifecycleOwner) { app.ui.actions.SwitchInvokeAction(2, this)(it?.filter { r -> r.codeSandog != null }.orEmpty()) }
        activity.viewModel.rizsanadList.observe(viewLifecycleOwner) { rizsanadList ->
            lifecycleScope.launch(Dispatchers.IO) {
                rizsanadList?.forEach { rizsanad ->
                    launch { BankRowLoader(this@FactorBalanceFragment, rizsanad).invoke() }
                    launch { ChequeRowLoader(this@FactorBalanceFragment, rizsanad).invoke() }
                    launch { ParChequeRowLoader(this@FactorBalanceFragment, rizsanad).invoke() }
                }
            }
        }
    }

    suspend fun addBankRow(rizsanad: Trs_Rizsanad) = BankRowLoader(this, rizsanad).invoke()

    suspend fun addReceivedChequeRow(rizsanad: Trs_Rizsanad) = ChequeRowLoader(this, rizsanad).invoke()

    suspend fun addPaidChequeRow(rizsanad: Trs_Rizsanad) = ParChequeRowLoader(this, rizsanad).invoke()

}
