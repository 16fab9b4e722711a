/*
 * Builds the dialog for the factor list report: it inflates a data-bound layout and shares the
 * view model with the hosting activity. onCreateView must run before onViewCreated, because it
 * sets the lateinit binding that the later method reads. onViewCreated attaches loading indicators
 * to the two date fields and observes the three combo lists that the view model loads. It also
 * routes the download button to a click listener. Each observer and listener is built from an
 * integer and this fragment.
 */
package app.report.remote

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import app.report.ChartFragment.FunctionObserver
import app.helper.LoadingIndicatorHelper
import app.report.RemoteReport
import app.ui.actions.UiStateHandler
import app.ui.binding.ReportComboBinding
import app.ui.callbacks.MultiCaseHandler
import com.cyridex.sefaro.R
import presentation.invoices.profile.ProfileClickListener
import presentation.invoices.profile.PosLoadObserver

/**
 * When no RemoteReport is given, the dialog uses FactorList.
 */
class FactorListDialogFragment(val remoteReport: RemoteReport = RemoteReport.FactorList) : DialogFragment() {

    lateinit var binding: ReportComboBinding

    // Shared with the hosting activity.
    val viewModel: RemoteReportViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.dialog_factor_list_arguments, container, true)
        // Without a lifecycle owner, LiveData expressions in the layout would not update. This
        // owner also stops them when the dialog's view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        val root = binding.root
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val loadingIndicatorHelper = LoadingIndicatorHelper.getInstance()
        val activity = this.activity
        // Each date field gets its own attach call with the current activity, which may be null if
        // the fragment is detached.
        loadingIndicatorHelper.attach(binding.fromDateEdit, activity)
        val loadingIndicatorHelper2 = LoadingIndicatorHelper.getInstance()
        val activity2 = this.activity
        loadingIndicatorHelper2.attach(binding.toDateEdit, activity2)
        val report4532 = viewModel.report4532
        // Observers are tied to the view lifecycle, so a recreated view does not stack duplicate
        // observers. Because the view model is activity-scoped, a new observer at once receives
        // any list that was already loaded.
        val report4532Owner = viewLifecycleOwner
        // The handler gets selector 6 and this fragment. FunctionObserver adapts it so it can
        // observe the LiveData.
        val onReport4532 = PosLoadObserver(6, this)
        report4532.observe(
            report4532Owner,
            FunctionObserver(onReport4532)
        )
        val report4533 = viewModel.report4533
        val report4533Owner = viewLifecycleOwner
        val onReport4533 =
            UiStateHandler(7, this)
        report4533.observe(
            report4533Owner,
            FunctionObserver(
                onReport4533
            )
        )
        val report4534 = viewModel.report4534
        val report4534Owner = viewLifecycleOwner
        val onReport4534 =
            MultiCaseHandler(8, this)
        report4534.observe(
            report4534Owner,
            FunctionObserver(
                onReport4534
            )
        )
        // Download clicks go to a listener built with selector 10 and this fragment.
        val onConfirmClick = ProfileClickListener(10, this)
        binding.downloadButton.setOnClickListener(onConfirmClick)

    }
}
