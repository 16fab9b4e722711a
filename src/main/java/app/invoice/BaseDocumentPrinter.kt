/*
 * Builds printable invoice documents from a Factor and its rows. buildHeader gathers customer
 * fields, the invoice type label, totals, the paid and remaining amounts read from the database,
 * and the payable total in words into a FactorHeaderModel, while subclasses turn the data into
 * HTML through renderHtml. createPageView relies on setFactor having been called first, and
 * exportPdf maps its own arguments instead, loading the HTML into an off-screen WebView whose
 * client writes a PDF under the cache temp folder and reports through FileCallback. Page size is
 * the subclass media size, or else a roll size built from getPaperWidth.
 */
package app.invoice

import app.util.HtmlAppender
import app.products.ProductTypeSelectListener
import app.files.FilePaths
import util.SqlUtils
import app.database.DatabaseHelper
import app.ui.FileCallback
import app.ui.NumberToWords
import app.ui.PrintConstants
import app.ui.TaxCalculator
import app.ui.binding.NumberFormatter
import app.util.PrintSettings
import app.util.Preferences
import android.content.Context
import android.print.PrintAttributes
import android.util.Base64
import android.view.ViewGroup
import android.webkit.WebView
import app.print.PdfPrinter
import app.print.PrintWebViewClient
import com.cyridex.gheyasintegrated.data.source.local.db.model.Factor
import com.cyridex.gheyasintegrated.data.source.local.db.model.FactorHeaderModel
import com.cyridex.gheyasintegrated.data.source.local.db.model.FactorTypes
import com.cyridex.gheyasintegrated.data.source.local.db.model.Money
import com.cyridex.gheyasintegrated.data.source.local.db.model.ProductPrice
import com.cyridex.gheyasintegrated.data.source.local.db.model.RowData
import com.cyridex.sefaro.R
import java.io.File
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import java.util.stream.Collectors

abstract class BaseDocumentPrinter(@JvmField val context: Context) {
    @JvmField
    val settings: PrintSettings = PrintSettings(context)

    @JvmField
    val preferences: Preferences = Preferences(context)

