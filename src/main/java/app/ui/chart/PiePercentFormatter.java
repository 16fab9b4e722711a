/*
 * Formats pie chart values to one fraction digit and adds a percent sign only when the attached
 * chart shows percentages.
 */
package app.ui.chart;

import com.github.mikephil.charting.charts.PieChart;

import java.text.DecimalFormat;

public final class PiePercentFormatter extends ValueFormatter {

    public final DecimalFormat percentFormat = new DecimalFormat("###,###,##0.0");
    public PieChart pieChart;

    /**
     * Always appends " %", whatever the chart setting; formatValue decides whether this is used.
     */
    @Override
    public String formatFloat(float value) {
        return percentFormat.format(value) + " %";
    }

    @Override
    public String formatValue(float value) {
        // With no chart assigned, or percent values off, 12.34 becomes "12.3" without the sign;
        // with percent values on it becomes "12.3 %".
        if(pieChart != null && pieChart.isUsePercentValuesEnabled()) {
            return formatFloat(value);
        } else
            return percentFormat.format(value);
    }
}
