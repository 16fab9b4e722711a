/*
 * Builds reports from the remote service: each method fills a request body, calls the service and
 * turns the reply into a Result or a chart dataset. The combo and export calls turn every
 * exception into a failed Result, while the two chart builders let service exceptions reach the
 * caller. The service is the only state the methods share.
 */
package api

import app.chart.ChartRange
import app.model.FactorType
import app.model.ReportRequest
import app.remote.RemoteService
import app.chart.ChartPeriod
import app.chart.ChartPeriod2
import com.github.mikephil.charting.data.PieDataSet as InvoiceReport
import com.github.mikephil.charting.data.LineDataSet as StatementReport
import app.repository.ReportRepository
import com.cyridex.cyridexLongegrated.data.source.remote.obj.GetSaleFactorListBody
import com.cyridex.gheyasintegrated.data.source.remote.obj.GetInvoiceDetailsBody
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieEntry
import time.DateTimeProvider
import com.cyridex.gheyasintegrated.data.source.remote.obj.GetReportComboItemsBody
import com.cyridex.gheyasintegrated.data.source.remote.obj.Parameter
import com.cyridex.gheyasintegrated.data.source.remote.obj.ReportComboItem
import com.cyridex.gheyasintegrated.data.source.remote.obj.SaveReportBody

class RemoteReportRepository(private val service: RemoteService) : ReportRepository {
    // A response that is not successful becomes a failure without a message.
    override suspend fun getReportComboItems(query: String): Result<List<ReportComboItem>> {
        return try {
            // A successful reply with a null body makes body()!! throw, and the catch below turns
            // that into a failure as well.
            service.getReportComboInnerList(GetReportComboItemsBody(query)).run {
                if (isSuccessful) Result.success(body()!!)
                else Result.failure(Exception())
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun generateInvoiceReport(factorType: FactorType, range: ChartRange, period: ChartPeriod2): InvoiceReport {
        // The server's invoice lines of the type in the month (or year) of the range: the ten products with the most lines.
        val (from, to) = when (period) {
            // E.g. day 15 of month 3 becomes days 1 to 31 of month 3; Yearly spans day 1 of month
            // 1 to day 31 of month 12.
            ChartPeriod2.Monthly -> range.copy(day = 1) to range.copy(day = 31)
            ChartPeriod2.Yearly -> ChartRange(1, 1, range.year) to ChartRange(31, 12, range.year)
        }
        // A missing body, data or result yields an empty list, so the pie then has no slices
        // rather than failing.
        val lines = service.getInvoiceItemList(
            GetInvoiceDetailsBody(FromDateLocal = from.date, ToDateLocal = to.date, DocumentTypeCode = factorType.rawValue.toLong())
        ).body()?.data?.result.orEmpty()
        // Products are ranked by how many lines they have and the top ten are kept; e.g. 5 lines
        // of A and 3 of B give slices 5 "A" and 3 "B".
        val entries = lines.groupBy { it.ProductCode }.values.sortedByDescending { it.size }.take(10)
            .map { PieEntry(it.size.toFloat(), it.first().ProductName) }
        return InvoiceReport(entries, "label")
    }

    override suspend fun exportReport(
        request: ReportRequest,
        fromDate: String?,
        toDate: String?,
        docType: String?,
        saleType: String?,
        audience: String?
    ): Result<String> {
        return try {
            val saveReportBody = SaveReportBody(
                reportId = request.id.toString(),
                reportName = request.name
            )
            // All five parameters are always sent in this fixed order; a null argument sends the
            // parameter's no-argument form instead of leaving it out.
            saveReportBody.parameters = ArrayList<Parameter>().apply {
                add(fromDate?.let { Parameter.FromDate(it) } ?: Parameter.FromDate())
                add(toDate?.let { Parameter.ToDate(it) } ?: Parameter.ToDate())
                add(docType?.let { Parameter.DocType(it) } ?: Parameter.DocType())
                add(saleType?.let { Parameter.SaleType(it) } ?: Parameter.SaleType())
                add(audience?.let { Parameter.Audience(it) } ?: Parameter.Audience())
            }
            service.saveReport(saveReportBody).run {
                if (isSuccessful) Result.success(body()!!)
                else Result.failure(Exception())
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun generateStatement(factorType: FactorType, range: ChartRange, period: ChartPeriod): StatementReport {
        // The totals of the server's invoices of the type per day of the range's month (Daily) or per month of its year.
        val (from, to) = when (period) {
            ChartPeriod.Daily -> range.copy(day = 1) to range.copy(day = 31)
            ChartPeriod.Monthly -> ChartRange(1, 1, range.year) to ChartRange(31, 12, range.year)
        }
        val invoices = service.getSaleFactorList(
            GetSaleFactorListBody(DocumentTypeCode = factorType.rawValue.toLong(), FromDate = from.date, ToDate = to.date)
        ).body().orEmpty()
        // Days as the local chart counts them: 31 in the first six months, 29 or 30 in the last.
        val count = when {
            period == ChartPeriod.Monthly -> 12
            range.month <= 6 -> 31
            range.month == 12 -> if (!DateTimeProvider().isLeapYear(range.year)) 29 else 30
            else -> 30
        }
        // Start index of the two digits read from the invoice's Persian date: with a yyyy/mm/dd
        // layout, 8 picks the day and 5 the month.
        val part = if (period == ChartPeriod.Daily) 8 else 5
        // A null date or a non-numeric slice groups under a null key, which no entry below reads;
        // a missing TotalPrice adds 0.
        val sums = invoices.groupBy { it.FactorDatePersian?.substring(part, part + 2)?.toIntOrNull() }
            .mapValues { (_, list) -> list.sumOf { it.TotalPrice ?: 0.0 } }
        // Every slot from 1 to count gets a point, and slots with no invoices plot as 0.
        val entries = (1..count).map { Entry(it.toFloat(), sums[it]?.toFloat() ?: 0f) }
        return StatementReport(entries, "label").apply { setDrawValues(false) }
    }

}
