package app.repository

import app.chart.ChartPeriod
import app.chart.ChartPeriod2
import app.chart.ChartRange
import app.model.FactorType
import app.factor.ReportType
import com.github.mikephil.charting.data.PieDataSet as InvoiceReport
import com.github.mikephil.charting.data.LineDataSet as StatementReport
import com.cyridex.gheyasintegrated.data.source.remote.obj.ReportComboItem

interface ReportRepository {

    /**
     * Invoice reports take a ChartPeriod2 while statements take a ChartPeriod, so the period type
     * depends on the report.
     */
    suspend fun generateInvoiceReport(
        factorType: FactorType,
        chartRange: ChartRange,
        chartPeriod: ChartPeriod2
    ): InvoiceReport

    suspend fun generateStatement(
        factorType: FactorType,
        chartRange: ChartRange,
        chartPeriod: ChartPeriod
    ): StatementReport

    /**
     * The four params are passed on as plain strings, and the Result carries a String.
     */
    suspend fun exportReport(
        invoiceType: ReportType,
        params1: String,
        params2: String,
        params3: String,
        params4: String,
        filePath: String
    ): Result<String>

    suspend fun getReportComboItems(method: String): Result<List<ReportComboItem>>
}
