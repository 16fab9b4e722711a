/*
 * Shows today's invoices on a dashboard and starts new invoices of five types through
 * NewInvoiceActivity. The list comes from the activity-scoped InvoicesViewModel: every reload
 * calls loadFactorsBetweenDates with the current date as both start and end, and the factors
 * LiveData feeds the adapter and the noData view. A reload happens on resume, on the iconTwo
 * click, and when NewInvoiceActivity returns RESULT_OK to the launcher. The binding is created in
 * onCreateView and has to exist before onViewCreated wires its listeners.
 */
package com.cyridex.gheyasintegrated.presentation.invoicing

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.invoicing.InvoicesViewModel
import app.invoicing.ui.BaseInvoicesFragment
import app.ui.binding.HomeDashboardBinding
import app.ui.shop.FactorListAdapter
import app.util.Preferences
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetSequence
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.NewInvoiceActivity
import com.cyridex.sefaro.R
import time.DateTimeProvider
import app.state.BottomSheetState
import app.model.FactorType
import app.ui.actions.CaseActionFunction
import java.math.RoundingMode
import javax.inject.Inject

class InvoicesFragment : BaseInvoicesFragment() {

    lateinit var binding: HomeDashboardBinding

    @Inject
    lateinit var pref: Preferences

    lateinit var adapter: FactorListAdapter

    // Shared with the hosting activity
    val viewModel: InvoicesViewModel by activityViewModels()

    /**
     * The launcher is registered as a field initializer because the Activity Result API requires
     * registration before the fragment is started. Any result other than RESULT_OK, such as the
     * user backing out, leaves the list as it is.
     */
    val launcher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.loadFactorsBetweenDates(
                DateTimeProvider().currentDate(),
                DateTimeProvider().currentDate()
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // setLifecycleOwner lets LiveData expressions in the layout update only while this view's
        // lifecycle is active.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_invoices, container, false)
        binding.setViewModel(viewModel)
        binding.setLifecycleOwner(viewLifecycleOwner)

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // A new DateTimeProvider is read on every call, so a fragment kept in memory past midnight
        // moves on to the new day's invoices when it resumes.
        viewModel.loadFactorsBetweenDates(
            DateTimeProvider().currentDate(),
            DateTimeProvider().currentDate()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Each card maps to one FactorType, and that type's BottomSheetState tells
        // NewInvoiceActivity which kind of invoice to create. The card numbers do not follow the
        // order of the types: cardTwo is BuyRefund and cardFour is SaleRefund.
        binding.cardFour.setOnClickListener { openNewInvoice(FactorType.SaleRefund.toBottomSheetState(requireContext())) }
        binding.cardOne.setOnClickListener { openNewInvoice(FactorType.SaleFactor.toBottomSheetState(requireContext())) }
        binding.cardThree.setOnClickListener { openNewInvoice(FactorType.BuyFactor.toBottomSheetState(requireContext())) }
        binding.cardFive.setOnClickListener { openNewInvoice(FactorType.PreFactor.toBottomSheetState(requireContext())) }
        binding.cardTwo.setOnClickListener { openNewInvoice(FactorType.BuyRefund.toBottomSheetState(requireContext())) }

        binding.headerLayout.setOnClickListener { viewModel.switchVisibility() }
        // Because the view model is scoped to the activity, the state set by hideInvoices is still
        // there when this fragment's view is created again.
        binding.iconThree.setOnClickListener {
            viewModel.hideInvoices()
            findNavController().navigate(R.id.manageInvoicesFragment)
        }

        // The first callback opens an invoice by its id. The last one sends the clicked item, its
        // amount and its dateF to the POS screen.
        adapter = FactorListAdapter(
            requireContext(),
            { invoiceId ->
                findNavController().navigate(
                    InvoicesFragmentDirections.actionInvoicesFragmentToFactorViewFragment(invoiceId)
                )
            },
            CaseActionFunction(1, this),
            { invoicePermanentId -> val amount = invoicePermanentId.v_SumMablagh?.toBigDecimal(); val buyDate = invoicePermanentId.dateF
                // v_SumMablagh is truncated to a whole number, so 1250.75 becomes "1250". A null
                // v_SumMablagh means no navigation happens.
                if (amount != null) findNavController().navigate(
                    InvoicesFragmentDirections.actionInvoicesFragmentToPosInvoiceFragment(
                        invoicePermanentId, amount.setScale(0, RoundingMode.DOWN).toString(), buyDate
                    )
                )
            })


        // The layout animation plays when the list first lays out its children.
        val controller = AnimationUtils.loadLayoutAnimation(requireContext(), R.anim.layout_animation)

        binding.itemList.setLayoutAnimation(controller)

        binding.itemList.setLayoutManager(LinearLayoutManager(activity))

        binding.itemList.setAdapter(adapter)

        viewModel.factors.observe(viewLifecycleOwner) { factors ->
            adapter.submitList(factors)
            // noData shows both when the list is null and when it is empty, and is hidden
            // otherwise.
            binding.noData.setVisibility(if (factors.isNullOrEmpty()) View.VISIBLE else View.GONE)
        }

        viewModel.detailsVisible.observe(viewLifecycleOwner) { binding.btnPayInstallment.visibility = if (it) View.VISIBLE else View.GONE }

        binding.iconTwo.setOnClickListener {
            viewModel.loadFactorsBetweenDates(
                DateTimeProvider().currentDate(),
                DateTimeProvider().currentDate()
            )
        }

        // The InvoicesWalkthrough flag is set to true right after the sequence starts, so the
        // sequence runs only on the first view creation after install, or after the preference is
        // cleared.
        if (!pref.prefs.getBoolean("InvoicesWalkthrough", false)) {
            val targets = ArrayList<TapTarget>()
            TapTargetSequence(requireActivity()).targets(targets).start()

            val editor = pref.editor
            editor.putBoolean("InvoicesWalkthrough", true)
            editor.commit()
        }
    }

    /**
     * Sends the chosen state under "bottomSheetState" and today's date under "dateF". The launcher
     * callback then reloads today's invoices if the activity returns RESULT_OK.
     */
    fun openNewInvoice(bottomSheetState: BottomSheetState?) {
        val intent: Intent = Intent(context, NewInvoiceActivity::class.java)
        intent.putExtra("bottomSheetState", bottomSheetState)
        intent.putExtra(
            "dateF",
            DateTimeProvider().currentDate()
        )
        launcher.launch(intent)
    }


}
