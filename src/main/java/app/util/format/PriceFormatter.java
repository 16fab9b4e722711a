/*
 * Forwards number formatting to the static NumberFormatter.formatNumber and joins strings. format,
 * formatPrice and formatAmount return the same result, the last one through the shared INSTANCE.
 */
package app.util.format;

import app.ui.binding.NumberFormatter;

public final class PriceFormatter {

    private static final PriceFormatter INSTANCE = new PriceFormatter();

    public static PriceFormatter getInstance() {
        return INSTANCE;
    }

    public static String format(Object value, boolean limitDecimals) {
        return NumberFormatter.formatNumber(value, limitDecimals);
    }

    public static String formatPrice(Object value, boolean limitDecimals) {
        return NumberFormatter.formatNumber(value, limitDecimals);
    }

    public String formatAmount(Object value, boolean limitDecimals) {
        return NumberFormatter.formatNumber(value, limitDecimals);
    }

    /**
     * concat and prepend both put first before second and print null as "null".
     */
    public static String concat(Object first, Object second) {
        return String.valueOf(first) + second;
    }

    public static String prepend(Object first, Object second) {
        return String.valueOf(first) + second;
    }

    /**
     * Joins with no separator, e.g. ("Code = ", 5) gives "Code = 5".
     */
    public static String buildFilter(String prefix, Object value) {
        return prefix + value;
    }
}