    fun buildHeader(factor: Factor, rowData: List<RowData>): FactorHeaderModel {
        val model = FactorHeaderModel()
        val prefs = context.getSharedPreferences("androidhive-settings", Context.MODE_PRIVATE)
        prefs.edit()
        // The footer comes from the "androidhive-settings" preferences and is empty when the key
        // is missing.
        val footer = prefs.getString("FactorFooter", "")
        val factorDesc = factor.customerDesc
        var customerName: String? = ""
        var customerCell: String? = null
        var customerNationalId: String? = null
        if (factorDesc != null) {
            // Name, mobile number and national id are stored joined by "©"
            val split = factorDesc.split("©").dropLastWhile { it.isEmpty() }.toTypedArray()
            // Trailing empty pieces are dropped by the split, so "A©B©" gives two parts and the
            // national id falls back to the placeholder below; a part holding only spaces is kept
            // as it is.
            customerName = if (split.size >= 1) split[0] else ""
            customerCell = if (split.size >= 2) split[1] else null
            customerNationalId = if (split.size >= 3) split[2] else null
        }
        val description = factor.tozihat
        val deliveryAdress = factor.addressTahvilKala
        // An empty name, for example from a description starting with "©", shows the
        // other_customer string instead.
        if (customerName != null && customerName.isNotEmpty()) {
            model.setCustomerName(customerName)
        } else {
            model.setCustomerName(context.getString(R.string.other_customer))
        }
        model.setCustomerMobileNo(customerCell ?: context.getString(R.string.empty_three_line))
        model.setCustomerNationalId(
            customerNationalId ?: context.getString(R.string.empty_three_line)
        )
        // Looks up the FactorTypes row whose Code equals the factor state and takes the first
        // result, so an empty result throws at [0].
        val factorType: FactorTypes = DatabaseHelper.getInstance(context).query(
            FactorTypes::class.java,
            null,
            SqlUtils.whereEquals(factor.getState(), "Code="),
            null
        )[0] as FactorTypes
        // Only these five model codes are recognised; any other code becomes NAN and leaves the
        // type label below empty.
        val factorTypeItem = when (factorType.codeMoadel) {
            1   -> TaxCalculator.FactorType.SELL
            10  -> TaxCalculator.FactorType.SELL_RETURN
            2  -> TaxCalculator.FactorType.BUY
            13 -> TaxCalculator.FactorType.BUY_RETURN
            20  -> TaxCalculator.FactorType.PRE
            else -> TaxCalculator.FactorType.NAN
        }
        val factorArray = context.resources.getStringArray(R.array.factor_type_names)
        var factorTypeFa = ""
        // Index 0 of factor_type_names is never used by these cases.
        when (factorTypeItem) {
            TaxCalculator.FactorType.SELL        -> factorTypeFa = factorArray[1]
            TaxCalculator.FactorType.BUY         -> factorTypeFa = factorArray[2]
            TaxCalculator.FactorType.SELL_RETURN -> factorTypeFa = factorArray[3]
            TaxCalculator.FactorType.BUY_RETURN  -> factorTypeFa = factorArray[4]
            TaxCalculator.FactorType.PRE         -> factorTypeFa = factorArray[5]
            else -> {
            }
        }
        model.setFactorTyp(factorTypeFa)
        model.setFactorDate(factor.getDateF() + " " + factor.insertTime)
        model.setFactorId(factor.getCode().toString())
        // A description that is blank after trimming spaces and control characters counts as
        // missing.
        if (description != null && description.trim { it <= ' ' }.isNotEmpty()) {
            model.setDescription(context.getString(R.string.desc) + " " + description)
        } else {
            model.setDescription(
                (context.getString(R.string.desc)
                        + " " + context.getString(R.string.empty_three_line))
            )
        }
        if (deliveryAdress != null && deliveryAdress.trim { it <= ' ' }
                .isNotEmpty()) model.setDeliveryAdd(deliveryAdress)
        else model.setDeliveryAdd(context.getString(R.string.empty_three_line))

        var totalPrice = 0.0
        var taxTotal = 0.0
        var discountTotal = 0.0
        // A row adds count times price only when both are set, but its discount and tax are added
        // either way; in the sample data, row 2 adds 400000, tax 100 and discount 2000.
        for (row in rowData) {
            var rowPrice = 0.0
            val price = row.price
            val count = row.count
            if (price != null && count != null) {
                rowPrice = count * price
            }
            totalPrice += rowPrice
            discountTotal += if (row.discount == null) 0.0 else row.discount
            taxTotal += if (row.taxToll == null) 0.0 else row.taxToll
        }
        // For the three sample rows this is 1400000 + 300 - 6000 = 1394300.
        val factorPrice = totalPrice + taxTotal - discountTotal
        // SQLite substr from 0 with length 5 yields the first four characters of the voucher date,
        // which are compared as text with salMali.
        var factorPayed: Double = DatabaseHelper.getInstance(context).queryCursor(
            ("select sum(Mablagh) from Trs_Rizsanad where CodeSanads = (" +
                    "select sanad.Code from Trs_SanadS as sanad left join Factor as factor" +
                    " on factor.Code = sanad.FactorCode where '" + factor.getSalMali()
                    + "' = substr(sanad.Date, 0, 5) AND FactorCode = " + factor.getCode() + ")\n")
        ).use { it.getDouble(0) }

        // The paid sum covers the vouchers of this factor in its fiscal year, and the remainder is
        // payable minus paid, so an overpayment shows as negative.
        model.setPricePaid(NumberFormatter.getInstance().formatNumber(factorPayed, true))
        model.setPriceRemained(
            NumberFormatter.getInstance().formatNumber(
                factorPrice - factorPayed, true
            )
        )
        val CalculatedTotalPrice = NumberFormatter.getInstance().formatNumber(totalPrice, true)
        val calculatedTotalDiscount =
            NumberFormatter.getInstance().formatNumber(discountTotal, true)
        val calculatedTotalTax = NumberFormatter.getInstance().formatNumber(taxTotal, true)
        val calculatedTotalPayAblePrice =
            NumberFormatter.getInstance().formatNumber(factorPrice, true)
        val moneyString = Money.getMoneySymbolByCode(context, factor.getMoneyCode())
        val rootIndex = PrintConstants.ROOT_INDEX
        // Total in words: whole part, money symbol, then the fraction as hundredths
        val moneyDigiString: String
        var moneyFloatingDigiString: String
        // BigDecimal.valueOf goes through Double.toString, so 1394300.0 keeps ".0" and takes the
        // fraction branch, while 1.0E7 prints plainly as "10000000" and skips it; a minus sign
        // also counts as a non-digit.
        val factorPriceBD = BigDecimal.valueOf(factorPrice)
        val nonDigits = factorPriceBD.toPlainString().replace(Regex("\\d"), "")
        moneyDigiString =
            NumberToWords.toWords(BigDecimal(factorPriceBD.toLong()), 0)
        if (!nonDigits.isEmpty()) {
            val symbol = DecimalFormatSymbols(Locale.US)
            symbol.decimalSeparator = '.'
            symbol.groupingSeparator = 0.toChar()
            // For 12.5 the remainder is 0.5, the pattern formats it as ".50", removing the dot
            // leaves "50", and that number is turned into words.
            moneyFloatingDigiString = factorPriceBD.remainder(BigDecimal.ONE).toPlainString()
            moneyFloatingDigiString =
                DecimalFormat("#######################.00", symbol).format(
                    BigDecimal(moneyFloatingDigiString)
                ).replace("0\\.".toRegex(), "").replace("\\.".toRegex(), "")
            moneyFloatingDigiString = NumberToWords.toWords(
                BigDecimal(moneyFloatingDigiString), 0
            )
        } else {
            moneyFloatingDigiString = ""
        }
        val calculatedTotalPayableInPersian: String = StringBuilder().append(moneyDigiString).append(" ").append(moneyString)
            .append(if (!moneyFloatingDigiString.isEmpty() && moneyFloatingDigiString != "صفر") {
                    ProductTypeSelectListener.combine(" و ", moneyFloatingDigiString, " صدم ")
                }
                else ""
            )
            .toString()
        model.setPriceTotal(CalculatedTotalPrice)
        model.setTaxTollTotal(calculatedTotalTax)
        model.setDiscountTotal(calculatedTotalDiscount)
        model.setPayAblePrice(calculatedTotalPayAblePrice)
        model.setPriceInPersian(calculatedTotalPayableInPersian)
        model.setFactorFooter(footer)
        return model
    }

