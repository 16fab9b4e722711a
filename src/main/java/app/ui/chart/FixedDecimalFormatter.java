/*
 * Formats a float with a DecimalFormat that the caller must assign to the public field before
 * first use.
 */
package app.ui.chart;

import java.text.DecimalFormat;

public final class FixedDecimalFormatter extends ValueFormatter {
    public DecimalFormat formatter;
    public int digits;

    @Override
    public String formatFloat(float value) {
        return formatter.format(value);
    }
}
