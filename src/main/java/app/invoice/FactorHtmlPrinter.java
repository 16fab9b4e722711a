/*
 * Builds a right-to-left HTML invoice from a factor and its item rows, for a print pipeline that
 * takes its page size and margin from getMediaSize and getMargin. renderHtml first turns each
 * RowData into table cells and gets header totals from buildHeader. It then reads the company
 * record and the first user from the database, and reads the logo and premium flags from shared
 * preferences. Finally it joins a fixed stylesheet with the header, customer, company, item table,
 * summary and signature sections, each optional block being switched by settings or by whether an
 * image is stored. The context and settings fields belong to the base printer, so the constructor
 * must pass the context up before any rendering.
 */
package app.invoice;

import app.database.DatabaseHelper;
import app.ui.PrintConstants;
import app.ui.binding.NumberFormatter;

import android.content.Context;
import android.content.SharedPreferences;
import android.print.PrintAttributes;
import android.util.Base64;

import com.cyridex.gheyasintegrated.data.source.local.db.model.Factor;
import com.cyridex.gheyasintegrated.data.source.local.db.model.FactorHeaderModel;
import com.cyridex.gheyasintegrated.data.source.local.db.model.Gn_CompanyInfo;
import com.cyridex.gheyasintegrated.data.source.local.db.model.LUsers;
import com.cyridex.gheyasintegrated.data.source.local.db.model.RowData;
import com.cyridex.sefaro.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FactorHtmlPrinter extends BaseDocumentPrinter {

    /**
     * Returns the whole page as one string. The rows feed both the item table and, together with
     * the factor, the header totals. shouldShowPremiumMark only decides whether the placeholder
     * graphic appears when no logo is drawn; the watermark depends on the stored isPremium
     * preference instead.
     */
    @Override
    public final String renderHtml(Factor factor, List<RowData> rows, boolean shouldShowPremiumMark) {
        ArrayList<List<String>> stringModels = new ArrayList<>();
        // The discount header labels are loaded once and handed to every row, which builds its own
        // cell list from them; the list order becomes the column order in the table.
        List<String> headerStringArray = Arrays.asList(context.getResources().getStringArray(R.array.pdf_utils_header_discount));
        for (RowData rowData : rows) {
            stringModels.add(rowData.getA4StringModel(context, headerStringArray));
        }

        StringBuilder rowsBuilder = new StringBuilder();
        // Each row becomes its own tbody holding a single tr, so three rows produce three tbody
        // blocks after the thead. A null cell is written as an empty td, so the cells after it
        // keep their column positions.
        for (List<String> row : stringModels) {
            rowsBuilder.append("<tbody>\n");
            StringBuilder tdBuilder = new StringBuilder();
            tdBuilder.append("<tr>\n");
            for (String td : row) {
                tdBuilder.append("<td>").append(td == null ? "" : td).append("</td>\n");
            }
            tdBuilder.append("</tr>\n");

            rowsBuilder.append(tdBuilder);
            rowsBuilder.append("</tbody>\n");
        }
        String tableDetails = rowsBuilder.toString();

        // Customer fields and all money totals shown later come from buildHeader in the base
        // class, computed from this factor and the same rows used for the table.
        FactorHeaderModel headerModel = buildHeader(factor, rows);
        // The premium state is read from this private preferences file. When the isPremium key is
        // missing it counts as false, so the watermark is shown by default.
        SharedPreferences sp = context.getSharedPreferences("androidhive-settings", Context.MODE_PRIVATE);
        sp.edit();
        boolean shouldShowWaterMark = !sp.getBoolean("isPremium", false);
        // Both lookups query without a filter and take element 0, so at least one company record
        // and at least one user record must exist before an invoice can be rendered.
        Gn_CompanyInfo info = (Gn_CompanyInfo) DatabaseHelper.getInstance(context).selectList(Gn_CompanyInfo.class, null, "", null).get(0);
        LUsers user = (LUsers) DatabaseHelper.getInstance(context).selectList(LUsers.class, null, "", null).get(0);
        // Only the software name falls back to an empty string. The other four company fields may
        // stay null, and each is tested later so that a null one is left out of the page.
        String companyName = info.getSoftWareName() == null ? "" : info.getSoftWareName();
        String email = info.getEmailSherkat();
        String phoneNumber = info.getTelNo();
        String address = info.getAddressSherkat();
        String companyNationalCode = info.getCodeMelli();

        // A logo is embedded when ShouldShowLogo is true (the default when unset) and logo bytes
        // are stored. In that case it is written as a base64 data URI inside a 64px-high div,
        // where the logo class scales it to that height.
        String logoImage = "";
        if (
                sp.getBoolean("ShouldShowLogo", true) && info.getLogoImage() != null) {
            NumberFormatter.getInstance();
            String base64Image = "data:image/jpg;base64," + Base64.encodeToString(info.getLogoImage(), Base64.DEFAULT);
            logoImage = "<div style=\"height: 64px;\"><img src=\"" + base64Image + "\" class = \"logo\"\"> </div>";
        } else {
            // placeholder icon shown when no logo is available
            if (shouldShowPremiumMark) {
                // Used only when no logo was drawn and the caller asked for the premium mark: a
                // fixed 84 by 84 inline SVG with a round grey background and a masked icon path.
                // Otherwise logoImage stays empty and the header's company-info cell is blank.
                logoImage = "<svg width=\"84\" height=\"84\" viewBox=\"0 0 84 84\" fill=\"none\" xmlns=\"http://www.w3.org/2000/svg\">\n" +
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
        // Seal and signature follow the same rule: both the setting must be on and the bytes must
        // exist. The seal comes from the company record and the signature from the first user, and
        // each is embedded as a PNG data URI, otherwise left as an empty string.
        String sealImage = "";
        if (
                settings.shouldShowSeal() &&
                        info.getSealImage() != null
        ) {
            NumberFormatter.getInstance();
            String base64Image = Base64.encodeToString(info.getSealImage(), Base64.DEFAULT);
            sealImage = "<img src=\"data:image/png;base64," + base64Image + "\"/>";
        }
        String signatureImage = "";
        if (
                settings.shouldShowSignature() &&
                        user.getSignatureImage() != null
        ) {
            NumberFormatter.getInstance();
            String base64Image = Base64.encodeToString(user.getSignatureImage(), Base64.DEFAULT);
            signatureImage = "<img src=\"data:image/png;base64," + base64Image + "\"/>";
        }
        context.getResources().getStringArray(R.array.pdf_utils_header_discount);
        int defaultValue = PrintConstants.ROOT_INDEX;
        // The fixed document head sets a right-to-left Persian layout and loads two weights of one
        // font family from relative URLs. It also styles the header, card, watermark, table,
        // summary and signature. The section's relative position, z-index 7 and -40px top margin
        // pull the white card up over the header's 50px bottom padding.
        StringBuilder html = new StringBuilder("""
                <!DOCTYPE html>
                <html lang="fa" dir="rtl">
                  <head>
                    <meta charset="UTF-8" />
                    <style>
                      @font-face {
                        font-family: "Vazir";
                        src: url("abra_regular.ttf")
                          format("woff2");
                        font-weight: normal;
                      }
                      @font-face {
                        font-family: "Vazir";
                        src: url("abra_bold.ttf")
                          format("woff2");
                        font-weight: bold;
                      }
                
                      * {
                        margin: 0;
                        padding: 0;
                        box-sizing: border-box;
                        font-family: "Vazir", sans-serif;
                      }
                
                      body {
                        background: #fff;
                        display: flex;
                        justify-content: center;
                        position: relative;
                      }
                
                      .invoice {
                        background: white;
                        width: 850px;
                        padding: 30px;
                        width: 100%;
                        box-shadow: 0 0 10px rgba(0, 0, 0, 0.1);
                      }
                
                      .header {
                        display: flex;
                        justify-content: space-between;
                        flex-direction: row-reverse;
                        margin: -30px;
                        margin-bottom: 10px;
                        padding: 20px 30px;
                        padding-bottom: 50px;
                        background-color: #f4fafd;
                      }
                
                      section {
                        padding: 30px;
                        margin: -30px;
                        border-radius: 24px;
                        z-index: 7;
                        position: relative;
                        margin-top: -40px;
                        background-color: #fff;
                      }
                
                      .company-info {
                        display: flex;
                      }
                
                      .company-info div {
                        display: flex;
                        flex-direction: column;
                        align-items: center;
                      }
                
                      .watermark {
                        position: absolute;
                        width: 100%;
                        min-height: 100%;
                        z-index: 50000;
                        display: flex;
                        align-items: center;
                        justify-content: center;
                      }
                      .watermark span {
                        font-size: 35px;
                        transform: rotateZ(315deg);
                        z-index: 55555;
                        color: #1c1c1c7a;
                      }
                
                      h1 {
                        font-size: 12px;
                      }
                
                      .logo {
                        width: auto;
                        height: 100%;
                        border-radius: 12px;
                      }
                
                      .invoice-title {
                        text-align: right;
                        font-size: 20px;
                        margin: 5px 0;
                      }
                
                      .customer-details {
                        display: flex;
                        justify-content: space-between;
                      }
                
                      .customer-details > div:last-child img {
                        width: 100%;
                        height: auto;
                      }
                
                      table {
                        width: 100%;
                        border-collapse: collapse;
                        margin: 20px 0;
                      }
                
                      th,
                      td {
                        border: 1px solid #bcc9cd;
                        padding: 8px;
                        text-align: right;
                        font-size: 8px;
                      }
                
                      th {
                        background: #c8c6c6;
                      }
                
                      .summary {
                        background: #fff8f2;
                        padding: 10px 20px;
                        border-radius: 16px;
                        margin: 20px 0 0 0;
                        display: flex;
                        flex-direction: row-reverse;
                        align-items: baseline;
                        justify-content: space-between;
                      }
                
                      .summary-row {
                        display: flex;
                        justify-content: flex-end;
                        margin: 5px 0;
                        font-size: 8px;
                      }
                
                      .summary-label {
                        width: 120px;
                        text-align: right;
                      }
                
                      .summary-value {
                        width: 120px;
                        text-align: left;
                      }
                
                      .signature {
                        display: flex;
                        align-items: center;
                        gap: 20px;
                        margin-top: 10px;
                      }
                
                      .signature .sign {
                        position: relative;
                        max-width: 200px;
                      }
                
                      .signature .sign img {
                        position: absolute;
                        right: 0;
                        height: 120px;
                      }      .footer {
                        text-align: center;
                        margin-top: 8px;
                        font-size: 8px;
                      }
                
                      .text-small {
                        font-size: 8px;
                      }
                
                      p.title {
                        font-size: 10px;
                        font-weight: 600;
                      }
                
                      .watermark {
                        position: absolute;
                        width: 100%;
                        min-height: 100%;
                        z-index: 50000;
                        display: flex;
                        align-items: center;
                        text-align: center;
                        justify-content: center;
                      }
                      .watermark span {
                        font-size: 31px;
                        transform: rotateZ(315deg);
                        z-index: 55555;
                        color: #1c1c1c7a;
                      }
                    </style>
                  </head>
                  <body>
                """);
        // non-premium users get a watermark over the invoice
        if (shouldShowWaterMark) {
            // Emitted before the invoice div. Absolute positioning, a z-index far above the
            // section's and rotated text place this fixed Persian notice over the whole invoice.
            html.append("    <div class=\"watermark\">\n      <span>\n        استفاده از این نوع فاکتور فقط در نسخه نامحدود امکان پذیر است.\n      </span>\n    </div>");
        }
        // The header holds the factor type as the title, the factor number and date in a 20%
        // column, and the logo block opposite. The section then opens with the customer name,
        // national ID, delivery address and phone, followed by the company name. A null value from
        // headerModel is appended by StringBuilder as the text "null".
        html.append("\n    <div class=\"invoice\">\n      <header class=\"header\">\n        <div class=\"contact-info text-small\" style=\"width: 20%\">\n          <h1 class=\"invoice-title\" style=\"text-align: right\">").
                append(headerModel.getFactorTyp()).
                append("</h1>\n          <p>شماره فاکتور: ").append(headerModel.getFactorId()).append("</p>\n          <p>تاریخ: ").append(headerModel.getFactorDate()).append("</p>\n        </div>\n        <div class=\"company-info\">\n          <div>\n").
                append(logoImage).
                append("          </div>\n        </div>\n      </header>\n\n      <section>\n        <div class=\"customer-details text-small\" style=\"padding: 10px 0\">\n          <div>\n            <p class=\"title\">").append(headerModel.getCustomerName()).append("</p>\n            <p>کد ملی / شناسه ملی: ").append(headerModel.getCustomerNationalId()).append("</p>\n            <p>آدرس تحویل: ").append(headerModel.getDeliveryAdd()).append("</p>\n            <p>تلفن: ").append(headerModel.getCustomerMobileNo()).append("</p>\n          </div>\n\n          <div style=\"width: 30%\">\n            <h1>").append(companyName).append("</h1>\n");


        // Each company line is added only when its value is non-null. An empty string still
        // produces its label or an empty paragraph.
        if (companyNationalCode != null) {
            html.append("<p class=\"text-small\">کد ملی / شناسه ملی: ").append(companyNationalCode).append("</p>\n");
        }
        if (address != null) {
            html.append("<p>").append(address).append("</p>\n");
        }
        if (email != null) {
            html.append("<p>ایمیل: ").append(email).append("</p>\n");
        }
        if (phoneNumber != null) {
            html.append("<p>تلفن: ").append(phoneNumber).append("</p>\n");
        }
        // The table head has eight fixed column headings. Row cells are placed under them purely
        // by position, so the lists from getA4StringModel decide what lands in each column.
        html.append("          </div>\n        </div>\n\n        <div>\n        </div>\n\n        <table>\n          <thead>\n            <tr>\n              <th>ردیف</th>\n              <th>شرح</th>\n              <th>تعداد</th>\n              <th>واحد</th>\n              <th>فی</th>\n              <th>تخفیف</th>\n              <th>ارزش افزوده</th>\n              <th>جمع (خالص)</th>\n            </tr>\n          </thead>\n");
        // The total, discount, tax and payable amounts always appear in the summary, each followed
        // by the rial label, in the order the header model supplies them.
        html.append(tableDetails).
                append("        </table>\n        <div class=\"summary\">\n          <div>\n            <div class=\"summary-row\">\n              <span class=\"summary-label\">جمع کل:</span>\n              <span class=\"summary-value\">").
                append(headerModel.getPriceTotal()).
                append(" ريال</span>\n            </div>\n            <div class=\"summary-row\">\n              <span class=\"summary-label\">تخفیف:</span>\n              <span class=\"summary-value\">").
                append(headerModel.getDiscountTotal()).
                append(" ريال</span>\n            </div>\n            <div class=\"summary-row\">\n              <span class=\"summary-label\">مالیات:</span>\n              <span class=\"summary-value\">").
                append(headerModel.getTaxTollTotal()).
                append(" ريال</span>\n            </div>\n            <div class=\"summary-row\">\n              <span class=\"summary-label\">مبلغ قابل پرداخت:</span>\n              <span class=\"summary-value\">").
                append(headerModel.getPayAblePrice()).
                append(" ريال</span>\n            </div>\n");

        // The remaining balance and the paid amount are optional rows switched independently by
        // settings. They are appended inside the same amounts column, after the payable row.
        if (settings.shouldShowInvoiceRemained()) {
            html.
                    append("            <div class=\"summary-row\">\n              <span class=\"summary-label\">مانده:</span>\n              <span class=\"summary-value\">").
                    append(headerModel.getPriceRemained()).
                    append(" ريال</span>\n            </div>\n");
        }
        if (settings.shouldShowInvoicePayment()) {
            html.
                    append("            <div class=\"summary-row\">\n              <span class=\"summary-label\">پرداخت شده:</span>\n              <span class=\"summary-value\">").
                    append(headerModel.getPricePaid()).
                    append(" ريال</span>\n            </div>\n");
        }
        // Closes the amounts column and opens the second summary column. It holds the description
        // in a fixed 85px-high paragraph and then the payable amount written in words.
        html.
                append("          </div>\n          <div class=\"text-small\" >\n            ").
                append("<p style=\"height: 85px\">").append(headerModel.getDescription()).append("</p>").
                append("\n            <span>\n              مبلغ قابل پرداخت:\n              <strong>").append(headerModel.getPriceInPersian()).append("</strong>            </span>\n");
        // The block appears when either setting is on, and each image is added only under its own
        // setting. If a setting is on but no image is stored, only the seller caption shows, with
        // an empty sign area.
        if (settings.shouldShowSeal() || settings.shouldShowSignature()) {
            html.
                    append("<div class=\"signature\">\n<div>مهر و امضا فروشنده</div>\n<div class=\"sign\">\n").
                    append(settings.shouldShowSeal() ? sealImage : "").
                    append(settings.shouldShowSignature() ? signatureImage : "").
                    append("</div>\n</div>\n");
        }
        // Closes the summary, the section and the invoice container in order. The footer line sits
        // inside the section, below the summary.
        html.append("          </div>\n        </div>\n      <footer class=\"footer\">Powered by Abra</footer>\n      </section>\n\n    </div>\n  </body>\n</html>\n");

        return html.toString();
    }

    @Override
    public PrintAttributes.MediaSize getMediaSize() {
        // The base layout targets a portrait A5 page.
        return PrintAttributes.MediaSize.ISO_A5;
    }

    @Override
    public final float getMargin() {
        // With no page margin, all spacing comes from the HTML padding, such as the 30px on the
        // invoice container.
        return 0f;
    }

    /**
     * The base class keeps the context, which renderHtml needs for resources, preferences and
     * database access.
     */
    public FactorHtmlPrinter(Context context) {
        super(context);
    }
}
