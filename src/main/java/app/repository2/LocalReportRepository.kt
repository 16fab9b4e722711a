package app.repository2

import android.content.Context
import app.chart.ChartRange
import com.cyridex.gheyasintegrated.data.source.FactorChart
import com.cyridex.gheyasintegrated.data.source.remote.obj.ReportComboItem
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import app.database.DatabaseHelper
import date.DateTimeProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.model.FactorType
import model.ReportType
import app.chart.ChartPeriod
import app.chart.ChartPeriod2
import app.repository.ReportRepository

class LocalReportRepository(
    private val database: DatabaseHelper,
    private val remote: DateTimeProvider,
    private val context: Context,
) : ReportRepository {
    override suspend fun getReportComboItems(searchQuery: String): Result<List<ReportComboItem>> {
        TODO("Not yet implemented")
    }

    override suspend fun generateInvoiceReport(factorType: FactorType,range: ChartRange, period: ChartPeriod2) : PieDataSet {

        // Prefix length of the range start date that a DateF must share to be counted. For a date
        // shaped yyyy/mm/dd, 7 keeps yyyy/mm (one month) and 4 keeps yyyy (one year).
        val dateLenght = when(period) {
            ChartPeriod2.Monthly -> 7
            ChartPeriod2.Yearly -> 4
        }

        // Throws if the start date is shorter than dateLenght.
        val substring = range.startDate().substring(0, dateLenght)

        val builder = StringBuilder(
            "SELECT r.Code_kala as ID, k.Name as Name, COUNT(*) as Count, f.DateF as TransactDate" +
            " FROM Factor as f " +
            " INNER JOIN RizFactor AS r " +
            " ON f.code = r.Factor_No" +
            " INNER JOIN Kala AS k" +
            " ON k.Code = r.Code_kala" +
            " WHERE (1=1) AND SubStr(f.DateF,1,"
        ).append(dateLenght).append(")='${substring}' ")

        builder.append("And f.State = ${factorType.rawValue}")

        // Yields the ten products with the most RizFactor rows in the period, most frequent first.
        builder.append(" GROUP BY r.Code_kala ")
        builder.append(" ORDER BY COUNT(*) DESC ")
        builder.append(" LIMIT 10")

        val query = builder.toString()
        val data = database.selectList(FactorChart::class.java,query,null,
            null)


        // Each row becomes one slice, sized by its row count and labelled with the product name.
        val entries = data.map { item ->
           PieEntry(item.count.toFloat(),item.name)
        }

        return PieDataSet(entries,"label")
    }

    override suspend fun exportReport(
        reportType: ReportType,
        fromDate: String,
        toDate: String,
        fileName: String,
        title: String,
        path: String,
    ): Result<String> {
        TODO("Not yet implemented")
    }


    override suspend fun generateStatement(
        factorType: FactorType ,
        chartRange: ChartRange,
        chartPeriod: ChartPeriod,
    ) : LineDataSet {
        return withContext(Dispatchers.IO) {
            // Months 1-6 have 31 days, the last month has 29 days outside leap years
            val maxEntryCount = when {
                chartPeriod ==  ChartPeriod.Monthly ->12
                chartRange.month <= 6 -> 31
                chartRange.month == 12 ->if (!remote.isLeapYear(chartRange.year)) 29 else 30
                else -> 30
            }

            val startDate = chartRange.startDate()
            val data = getLineChartData(factorType ,startDate,chartPeriod)

            // X values are 1-based. A day or month with no row is plotted as 0, so the line always
            // has exactly maxEntryCount points. TransactDate must be numeric text, or toInt
            // throws.
            val entries = (1..maxEntryCount).map { day ->
                val correspondingStats = data.firstOrNull { stat ->
                    val day2 = stat.transactDate.toInt()
                    day2 == day
                }

                Entry(
                    day.toFloat(),
                    correspondingStats?.price?.toFloat() ?: 0f
                )
            }

            LineDataSet(entries, "label").apply {
                lineWidth = 1.5f
                circleRadius = 3.5f
                setDrawHorizontalHighlightIndicator(false)

                val colorId = context.getColor(factorType.colorRes)

                color = colorId

                val colorIdx2 = context.getColor(factorType.colorRes)
                setCircleColors(mutableListOf(colorIdx2))
                setDrawValues(false)
            }
        }
    }


    /**
     * Only the first dateLength characters of query are used to filter DateF. A shorter string
     * makes substring throw.
     */
    suspend fun getLineChartData(
        factorType: FactorType,
        query: String,
        period: ChartPeriod,
    ): List<FactorChart> {
        return withContext(Dispatchers.IO) {
            val dateLength = when (period) {
                ChartPeriod.Monthly -> 4 // Year prefix of DateF
                ChartPeriod.Daily -> 7   // Year and month prefix of DateF
            }

            // Grouping is the 1-based start of the two-character month or day inside DateF. In
            // yyyy/mm/dd the month starts at 6 and the day at 9.
            val grouping = when (period) {
                ChartPeriod.Monthly -> 6 // Grouping by month
                ChartPeriod.Daily -> 9   // Grouping by day
            }
            // The rz subquery totals each factor_no and SalMali as summablagh + mablaghavarez +
            // mablaghmaliyat - takhfif_riz, with nulls read as 0. Joining on both keys keeps equal
            // factor numbers from different SalMali years apart.
            val builder = StringBuilder("SELECT SUBSTR(DateF,").append(grouping).append(
                ",2) AS [TransactDate],\n\t Sum(rz.SumPrice) AS [Price]\n    FROM [factor]\n    Inner Join (SELECT factor_no,SalMali,\n               SUM([summablagh] + IFNULL([mablaghavarez], 0 )+ IFNULL( [mablaghmaliyat], 0 ) - IFNULL([takhfif_riz], 0)) AS SumPrice\n               FROM  [rizfactor] Group by factor_no,SalMali) AS rz on factor.Code=rz.factor_no AND factor.SalMali=rz.SalMali\n    WHERE [state]="
            ).append(factorType.rawValue).append(" AND SUBSTR([DateF], 1, ").append(dateLength)
                .append(") = '").append(query.substring(0, dateLength))
            val querySql = builder.append( "'\n").append(
                "    GROUP  BY SUBSTR(DateF, $grouping, 2);\n")
                .toString()

            database.selectList(FactorChart::class.java, querySql,null
                , null)

        }
    }
}
