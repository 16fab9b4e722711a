/*
 * Shows a line chart and an invoice list for a report, driven by SummaryViewModel's LiveData.
 * onCreateView inflates the binding and hands the view model and this fragment to it as handlers.
 * onViewCreated then styles the chart, observes reportLiveData, dateRange and invoices, sets up
 * the list and registers click listeners. Tapping a chart point writes the point's x value into
 * the view model's dateRange as a day or a month, depending on period. The view model is created
 * lazily, so it exists by the time onCreateView binds it.
 */
package app.report

import androidx.core.view.OneShotPreDrawListener
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks2.ResultObserver
import app.invoicing.ui.ProductResponseMapper
import app.ui.actions.CallbackDispatcher
import app.ui.actions.CashDeskFieldClickListener
import app.ui.actions.IndexedClickListener
import app.ui.binding.ChartBinding
import app.ui.callbacks.ClickHandler
import app.ui.callbacks.MultiCaseHandler
import app.ui.callbacks.SwitchClickListener
import app.ui.shop.FactorListAdapter
import com.cyridex.sefaro.R
import kotlin.jvm.internal.FunctionAdapter
import androidx.fragment.app.createViewModelLazy
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.components.XAxis
import app.chart.ChartPeriod
import presentation.invoices.profile.PosLoadObserver
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

class ChartFragment : BaseFragment(), OnChartValueSelectedListener {
    lateinit var binding: ChartBinding
    lateinit var adapter: FactorListAdapter

    // Resolved from this fragment's store, creation extras and factory on first use.
    val viewModel: SummaryViewModel by run {
        // The owner is this fragment itself, and it is resolved without synchronization on first
        // read.
        val ownerProducer: () -> ViewModelStoreOwner = { this }
        val owner = lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
        createViewModelLazy(
            SummaryViewModel::class,
            { owner.value.viewModelStore },
            { (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: androidx.lifecycle.viewmodel.CreationExtras.Empty },
            { (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: defaultViewModelProviderFactory }
        )
    }

    /**
     * Set to true once a chart point is tapped; nothing in this class sets it back to false.
     */
    var dateFilterApplied = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = androidx.databinding.DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_report_invoices,
            container,
            false
        )
        // Ties the layout's LiveData bindings to the view's lifecycle rather than the fragment's,
        // so they stop updating once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setFilterHandler(viewModel)
        binding.setDataHandler(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val tf =
            Typeface.createFromAsset(
                requireContext().assets,
                "abra_regular.ttf"
            )

        with(binding.chart) {
            axisRight.isEnabled = false
            setDrawGridBackground(false)
            description.isEnabled = false
            setDrawBorders(false)

            with(axisLeft) {
                typeface = tf
                setDrawGridLines(false)
            }
            with(axisRight) {
                typeface = tf
                setDrawGridLines(false)
            }
            with(xAxis) {
                setDrawGridLines(false)
                position = XAxis.XAxisPosition.BOTTOM
                // Granularity 1 keeps x labels at whole-number steps, which matches the integer
                // day or month that onValueSelected reads from entry.x; up to 25 labels are drawn,
                // rotated to vertical.
                granularity = 1f
                isGranularityEnabled = true
                labelCount = 25
                labelRotationAngle = -90f
            }

            legend.isEnabled = false
            // Drag and scale are off, so touches on the chart only select points.
            setDragEnabled(false)
            setScaleEnabled(false)
            setOnChartValueSelectedListener(this@ChartFragment)
        }

        viewModel.reportLiveData.observe(
            viewLifecycleOwner,
            FunctionObserver(PosLoadObserver(5, this))
        )
        viewModel.dateRange.observe(
            viewLifecycleOwner,
            FunctionObserver(MultiCaseHandler(6, this))
        )
        adapter = FactorListAdapter(
            requireContext(),
            ResultObserver(2, this),
            null,
            { ProductResponseMapper(1)(it) }
        )
        val root = binding.root
        // Runs ChartResizer once, just before the first draw when root has been measured, to give
        // the list the root's measured width and height.
        OneShotPreDrawListener.add(root, ChartResizer(root, this))
        binding.recyclerView.adapter = adapter
        val manager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = manager
        viewModel.invoices.observe(
            viewLifecycleOwner,
            FunctionObserver(CallbackDispatcher(3, this))
        )

        binding.searchInput.setOnClickListener(CashDeskFieldClickListener(7, this))
        binding.valueText.setOnClickListener(SwitchClickListener(9, this))
        binding.menuButton.setOnClickListener(IndexedClickListener(7, this))
        binding.backButton.setOnClickListener(ClickHandler(6, this))
        // Animates the X axis over 1000 ms and the Y axis over 1300 ms at a linear rate.
        binding.chart.animateXY(
            1000,
            1300,
            Easing.Linear
        )
    }

    /**
     * Throws if period holds null. The x value is truncated, so an entry at x = 14.6 sets day 14,
     * and a null entry falls back to 1. If dateRange holds null, the copy is skipped and null is
     * set again.
     */
    override fun onValueSelected(entry: Entry?, highlight: Highlight?) {
        dateFilterApplied = true
        with(viewModel) {
            when (period.value!!) {
                ChartPeriod.Daily ->
                    dateRange.setValue(
                        dateRange.value?.copy(
                            day = entry?.x?.toInt() ?: 1
                        )
                    )
                ChartPeriod.Monthly ->
                    dateRange.setValue(
                        dateRange.value?.copy(
                            month = entry?.x?.toInt() ?: 1
                        )
                    )
            }
        }
    }

    override fun onNothingSelected() {
    }

    /**
     * Adapts a Kotlin function to LiveData's Observer; each change invokes the function and
     * discards its result.
     */
    class FunctionObserver<T>(function: (T) -> Any?) :
        Observer<T>, FunctionAdapter {

        private val function: (T) -> Any? =
            function

        override fun onChanged(value: T) {
            function.invoke(value)
        }

        override fun getFunctionDelegate(): Function<*> = function

        /**
         * Equality follows the wrapped function rather than the wrapper instance: any Observer
         * that is also a FunctionAdapter with an equal delegate counts as equal, and hashCode
         * agrees.
         */
        override fun equals(other: Any?): Boolean {
            return (other is Observer<*>
                    && other is FunctionAdapter
                    && functionDelegate == other.functionDelegate)
        }

        override fun hashCode(): Int {
            return functionDelegate.hashCode()
        }
    }
}
