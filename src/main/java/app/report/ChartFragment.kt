package app.report

import W.z_2
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.N_2
import androidx.lifecycle.o0_2
import androidx.lifecycle.t_2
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
import p0.W_2
import p3.f_2
import presentation.invoices.profile.PosLoadObserver
import u3.d_2

class ChartFragment : BaseFragment(), d_2 {
    lateinit var binding: ChartBinding
    lateinit var adapter: FactorListAdapter

    // Resolved from this fragment's store, creation extras and factory on first use.
    val viewModel: SummaryViewModel by run {
        // The owner is this fragment; the lazy resolves it once and shares it between the store,
        // extras and factory lookups.
        val ownerProducer: () -> o0_2 = { this }
        val owner = lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
        W_2.b(
            this,
            SummaryViewModel::class,
            { owner.value.i() },
            { (owner.value as? t_2)?.e() ?: w0.a_2.a_3.b },
            { (owner.value as? t_2)?.d() ?: d() }
        )
    }

    /**
     * Becomes true on the first chart selection; nothing in this class resets it.
     */
    var dateFilterApplied = false

    override fun J(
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
        binding.o(this)
        binding.setFilterHandler(viewModel)
        binding.setDataHandler(this)
        return binding.e
    }

    override fun U(view: View) {
        val tf =
            Typeface.createFromAsset(
                Z().assets,
                "abra_regular.ttf"
            )

        // Drag and scale are turned off below, so the chart reacts only to value selection.
        with(binding.chart) {
            axisRight.a = false
            setDrawGridBackground(false)
            description.a = false
            setDrawBorders(false)

            with(axisLeft) {
                d = tf
                r = false
            }
            with(axisRight) {
                d = tf
                r = false
            }
            with(xAxis) {
                r = false
                E = o3.h_2.a_2.BOTTOM
                p = 1f
                q = true
                o = 25
                D = -90f
            }

            legend.a = false
            setDragEnabled(false)
            setScaleEnabled(false)
            // Selections arrive in g, which rewrites one part of the date range.
            setOnChartValueSelectedListener(this@ChartFragment)
        }

        viewModel.reportLiveData.e(
            y(),
            FunctionObserver(PosLoadObserver(5, this))
        )
        viewModel.dateRange.e(
            y(),
            FunctionObserver(MultiCaseHandler(6, this))
        )
        adapter = FactorListAdapter(
            Z(),
            ResultObserver(2, this),
            null,
            ProductResponseMapper(1)
        )
        val root = binding.e
        // Kind 0 sizes the invoice list to the root view's measured width and height.
        z_2.a(root, ChartResizer(root, this))
        binding.recyclerView.adapter = adapter
        val manager = LinearLayoutManager(Z())
        binding.recyclerView.layoutManager = manager
        viewModel.invoices.e(
            y(),
            FunctionObserver(CallbackDispatcher(3, this))
        )

        binding.searchInput.setOnClickListener(CashDeskFieldClickListener(7, this))
        binding.valueText.setOnClickListener(SwitchClickListener(9, this))
        binding.menuButton.setOnClickListener(IndexedClickListener(7, this))
        binding.backButton.setOnClickListener(ClickHandler(6, this))
        binding.chart.b(
            1000,
            1300,
            m3.b_2.b
        )
    }

    /**
     * A null entry or value falls back to 1. The value is truncated, e.g. 14.7 becomes 14. Daily
     * replaces second and Monthly replaces first. A null range is posted as null.
     */
    override fun g(entry: f_2?) {
        dateFilterApplied = true
        with(viewModel) {
            // Throws NullPointerException if period holds no value.
            when (period.d()!!) {
                ChartPeriod.Daily ->
                    dateRange.k(
                        dateRange.d()?.copy(
                            second = entry?.b()?.toInt() ?: 1
                        )
                    )
                ChartPeriod.Monthly ->
                    dateRange.k(
                        dateRange.d()?.copy(
                            first = entry?.b()?.toInt() ?: 1
                        )
                    )
            }
        }
    }

    /**
     * Wraps a lambda as an observer, so that equality follows the wrapped function.
     */
    class FunctionObserver<T>(function: (T) -> Unit) :
        N_2<T>, FunctionAdapter {

        private val function: (T) -> Unit =
            function

        override fun d(value: T) {
            function.invoke(value)
        }

        override val functionDelegate: Function<*>
            get() = function

        /**
         * Two wrappers around the same function compare equal, so removing either one matches a
         * registration made with the other; hashCode uses the same delegate to stay consistent.
         */
        override fun equals(other: Any?): Boolean {
            return (other is N_2<*>
                    && other is FunctionAdapter
                    && functionDelegate == other.functionDelegate)
        }

        override fun hashCode(): Int {
            return functionDelegate.hashCode()
        }
    }
}
