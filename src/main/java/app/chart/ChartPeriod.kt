/*
 * Two chart periods, Daily and Monthly, with Daily at ordinal zero.
 */
package app.chart

enum class ChartPeriod {
    Daily,
    Monthly
}
