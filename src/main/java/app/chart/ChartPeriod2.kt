/*
 * Two chart periods, Monthly and Yearly, with Monthly at ordinal zero.
 */
package app.chart

enum class ChartPeriod2 {
    Monthly,
    Yearly
}