    abstract fun renderHtml(
        factor: Factor,
        rowData: List<@JvmSuppressWildcards RowData>,
        applySampleFilter: Boolean
    ): String

    /**
     * An explicit media size wins; without one, a roll size is used, and null results when the
     * paper width is not positive.
     */
    open fun getPageSize(): PrintAttributes.MediaSize? = getMediaSize() ?: paperSize()

    open fun getMargin(): Float = 0f

    open fun getMediaSize(): PrintAttributes.MediaSize? = null

    /** Width in centimetres of a receipt roll, for layouts that give no preset page size. */
    open fun getPaperWidth(): Float = 0f

    private fun paperSize(): PrintAttributes.MediaSize? {
        val width = getPaperWidth()
        if (width <= 0f) return null
        // Centimetres become thousandths of an inch: 8 cm gives 8 / 2.54 * 1000 = 3149.6,
        // truncated to 3149, with the height borrowed from A4 and an id of "roll_8.0cm".
        val widthMils = (width / 2.54f * 1000).toInt()
        return PrintAttributes.MediaSize("roll_${width}cm", "${width} cm", widthMils, PrintAttributes.MediaSize.ISO_A4.heightMils)
    }

    /**
     * Set only through setFactor; createPageView forces factor non-null, so calling it before
     * setFactor throws.
     */
    private var factor: Factor? = null
    private var productPrices: List<ProductPrice> = emptyList()

