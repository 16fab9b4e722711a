/*
 * Routes a value pushed from a LiveData or from a Kotlin function call to one screen's handler,
 * chosen by the integer kind. The untyped target is cast to the screen that kind expects. One
 * class therefore serves as both an Observer and an (Any?) -> Unit callback, and onChanged simply
 * forwards to invoke. A kind paired with the wrong target or value type throws ClassCastException
 * at the cast. A missing value where the branch uses !! throws NullPointerException.
 */
package app.ui.actions

import android.widget.Toast
import androidx.paging.PagingData
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.utils.ColorTemplate
import com.cyridex.gheyasintegrated.data.source.local.db.model.Factor
import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH
import com.cyridex.gheyasintegrated.data.source.remote.obj.CloudUser
import com.cyridex.gheyasintegrated.presentation.characters.ChooseCharacterActivity
import com.cyridex.gheyasintegrated.presentation.characters.SearchCharacterFragment
import com.cyridex.gheyasintegrated.presentation.main.onlineLogin.ChooseDbFragment
import com.cyridex.gheyasintegrated.presentation.store.ProductUnitsActivity
import com.cyridex.gheyasintegrated.presentation.treasury.DefineBankAccountActivity
import com.cyridex.gheyasintegrated.presentation.treasury.TreasuryAddArticleActivity
import com.cyridex.gheyasintegrated.presentation.treasury.TreasuryMainFragment
import com.cyridex.sefaro.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.ui.binding.NumberFormatter
import app.report.ChartFragment
import app.report.ChartFragment2
import app.treasury.model.TreasuryArticle
import app.treasury.model.TreasuryEvent
import app.ui.animation.hide as beGone
class CallbackDispatcher(
    val kind: Int,
    val target: Any
) : (Any?) -> Unit, androidx.lifecycle.Observer<Any?> {

    override fun invoke(value: Any?) {
        // Kinds 0 to 7 are matched explicitly, and every other kind falls to the else branch,
        // which expects a TreasuryEvent and a TreasuryMainFragment.
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val pagingData = value as PagingData<TarafH>?
                (target as ChooseCharacterActivity).apply {
                    // submitData needs the activity lifecycle to scope the paging collection, and
                    // the !! makes a null emission throw instead of clearing the list.
                    adapter.submitData(lifecycle, pagingData!!)
                }
            }
            1 -> {
                val h = value as TarafH
                (target as SearchCharacterFragment).apply {
                    // Asks for confirmation before deleting. The positive listener receives this
                    // fragment and the person h, so the delete acts on the row that raised the
                    // callback, while the negative button only dismisses.
                    MaterialAlertDialogBuilder(requireContext())
                        .setTitle("حذف شخص")
                        .setMessage("آیا از حذف کردن " + h.name + " اطمینان دارید؟")
                        .setPositiveButton(R.string.confirm, DeleteCharacterListener(0, this, h))
                        .setNegativeButton(R.string.cancel, DismissDialogListener())
                        .show()
                }

            }
            2 -> {
                val user = value as CloudUser
                (target as ChooseDbFragment).apply {
                    viewModel.apply {
                        // ClickDispatcher2 kind 7 later reads lockSerial, nameTarafH, etebarTa and
                        // companyName from this cloudUser with !!, so the stored user must carry
                        // all four.
                        cloudUser = user
                    }
                    binding.submitButton.isEnabled = true
                }
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val list = value as List<Factor>?
                (target as ChartFragment).apply {
                    // submitList accepts null, but the sums below dereference list with !!, so a
                    // null list throws after the adapter update.
                    adapter.submitList(list)
                    viewModel.apply {
                        // Both totals are stored as strings. For two factors with takhfif 100 and
                        // 50 and v_SumMablagh 1000 and 2000, secondAmount becomes "150" and
                        // firstAmount becomes "3000".
                        secondAmount.value = list!!.sumOf { it.takhfif }.toString()
                        firstAmount.value = list.sumOf { it.v_SumMablagh.toLong() }.toString()

                        // isLoading is cleared only after both amounts are set, so an exception in
                        // the sums leaves loading true.
                        isLoading.value = false
                    }
                }
            }
            4 -> {
                val dataSet = value as PieDataSet
                (target as ChartFragment2).apply {

                    dataSet.apply {
                        // Styles the incoming data set in place before it is wrapped. Labels and
                        // values are drawn outside the slices with connecting lines, and values
                        // are shown as percentages of the pie.
                        colors = ColorTemplate.LIBERTY_COLORS.toList()
                        xValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
                        yValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
                        setValueLinePart2Length(0.4f)
                        valueTextSize = 12f
                        valueFormatter = PercentFormatter(binding.pieChart)
                        sliceSpace = 1f
                        selectionShift = 5f
                    }

                    binding.pieChart.apply {
                        // Replacing data and then animating both axes over 300 ms makes the chart
                        // redraw with the new slices.
                        data = PieData(dataSet)

                        animateXY(300, 300, Easing.Linear)
                    }
                }
            }
            5 -> {
                @Suppress("UNCHECKED_CAST")
                val list = value as List<Nothing>?
                (target as ProductUnitsActivity).apply {
                    // For ListAdapter, submitList(null) empties the displayed list.
                    adapter.submitList(list)
                }
            }
            6 -> {
                val message = value as String
                (target as DefineBankAccountActivity).apply {
                    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
                }
            }
            7 -> {
                val item = value as TreasuryArticle
                (target as TreasuryAddArticleActivity).apply {
                    viewModel.articleList.apply {
                        // The list is mutated in place and then assigned back, which makes the
                        // LiveData notify observers even though the object is unchanged. remove
                        // drops only the first element equal to item, and the !! makes a null list
                        // throw.
                        val articles = this.value!!
                        articles.remove(item)
                        this.value = articles
                    }
                }
            }
            else -> {
                val state = value as TreasuryEvent
                (target as TreasuryMainFragment).apply {
                    when (state) {
                        is TreasuryEvent.Empty -> {
                            // Empty hides the loading shimmer entirely. Amount instead stops its
                            // animation and fills the footer text with the formatted value placed
                            // into the rial_ph string.
                            binding.footerShimmer.beGone()
                        }
                        is TreasuryEvent.Amount -> {
                            binding.footerText.text = getString(R.string.rial_ph, NumberFormatter.format(state.value, true))
                            binding.footerShimmer.stopShimmer()
                        }
                    }
                }
            }
        }
    }

    /**
     * Lets the same instance be registered with observe() and behave exactly like a direct invoke
     * call.
     */
    override fun onChanged(value: Any?) = invoke(value)
}
