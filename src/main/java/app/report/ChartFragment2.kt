package app.report

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.N_2
import androidx.lifecycle.o0_2
import androidx.lifecycle.t_2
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
import p0.W_2
import W.z_2

class ChartFragment2 : BaseFragment() {
    lateinit var binding: PieReportBinding
    lateinit var adapter: FactorListAdapter
    /**
     * Created without synchronization, so it must be first read on the main thread.
     */
    val viewModel: CharacterEditViewModel by lazy<o0_2>(LazyThreadSafetyMode.NONE) { this }.let { owner ->
        W_2.b(
            this, CharacterEditViewModel::class,
            {
                owner.value.i()
            },
            {
                (owner.value as? t_2)?.e() ?: w0.a_2.a_3.b
            },
            {
                (owner.value as? t_2)?.d() ?: d()
            }
        )
    }

    override fun J(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Not attached to container here; the fragment host adds the returned root itself.
        binding = DataBindingUtil.inflate<PieReportBinding>(
            inflater, R.layout.fragment_report_products, container, false
        )
        binding.setSummaryModel(viewModel)
        binding.dataModel = this
        binding.o(this) // Lifecycle support

        return binding.e
    }

    override fun U(view: View) {
        val tf: Typeface =
            Typeface.createFromAsset(Z().getAssets(), "abra_regular.ttf")

        binding.pieChart.setEntryLabelColor(Color.BLACK)

         binding.pieChart.isDrawHoleEnabled = true
        // Radius is a percentage of the pie's radius, leaving a ring 40% wide.
        binding.pieChart.setHoleRadius(60f)
       binding.pieChart.legend.a = (false)
       // Slice values are shown as shares of the total rather than raw amounts.
       binding.pieChart.setUsePercentValues(true)
        binding.pieChart.getDescription().a = (false)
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
        // Must be assigned before the recycler view and observers below can use it.
        adapter =
            FactorListAdapter(Z(), CashDeskFieldClickListener(7, this),
                null,
                TreasuryResponseMapper(1)
                )
        val root = binding.e
        // Once measured, the list takes the root's size
        z_2.a(root, PairSelector(root, this))
        binding.recyclerView.setAdapter(adapter)
        val layoutManager = LinearLayoutManager(Z())
        binding.recyclerView.setLayoutManager(layoutManager)
        // Observers are bound to the lifecycle owner returned by y(), so they stop with it rather
        // than with the fragment.
        viewModel.factors.e(y(), N_2(CallbackDispatcher(4, this)))
        viewModel.products.e(y(), N_2(LambdaDispatcher(4, this)))
        binding.searchInput.setOnClickListener(IndexedClickListener(8, this))
        binding.titleText.setOnClickListener(ClickHandler(10, this))
        binding.endIcon.setOnClickListener(MultiCaseHandler(8, this))
        binding.startIcon.setOnClickListener(SwitchClickListener(7, this))
    }
}
