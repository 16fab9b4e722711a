/*
 * Turns an invoice and its rows into one complete right-to-left HTML page laid out as a narrow
 * receipt, and reports the paper width the page is built for. renderHtml first turns each row into
 * a list of display strings and writes one item block per row. It then gets the totals and
 * customer fields from the inherited buildHeader, reads the company details from the first
 * company-info record, and reads the premium and logo flags from shared preferences. Last, it
 * writes the stylesheet, the optional watermark, the header, the item list, the totals and the
 * footer, in that order.
 */
package app.invoice;

import app.database.DatabaseHelper;
import app.database.DatabaseHelper2;

import android.content.Context;
import android.content.SharedPreferences;
import android.print.PrintAttributes;
import android.util.Base64;

import com.cyridex.gheyasintegrated.data.source.local.db.model.Factor;
import com.cyridex.gheyasintegrated.data.source.local.db.model.FactorHeaderModel;
import com.cyridex.gheyasintegrated.data.source.local.db.model.Gn_CompanyInfo;
import com.cyridex.gheyasintegrated.data.source.local.db.model.RowData;
import com.cyridex.sefaro.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Receipt-style variant of the document printer; the base class supplies the context, the settings
 * field and buildHeader used below.
 */
public class InvoiceHtmlPrinter2 extends BaseDocumentPrinter {
    public InvoiceHtmlPrinter2(Context context) {
        super(context);
    }

