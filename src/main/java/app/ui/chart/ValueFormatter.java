/*
 * Base for value formatters: formatValue defaults to formatFloat, which subclasses must supply.
 */
package app.ui.chart;

public abstract class ValueFormatter {
    public abstract String formatFloat(float value);

    public String formatValue(float v) {
        return formatFloat(v);
    }
}