    fun setFactor(factor: Factor, productPrices: List<ProductPrice>) {
        this.factor = factor
        this.productPrices = productPrices
    }

    /** Renders the set invoice with this layout and hands the HTML to onRendered. */
    fun createPageView(invoiceTitle: String, onRendered: (String) -> Unit) {
        val rowCount = AtomicInteger(1)
        // One counter starting at 1 is shared by the mapper across all rows of this call.
        val rows = productPrices.stream().map<RowData>(ProductRowMapper(rowCount)).collect(Collectors.toList())
        onRendered(renderHtml(factor!!, rows, false))
    }

    fun exportPdf(
        factor: Factor?,
        rawData: List<ProductPrice>?,
        size: PrintAttributes.MediaSize?,
        margin: Float,
        callback: FileCallback
    ) {
        val rowCount = AtomicInteger(1)
        // Both nullable arguments are forced non-null, so a null list or factor throws
        // NullPointerException here.
        val rowData = rawData!!.stream()
            .map<RowData>(ProductRowMapper(rowCount))
            .collect(Collectors.toList())
        val html = renderHtml(factor!!, rowData, false)

        // The file name is the current time in milliseconds with the .pdf extension added by
        // HtmlAppender.
        var title = Date().time.toString()
        title = HtmlAppender.withExtension(title, ".pdf")

        val media = size
        val folderToSave = FilePaths.join(
            StringBuilder().append(context.getCacheDir()), File.separator, "temp"
        )
        val directory = File(folderToSave)
        // The temp folder is created on first use and reused by later exports.
        if (!directory.exists()) {
            println("creating directory: temp")
            directory.mkdir()
        }

        val path = File(directory.absolutePath, title)
        // Turns the printer result into exactly one FileCallback call, onComplete with the file or
        // onError with the error.
        val printCallback = PdfPrinter.PrintCallback {
            if (it.isSuccess) callback.onComplete(it.file)
            else callback.onError(it.error)
        }

        val view = WebView(context)
        view.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        view.settings.setAllowFileAccess(true)
        view.getSettings().setAllowFileAccessFromFileURLs(true)
        view.getSettings().setAllowUniversalAccessFromFileURLs(true)
        view.getSettings().setJavaScriptEnabled(true)
        view.getSettings().setDomStorageEnabled(true)
        // The client receives the page size, output path, view, callback and margin, and must be
        // set before loading starts on the next line.
        view.setWebViewClient(PrintWebViewClient(media, path, view, printCallback, margin))
        // Using the asset folder as base URL lets relative references in the generated HTML
        // resolve to app assets.
        view.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", null)
    }

    fun buildSampleBase64(): String {
        // Fixed sample data whose state 2 and fiscal year 1400 feed the same lookups a real
        // invoice would use.
        val factor = Factor()
        factor.code = 1L
        factor.code_Tarafh = 3L
        factor.dateF = ("1400/10/10")
        factor.setState(2)
        factor.insertTime = "12:34"
        factor.salMali = 1400L
        factor.customerDesc = ("مشتری متفرقه ©  © ")
        factor.addressTahvilKala =
            ("شهر نمونه، کوچه آزمایشی")

        val rows: MutableList<RowData> = ArrayList<RowData>()
        // Rows 1 to 3 get count i, price 100000·i, tax (i − 1)·100 and discount 1000·i.
        for (i in 1..3) {
            val row: RowData = RowData()
            row.setRow(i)
            row.detail = "کالا آزمایشی $i"
            row.count = i.toDouble()
            row.unitName = "واحد کالا $i"
            row.price = (100000 * i).toDouble()
            row.taxToll = ((i - 1) * 100).toDouble()
            row.discount = (i * 1000).toDouble()
            rows.add(row)
        }

        val html = renderHtml(factor, rows, true)
        // The HTML is encoded as UTF-8; NO_PADDING drops the trailing '=' characters, and without
        // NO_WRAP the output is broken into lines.
        return Base64.encodeToString(
            html.toByteArray(),
            Base64.NO_PADDING
        )
    }
}
