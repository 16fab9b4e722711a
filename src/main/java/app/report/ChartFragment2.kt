/*
 * Shows the product pie chart and factor list for the report screen, backed by a
 * CharacterEditViewModel kept in this fragment's own store. onCreateView inflates the layout and
 * hands the view model and the fragment to the binding. onViewCreated, which needs that lateinit
 * binding, then styles the chart, builds the list adapter and attaches observers and click
 * listeners. Chart selections, list items, LiveData updates and clicks are routed to helper
 * objects that each receive this fragment and an integer.
 */
package app.report

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyridex.sefaro.R
import app.chart.ChartValueSelectedListener
import app.ui.actions.CallbackDispatcher
import app.ui.actions.IndexedClickListener
import app.ui.actions.LambdaDispatcher
import app.ui.callbacks.MultiCaseHandler
import app.ui.binding.PieReportBinding
import app.ui.actions.CashDeskFieldClickListener
import app.ui.callbacks.ClickHandler
import app.ui.callbacks.SwitchClickListener
import app.ui.shop.FactorListAdapter
import app.invoicing.ui.TreasuryResponseMapper
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import androidx.core.view.OneShotPreDrawListener

class ChartFragment2 : BaseFragment() {
    lateinit var binding: PieReportBinding
    lateinit var adapter: FactorListAdapter
    /**
     * The owner is this fragment, so the store, creation extras and factory all come from it. If
     * the owner did not implement HasDefaultViewModelProviderFactory, empty extras and the
     * fragment's default factory would be used. The view model is created on first access and
     * lives as long as that store.
     */
    val viewModel: CharacterEditViewModel by lazy<ViewModelStoreOwner>(LazyThreadSafetyMode.NONE) { this }.let { owner ->
        createViewModelLazy(
            CharacterEditViewModel::class,
            {
                owner.value.viewModelStore
            },
            {
                (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: androidx.lifecycle.viewmodel.CreationExtras.Empty
            },
            {
                (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: defaultViewModelProviderFactory
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate<PieReportBinding>(
            inflater, R.layout.fragment_report_products, container, false
        )
        // Layout expressions read the view model and this fragment, and the lifecycle owner lets
        // LiveData used in them update the views.
        binding.setSummaryModel(viewModel)
        binding.dataModel = this
        binding.lifecycleOwner = this // Lifecycle support

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val tf: Typeface =
            Typeface.createFromAsset(requireContext().getAssets(), "abra_regular.ttf")

        binding.pieChart.setEntryLabelColor(Color.BLACK)

         binding.pieChart.isDrawHoleEnabled = true
        // The hole takes 60 percent of the pie's radius.
        binding.pieChart.setHoleRadius(60f)
       binding.pieChart.legend.isEnabled = false
       // Slices show each value's share of the total: values 30 and 90 are drawn as 25% and 75%.
       binding.pieChart.setUsePercentValues(true)
        binding.pieChart.description.isEnabled = false
       binding.pieChart.setExtraLeftOffset(5f)
       binding.pieChart.setExtraTopOffset(10f)
       binding.pieChart.setExtraRightOffset(5f)
       binding.pieChart.setExtraBottomOffset(5f)
        binding.pieChart.setEntryLabelTypeface(tf)
        binding.pieChart.setOnChartValueSelectedListener(
            ChartValueSelectedListener(
                this
            )
        )
        // The last argument maps each item with a newly built TreasuryResponseMapper(1), and the
        // third argument is null.
        adapter =
            FactorListAdapter(requireContext(), MultiCaseHandler(7, this),
                null,
                { TreasuryResponseMapper(1)(it) }
                )
        // OneShotPreDrawListener runs once and then removes itself, so later size changes of root
        // do not resize the list. PairSelector kind 0 applies the same sizing.
        val root = binding.root
        // Once measured, the list takes the root's size
        OneShotPreDrawListener.add(root) { binding.recyclerView.layoutParams.width = root.measuredWidth; binding.recyclerView.layoutParams.height = root.measuredHeight }
        binding.recyclerView.setAdapter(adapter)
        val layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.setLayoutManager(layoutManager)
        // Observing with viewLifecycleOwner drops these observers when the view is destroyed, so a
        // recreated view does not get duplicate callbacks.
        viewModel.factors.observe(viewLifecycleOwner, Observer(LambdaDispatcher(4, this)))
        viewModel.products.observe(viewLifecycleOwner, Observer(CallbackDispatcher(4, this)))
        binding.searchInput.setOnClickListener(CashDeskFieldClickListener(8, this))
        binding.titleText.setOnClickListener(SwitchClickListener(10, this))
        binding.endIcon.setOnClickListener(IndexedClickListener(8, this))
        binding.startIcon.setOnClickListener(ClickHandler(7, this))
    }
}
