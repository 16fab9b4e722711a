package app.ui.chart;

import java.text.DecimalFormat;

public final class DecimalPlacesFormatter extends ValueFormatter {

    public DecimalFormat formatter;

    public DecimalPlacesFormatter(int decimalPlaces) {

        setDecimalPlaces(decimalPlaces);
    }

    /**
     * Builds the format with the given number of fraction digits,
     * e.g. 2 -> ###,###,###,##0.00
     *
     * @param digit number of fraction digits
     */
    public void setDecimalPlaces(int digit) {
        StringBuffer b = new StringBuffer();
        // The dot is added only before the first zero: 3 -> ###,###,###,##0.000, while 0 or a
        // negative count gives ###,###,###,##0.
        for (int i = 0; i < digit; i++) {
            if (i == 0)
                b.append(".");
            b.append("0");
        }
        String pattern = "###,###,###,##0" + b.toString();
        formatter = new DecimalFormat(pattern);
    }

    @Override
    public String formatFloat(float value) {
        return formatter.format(value);
    }
}
