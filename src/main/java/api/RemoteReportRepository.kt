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
import com.cyridex.gheyasintegrated.data.source.remote.obj.GetReportComboItemsBody
import com.cyridex.gheyasintegrated.data.source.remote.obj.Parameter
import com.cyridex.gheyasintegrated.data.source.remote.obj.ReportComboItem
import com.cyridex.gheyasintegrated.data.source.remote.obj.SaveReportBody

/**
 * Every call wraps the service response in a Result, so thrown exceptions reach callers as
 * failures instead of propagating.
 */
class RemoteReportRepository(private val service: RemoteService) : ReportRepository {
    // A response that is not successful becomes a failure without a message.
    override suspend fun getReportComboItems(query: String): Result<List<ReportComboItem>> {
        return try {
            service.getReportComboInnerList(GetReportComboItemsBody(query)).run {
                // A successful response with a null body throws here, and the catch below turns
                // that into a failure as well.
                if (isSuccessful) Result.success(body()!!)
                else Result.failure(Exception())
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun generateInvoiceReport(factorType: FactorType, range: ChartRange, period: ChartPeriod2): InvoiceReport {
        TODO("Not yet implemented")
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
            // The numeric id is sent as text, so id 12 becomes "12".
            val saveReportBody = SaveReportBody(
                reportId = request.id.toString(),
                reportName = request.name
            )
            // The list always holds five entries in this fixed order. A null argument adds the
            // no-argument form of that parameter rather than leaving it out.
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
        TODO("Not yet implemented")
    }

}