    /**
     * Returns markup only and writes nothing. isSample only matters when no logo is drawn, where
     * it chooses a placeholder image instead of leaving the logo area empty.
     */
    @Override
    public String renderHtml(Factor factorModel, List<RowData> rowDataList, boolean isSample) {
        // Holds one list of display strings per row, in the same order as rowDataList. An empty
        // row list gives an empty items block, not an error.
        ArrayList<List<String>> items = new ArrayList<>();
        for (RowData rowData : rowDataList) {
            // The string array resource is read again for every row and passed to the row model.
            // The position of each value in the returned list is what the template below relies
            // on.
            items.add(rowData.getA4StringModel(this.context, Arrays.asList(this.context.getResources().getStringArray(R.array.pdf_utils_header_discount))));
        }
        StringBuilder itemsHtmlBuilder = new StringBuilder();
        for (List<String> item : items) {
            // Item positions used: 0 and 1 form the title line joined by "/ ", 2 and 3 form the
            // quantity text, 4 is the unit price, 5 is the discount, and 7 is the line total.
            // Position 6 is never read. Each row must therefore give at least eight values, or get
            // throws.
            itemsHtmlBuilder.append("<div class=\"item\">\n")
                    .append("          <div>").append(item.get(0)).append("/ ").append(item.get(1)).append("</div>\n")
                    .append("          <div class=\"item-details\">\n")
                    .append("            <div>\n")
                    .append("              <span>").append(item.get(2)).append(" ").append(item.get(3)).append("</span>\n")
                    .append("              ×\n")
                    .append("              <span>").append(item.get(4)).append(" ").append("ریال").append("</span>\n")
                    .append("            </div>\n");

            // The discount line is skipped only when position 5 is exactly the string "0". For
            // example, a row with quantity "2", unit price "1000", discount "0" and total "2000"
            // prints "2 … × 1000 ریال" and then "2000 ريال", with no discount line. A value such
            // as "0.0" or an empty string would still print.
            if (!item.get(5).equals("0")) {
                // The discount is shown followed by a minus sign. In right-to-left text, this
                // makes it read as a deduction next to the amount.
                itemsHtmlBuilder.append("            <div>").append(item.get(5)).append(" - ").append("</div>\n");
            }
            // The line total closes the item-details flex row. The two closing tags end
            // item-details and then the item div opened at the top of the loop.
            itemsHtmlBuilder.append("            <div>").append(item.get(7)).append(" ريال").append("</div>\n")
                    .append("          </div>\n")
                    .append("        </div>");
        }
        // The items markup is built before the page head so that it can be inserted whole into the
        // invoice-items section later.
        String itemsHtml = itemsHtmlBuilder.toString();

        // Supplies every invoice-level value used below: title, date, number, customer fields,
        // totals and footer text.
        FactorHeaderModel headerModel = buildHeader(factorModel, rowDataList);
        SharedPreferences settings = context.getSharedPreferences("androidhive-settings", 0);
        SharedPreferences.Editor editor = settings.edit();
        // The watermark appears unless the isPremium flag is stored as true. The default is false,
        // so a missing flag also shows it.
        boolean shouldShowWaterMark = !settings.getBoolean("isPremium", false);
        DatabaseHelper2 databaseHelper = DatabaseHelper.getInstance(context);
        // The table is read with no filter and only the first record is used. At least one
        // company-info row must exist, because get(0) on an empty list throws
        // IndexOutOfBoundsException.
        List<Gn_CompanyInfo> gencompanyInfoList = databaseHelper.selectList(Gn_CompanyInfo.class, null, "", null);
        // Starts as an empty string and is replaced only by a non-null software name. So
        // companyName is never null when the header is written, and the store-name block is always
        // printed, empty if no name is stored.
        String companyName = "";
        Gn_CompanyInfo gnCompanyInfo = gencompanyInfoList.get(0);
        if (gnCompanyInfo.getSoftWareName() != null) {
            companyName = gnCompanyInfo.getSoftWareName();
        }
        // These four may be null; each one only gets its header line when it is non-null.
        String companyMail = gnCompanyInfo.getEmailSherkat();
        String mobileNumber = gnCompanyInfo.getTelNo();
        String companyAddress = gnCompanyInfo.getAddressSherkat();
        String nationalId = gnCompanyInfo.getCodeMelli();
        SharedPreferences settings2 = this.context.getSharedPreferences("androidhive-settings", 0);
        SharedPreferences.Editor editor2 = settings2.edit();
        // Holds the markup for the logo area. It stays empty when no logo is stored and this is
        // not a sample.
        String b64 = "";
        // A stored logo is drawn only if the ShouldShowLogo preference allows it, which it does by
        // default. The bytes are embedded as a base64 data URI with flag 0, which is
        // Base64.DEFAULT, so the page needs no separate image file.
        if (settings2.getBoolean("ShouldShowLogo", true) && gnCompanyInfo.getLogoImage() != null) {
            b64 = "<div style=\"height: 64px;\"><img src=\"" +
                    "data:image/jpg;base64," + Base64.encodeToString(gnCompanyInfo.getLogoImage(), 0) +
                    "\" class = \"logo\"\"> </div>";
        } else {
            // Sample renders without a logo get a fixed grey circular placeholder image, so a
            // preview still shows where the logo goes.
            if (isSample) {
                b64 = "<svg width=\"84\" height=\"84\" viewBox=\"0 0 84 84\" fill=\"none\" xmlns=\"http://www.w3.org/2000/svg\">\n" +
                        "<rect width=\"84\" height=\"84\" rx=\"42\" fill=\"#E4E2E2\"/>\n" +
                        "<mask id=\"mask0_3405_27926\" style=\"mask-type:alpha\" maskUnits=\"userSpaceOnUse\" x=\"16\" y=\"16\" width=\"52\" height=\"52\">\n" +
                        "<rect x=\"16\" y=\"16\" width=\"52\" height=\"52\" fill=\"#D9D9D9\"/>\n" +
                        "</mask>\n" +
                        "<g mask=\"url(#mask0_3405_27926)\">\n" +
                        "<path d=\"M61.4989 55.3521L57.1656 51.0187V26.8604H33.0072L28.6739 22.5271H57.1656C58.3572 22.5271 59.3774 22.9514 60.226 23.8C61.0746 24.6486 61.4989 25.6687 61.4989 26.8604V55.3521ZM58.8989 64.9937L55.4322 61.5271H26.8322C25.6406 61.5271 24.6204 61.1028 23.7718 60.2542C22.9232 59.4055 22.4989 58.3854 22.4989 57.1937V28.5937L19.0322 25.1271L22.0656 22.0938L61.9322 61.9604L58.8989 64.9937ZM28.9989 52.8604L35.4989 44.1937L40.3739 50.6937L42.1614 48.3104L26.8322 32.9812V57.1937H51.0447L46.7114 52.8604H28.9989Z\" fill=\"#1C1B1F\"/>\n" +
                        "</g>\n" +
                        "</svg>\n";
            }
        }

        StringBuilder htmlContentBuilder = new StringBuilder();
        // The head is fixed text. It sets Persian language and right-to-left direction, declares
        // one font family with regular and bold faces loaded by relative file name, and limits the
        // body to 8cm. The watermark class covers the whole body at a high z-index and turns its
        // text sideways.
        htmlContentBuilder.append("<!DOCTYPE html>\n")
                .append("<html lang=\"fa\" dir=\"rtl\">\n")
                .append("  <head>\n")
                .append("    <meta charset=\"UTF-8\" />\n")
                .append("    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\" />\n")
                .append("    <title>فاکتور فروش</title>\n")
                .append("    <style>\n")
                .append("      @font-face {\n")
                .append("        font-family: \"Vazir\";\n")
                .append("        src: url(\"abra_regular.ttf\")\n")
                .append("          format(\"woff2\");\n")
                .append("        font-weight: normal;\n")
                .append("      }\n")
                .append("      @font-face {\n")
                .append("        font-family: \"Vazir\";\n")
                .append("        src: url(\"abra_bold.ttf\")\n")
                .append("          format(\"woff2\");\n")
                .append("        font-weight: bold;\n")
                .append("      }\n\n")
                .append("      * {\n")
                .append("        margin: 0;\n")
                .append("        padding: 0;\n")
                .append("        box-sizing: border-box;\n")
                .append("        font-family: \"Vazir\", sans-serif;\n")
                .append("      }\n\n")
                .append("      body {\n")
                .append("        width: 8cm;\n")
                .append("        margin: 0 auto;\n")
                .append("        background: white;\n")
                .append("        position: relative;\n")
                .append("      }\n\n")
                .append("      .header {\n")
                .append("        padding: 1rem;\n")
                .append("        text-align: center;\n")
                .append("      }\n\n")
                .append("      .logo {\n")
                .append("        width: auto;\n")
                .append("        height: 100%;\n")
                .append("        border-radius: 12px;\n")
                .append("      }\n\n")
                .append("      .store-name {\n")
                .append("        font-size: 14px;\n")
                .append("        font-weight: bold;\n")
                .append("        margin-bottom: 0.5rem;\n")
                .append("      }\n\n")
                .append("      .watermark {\n")
                .append("        position: absolute;\n")
                .append("        width: 100%;\n")
                .append("        min-height: 100%;\n")
                .append("        z-index: 50000;\n")
                .append("        display: flex;\n")
                .append("        align-items: center;\n")
                .append("        justify-content: center;\n")
                .append("      }\n")
                .append("      .watermark span {\n")
                .append("        font-size: 22px;\n")
                .append("        transform: rotateZ(270deg);\n")
                .append("        z-index: 55555;\n")
                .append("        color: #1c1c1c7a;\n")
                .append("      }\n\n")
                .append("      .store-info {\n")
                .append("        font-size: 10px;\n")
                .append("        line-height: 1.5;\n")
                .append("      }\n\n")
                .append("      .invoice-title {\n")
                .append("        text-align: center;\n")
                .append("        font-size: 18px;\n")
                .append("        font-weight: bold;\n")
                .append("        margin: 1rem 0;\n")
                .append("        display: flex;\n")
                .append("        align-items: center;\n")
                .append("        justify-content: center;\n")
                .append("        gap: 1rem;\n")
                .append("      }\n\n")
                .append("      .invoice-info > div {\n")
                .append("        display: flex;\n")
                .append("        align-items: center;\n")
                .append("        justify-content: space-between;\n")
                .append("      }\n\n")
                .append("      .invoice-title::before,\n")
                .append("      .invoice-title::after {\n")
                .append("        content: \"\";\n")
                .append("        flex: 1;\n")
                .append("        height: 2px;\n")
                .append("        background: #6c797e;\n")
                .append("      }\n\n")
                .append("      .invoice-info {\n")
                .append("        padding: 0 1rem;\n")
                .append("        border-bottom: 2px dashed #6c797e;\n")
                .append("        margin-bottom: 1rem;\n")
                .append("        font-size: 10px;\n")
                .append("        line-height: 1.5;\n")
                .append("        padding: 20px;\n")
                .append("      }\n\n")
                .append("      .invoice-items {\n")
                .append("        padding: 0 1rem;\n")
                .append("        border-bottom: 1px solid #6c797e;\n")
                .append("      }\n\n")
                .append("      .invoice-items h2 {\n")
                .append("        font-size: 14px;\n")
                .append("        margin-bottom: 0.5rem;\n")
                .append("      }\n\n")
                .append("      .item {\n")
                .append("        padding: 0.5rem 0;\n")
                .append("        font-size: 10px;\n")
                .append("      }\n\n")
                .append("      .item-details {\n")
                .append("        display: flex;\n")
                .append("        justify-content: space-between;\n")
                .append("        margin-top: 0.25rem;\n")
                .append("      }\n\n")
                .append("      .total-section {\n")
                .append("        background: #161d1f;\n")
                .append("        color: white;\n")
                .append("        font-size: 14px;\n")
                .append("        text-align: center;\n")
                .append("        padding: 0.5rem;\n")
                .append("        margin: .5rem 0 1rem 0;\n")
                .append("      }\n\n")
                .append("      .summary {\n")
                .append("        padding: 0 1rem;\n")
                .append("        font-size: 10px;\n")
                .append("        line-height: 1.5;\n")
                .append("      }\n\n")
                .append("      .summary-item {\n")
                .append("        display: flex;\n")
                .append("        justify-content: space-between;\n")
                .append("      }\n\n")
                .append("      .terms {\n")
                .append("        padding: 1rem;\n")
                .append("        font-size: 10px;\n")
                .append("        color: #3c494d;\n")
                .append("        text-align: justify;\n")
                .append("      }\n\n")
                .append("      .footer {\n")
                .append("        text-align: center;\n")
                .append("        padding: 1rem;\n")
                .append("        font-size: 10px;\n")
                .append("      }\n")
                .append("    </style>\n")
                .append("  </head>\n")
                .append("  <body>\n");

        // The watermark is written first inside body. Because body is position: relative, the
        // absolutely placed watermark lies over the entire receipt instead of taking space in it.
        if (shouldShowWaterMark) {
            htmlContentBuilder
                    .append(
                            "    <div class=\"watermark\">\n" +
                            "      <span>\n" +
                            "        استفاده از این نوع فاکتور فقط در نسخه نامحدود امکان پذیر است.\n" +
                            "      </span>\n" +
                            "    </div>"
                    );
        }
        // The logo markup goes first in the header, above the store name and details.
        htmlContentBuilder
                .append("    <header class=\"header\">\n")
                .append(b64);

        // As noted where companyName is set, this check always passes.
        if (companyName != null) {
            htmlContentBuilder
                    .append("<div class=\"store-name\">").append(companyName).append("</div>")
                    .append("\n");
        }
        htmlContentBuilder
                .append("      <div class=\"store-info\">\n");

        // Each company detail is its own line, and the line is left out when its value is null.
        // The phone is written last and without a trailing break, since the store-info div closes
        // right after it.
        if (nationalId != null) {
            htmlContentBuilder
                    .append("کد ملی / شناسه ملی: ").append(nationalId).append("<br/>\n");
        }

        if (companyAddress != null) {
            htmlContentBuilder
                    .append("آدرس: ").append(companyAddress).append("<br/>\n");
        }
        if (companyMail != null) {
            htmlContentBuilder
                    .append("ایمیل: ").append(companyMail).append("<br/>");
        }
        if (mobileNumber != null) {
            htmlContentBuilder
                    .append("تلفن: " + mobileNumber);
        }
        // Header values are joined as strings, so a null getter result prints as the text null.
        // The invoice-info rows use flex with space-between, which places each label and its value
        // at opposite edges.
        htmlContentBuilder
                .append("      </div>\n")
                .append("    </header>\n\n")
                .append("    <main>\n")
                .append("      <div class=\"invoice-title\">" + headerModel.getFactorTyp() + "</div>\n\n")
                .append("      <div class=\"invoice-info\">\n")
                .append("        <div>\n")
                .append("          <span>زمان ثبت:</span>\n")
                .append("          <span>" + headerModel.getFactorDate() + "</span>\n")
                .append("        </div>\n")
                .append("        <div>\n")
                .append("          <span>شماره فاکتور:</span>\n")
                .append("          <span>" + headerModel.getFactorId() + "</span>\n")
                .append("        </div>\n")
                .append("        <div>\n")
                .append("          <span>نام مشتری:</span>\n")
                .append("          <span>" + headerModel.getCustomerName() + "</span>\n")
                .append("        </div>\n")
                .append("        <div>\n")
                .append("          <span>کد ملی / شناسه ملی:</span>\n")
                .append("          <span>" + headerModel.getCustomerNationalId() + "</span>\n")
                .append("        </div>\n")
                .append("        <div>\n")
                .append("          <span>تلفن:</span>\n")
                .append("          <span>" + headerModel.getCustomerMobileNo() + "</span>\n")
                .append("        </div>\n")
                .append("      </div>\n\n")
                .append("      <div class=\"invoice-items\">\n")
                .append("        <h2>اقلام فاکتور</h2>\n")
                .append(itemsHtml)
                .append("        <!-- More items would go here -->\n")
                .append("      </div>\n\n")
                .append("      <div class=\"total-section\">\n")
                .append("        <div>مبلغ قابل پرداخت:</div>\n")
                .append("        <div>" + headerModel.getPayAblePrice() + " ريال</div>\n")
                .append("      </div>\n\n")
                .append("      <div class=\"summary\">\n")
                .append("        <div class=\"summary-item\">\n")
                .append("          <div>جمع کل:</div>\n")
                .append("          <div>" + headerModel.getPriceTotal() + " ريال</div>\n")
                .append("        </div>\n")
                .append("        <div class=\"summary-item\">\n")
                .append("          <div>تخفیف:</div>\n")
                .append("          <div>" + headerModel.getDiscountTotal() + " ريال</div>\n")
                .append("        </div>\n")
                .append("        <div class=\"summary-item\">\n")
                .append("          <div>مالیات:</div>\n")
                .append("          <div>" + headerModel.getTaxTollTotal() + " ريال</div>\n")
                .append("        </div>\n");
        // The remaining-balance row is shown only when the base class settings allow it. The
        // payment row below follows the same pattern, and each one is decided independently.
        if (this.settings.shouldShowInvoiceRemained()) {
            htmlContentBuilder.append("        <div class=\"summary-item\">\n")
                    .append("          <div>مانده:</div>\n")
                    .append("          <div>" + headerModel.getPriceRemained() + " ريال</div>\n")
                    .append("        </div>\n");
        }

        if (this.settings.shouldShowInvoicePayment()) {
            htmlContentBuilder.append("        <div class=\"summary-item\">\n")
                    .append("          <div>پرداخت شده:</div>\n")
                    .append("          <div>" + headerModel.getPricePaid() + " ريال</div>\n")
                    .append("        </div>\n");
        }
        // The footer text is inserted as-is into the terms block. A null footer prints as the text
        // null.
        htmlContentBuilder.append("      </div>\n\n")
                .append("      <div class=\"terms\">\n")
                .append(headerModel.getFactorFooter())
                .append("      </div>\n\n")
                .append("      <div class=\"footer\">Powered by Abra</div>\n")
                .append("    </main>\n")
                .append("  </body>\n")
                .append("</html>\n");
        // Returns the finished document; nothing is cached, and every call rebuilds all of it.
        return htmlContentBuilder.toString();
    }

    @Override
    public PrintAttributes.MediaSize getMediaSize() {
        // Returns no media size.
        return null;
    }

    @Override
    public float getPaperWidth() {
        // Matches the 8cm body width set in the stylesheet.
        return 8;
    }
}
