/*
 * Builds the complete HTML page for printing an invoice on a portrait A5 sheet with no page
 * margin. renderHtml turns each RowData into an escaped table row and takes totals and customer
 * fields from buildHeader. It reads display flags from shared preferences and the settings object.
 * It loads the first company-info row and the first user row from DatabaseHelper for the name,
 * contact details, logo, seal and signature. All of this is joined into one right-to-left document
 * with inline CSS, base64 data-URI images and an optional watermark, and that string is returned
 * for the base printer to render.
 */
package app.invoice;

import app.database.DatabaseHelper;
import app.ui.PrintConstants;

import android.content.Context;
import android.content.SharedPreferences;
import android.print.PrintAttributes;
import android.text.TextUtils;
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

/**
 * Portrait invoice layout. getMargin and renderHtml are final, so subclasses can change only
 * getPageSize, and the markup and zero margin stay the same for them.
 */
public class InvoicePrinter extends BaseDocumentPrinter {

    public InvoicePrinter(Context context) {
        super(context);
    }

    /**
     * Default page is portrait ISO A5. LandscapeInvoicePrinter overrides only this method.
     */
    @Override
    public PrintAttributes.MediaSize getPageSize() {
        return PrintAttributes.MediaSize.ISO_A5;
    }

    /**
     * Zero margin, so all spacing on the page comes from the CSS inside the HTML, for example the
     * 30px padding on the invoice container.
     */
    @Override
    public final float getMargin() {
        return 0;
    }

    /**
     * Produces the whole invoice in one pass: the row cells first, then the header model,
     * preferences, database rows and images, then one large string concatenation. The empty flag
     * matters only when no logo is drawn, and then it swaps in a grey placeholder icon. Cell text
     * and the header, company and customer strings go through TextUtils.htmlEncode, so characters
     * such as < and & show literally instead of breaking the markup.
     */
    @Override
    public final String renderHtml(Factor factor, List<RowData> rowData, boolean empty) {
        ArrayList<List<String>> modelList = new ArrayList<>();
        // The same string array is passed to every row's getA4StringModel call, so all rows are
        // built against one set of header entries.
        List<String> headerPairs = Arrays.asList(context.getResources().getStringArray(R.array.pdf_utils_header_discount));

        // Each RowData becomes one list of cell strings, kept in input order. An empty rowData
        // list leaves the table with only its heading row.
        for (RowData data : rowData) {
            modelList.add(data.getA4StringModel(context, headerPairs));
        }

        // Rows are assembled separately so rowsHtml can be placed between thead and the closing
        // table tag in one piece.
        StringBuilder modelListBuilder = new StringBuilder();
        ArrayList<List<String>> rows = modelList;
        // Each item gets its own tbody, so the table holds one tbody per row. Example: cells ["1",
        // "A&B", null] give <tbody><tr><td>1</td><td>A&amp;B</td><td></td></tr></tbody>.
        for (List<String> row : rows) {
            modelListBuilder.append("<tbody>\n");

            StringBuilder rowBuilder = new StringBuilder();
            rowBuilder.append("<tr>\n");
            for (String cell : row) {
                // A null cell becomes an empty td rather than the text "null", which
                // String.valueOf would produce.
                String cellStr = cell == null ? "" : cell;
                rowBuilder.append("<td>")
                        .append(TextUtils.htmlEncode(cellStr))
                        .append("</td>\n");
            }
            rowBuilder.append("</tr>\n");

            modelListBuilder.append(rowBuilder.toString());
            modelListBuilder.append("</tbody>\n");

        }
        String rowsHtml = modelListBuilder.toString();

        // Invoice type, number, date, customer details and every summary amount come from this
        // model, which buildHeader derives from the same factor and rows.
        FactorHeaderModel headerModel = buildHeader(factor, rowData);

        SharedPreferences premiumSettings = context.getSharedPreferences("androidhive-settings", Context.MODE_PRIVATE);
        premiumSettings.edit();
        // isPremium defaults to false, so until the key has been written as true the watermark is
        // inserted.
        final boolean premium = premiumSettings.getBoolean("isPremium", false);

        // The watermark is shown only for non-premium users
        boolean toggleWM = !premium;

        // Only the first row returned from each table is used. The company row supplies name,
        // contacts, logo and seal, and the user row supplies the signature image.
        Gn_CompanyInfo info = (Gn_CompanyInfo) DatabaseHelper.getInstance(context).query(Gn_CompanyInfo.class, null, "", null).get(0);
        LUsers lUsers = (LUsers) DatabaseHelper.getInstance(context).query(LUsers.class, null, "", null).get(0);

        // Get company info
        final String CompanyName = info.getSoftWareName() != null ? info.getSoftWareName() : "";
        // These values may be null, and a null value drops its paragraph from the page further
        // down, while an empty string still prints with its label. The company name instead falls
        // back to an empty string, so its h1 is always emitted.
        final String CompanyMail = info.getEmailSherkat();
        final String CompanyPhoneNumber = info.getTelNo();
        final String CompanyAddress = info.getAddressSherkat();
        final String nationalId = info.getCodeMelli();


        SharedPreferences logoSettings = context.getSharedPreferences("androidhive-settings", Context.MODE_PRIVATE);
        logoSettings.edit();
        // ShouldShowLogo defaults to true, so a stored logo is shown unless the flag has been
        // saved as false.
        final boolean shouldShowLogo = logoSettings.getBoolean("ShouldShowLogo", true);
        String logoImage = "";
        // There are three outcomes. If logo bytes exist and the flag allows it, they become a
        // base64 JPEG data URI inside a 64px-high box. Otherwise, when empty is true, an inline
        // placeholder SVG is used. Otherwise there is no logo markup at all.
        if (shouldShowLogo && info.getLogoImage() != null) {
            logoImage = "<div style=\"height: 64px;\"><img src=\"" + "data:image/jpg;base64," + Base64.encodeToString(info.getLogoImage(), Base64.DEFAULT) + "\" class = \"logo\"\"> </div>";
        } else if (empty) {
            // The placeholder is a fixed 84 by 84 inline SVG drawn as a grey circle with an icon,
            // so it needs no image bytes.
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

        String sealImage = "";
        // Seal markup is built only when the setting is on and the company row has seal bytes, and
        // it is embedded as a base64 PNG data URI.
        if (settings.shouldShowSeal() && (info.getSealImage() != null)) {
            sealImage = "<img src=\"data:image/png;base64," + Base64.encodeToString(info.getSealImage(), Base64.DEFAULT) + "\"/>";
        }

        String signatureImage = "";
        // Works the same way as the seal but reads the image from the first user row instead of
        // the company row.
        if (settings.shouldShowSignature() && (lUsers.getSignatureImage() != null)) {
            signatureImage = "<img src=\"data:image/png;base64," + Base64.encodeToString(lUsers.getSignatureImage(), Base64.DEFAULT) + "\"/>";
        }

        final String[] HEADER_DISCOUNT = context.getResources().getStringArray(R.array.pdf_utils_header_discount);

        int rootIndex = PrintConstants.ROOT_INDEX;

        // The page is one right-to-left document. Inline CSS lays out the page in small pixel font
        // sizes. The two @font-face rules give one family a regular and a bold file by relative
        // URL, resolved against the document's base URL. The watermark div is absolutely
        // positioned at a very high z-index, with its text rotated 315 degrees so it lies over the
        // invoice. The header holds type, number and date beside the logo and company name. The
        // section holds customer details, the eight-column item table fed by rowsHtml, the totals
        // summary, the description, the Persian price text and the seller contact line.
        String generatedHtml = "<!DOCTYPE html>\n" +
                "<html lang=\"fa\" dir=\"rtl\">\n" +
                "  <head>\n" +
                "    <meta charset=\"UTF-8\" />\n" +
                "    <style>\n" +
                "      @font-face {\n" +
                "        font-family: \"Vazir\";\n" +
                "        src: url(\"abra_regular.ttf\")\n" +
                "          format(\"woff2\");\n" +
                "        font-weight: normal;\n" +
                "      }\n" +
                "      @font-face {\n" +
                "        font-family: \"Vazir\";\n" +
                "        src: url(\"abra_bold.ttf\")\n" +
                "          format(\"woff2\");\n" +
                "        font-weight: bold;\n" +
                "      }\n" +
                "\n" +
                "      * {\n" +
                "        margin: 0;\n" +
                "        padding: 0;\n" +
                "        box-sizing: border-box;\n" +
                "        font-family: \"Vazir\", sans-serif;\n" +
                "      }\n" +
                "\n" +
                "      body {\n" +
                "        background: #ffffff;\n" +
                "        display: flex;\n" +
                "        justify-content: center;\n" +
                "        position: relative;\n" +
                "      }\n" +
                "\n" +
                "      .invoice {\n" +
                "        background: white;\n" +
                "        width: 100vw;\n" +
                "        padding: 30px;\n" +
                "        width: 100%;\n" +
                "        min-height: 100vh;\n" +
                "        box-shadow: 0 0 10px rgba(0, 0, 0, 0.1);\n" +
                "      }\n" +
                "\n" +
                "      .header {\n" +
                "        display: flex;\n" +
                "        justify-content: space-between;\n" +
                "        flex-direction: row-reverse;\n" +
                "        margin: -30px;\n" +
                "        margin-bottom: 20px;\n" +
                "        padding: 20px 30px;\n" +
                "        padding-bottom: 40px;\n" +
                "        background-color: #f4fafd;\n" +
                "      }\n" +
                "\n" +
                "      section {\n" +
                "        padding: 30px;\n" +
                "        margin: -30px;\n" +
                "        border-radius: 24px;\n" +
                "        z-index: 7;\n" +
                "        position: relative;\n" +
                "        margin-top: -40px;\n" +
                "        background-color: #fff;\n" +
                "      }\n" +
                "\n" +
                "      .company-info {\n" +
                "        display: flex;\n" +
                "      }\n" +
                "\n" +
                "      .company-info div {\n" +
                "        display: flex;\n" +
                "        flex-direction: column;\n" +
                "        align-items: center;\n" +
                "      }\n" +
                "\n" +
                "      .watermark {\n" +
                "        position: absolute;\n" +
                "        width: 100%;\n" +
                "        min-height: 100%;\n" +
                "        z-index: 50000;\n" +
                "        display: flex;\n" +
                "        align-items: center;\n" +
                "        justify-content: center;\n" +
                "      }\n" +
                "      .watermark span {\n" +
                "        font-size: 35px;\n" +
                "        transform: rotateZ(315deg);\n" +
                "        z-index: 55555;\n" +
                "        color: #1c1c1c7a;\n" +
                "      }\n" +
                "\n" +
                "      h1 {\n" +
                "        font-size: 12px;\n" +
                "      }\n" +
                "\n" +
                "      .logo {\n" +
                "        width: auto;\n" +
                "        height: 100%;\n" +
                "        border-radius: 12px;\n" +
                "      }\n" +
                "\n" +
                "      .invoice-title {\n" +
                "        text-align: right;\n" +
                "        font-size: 20px;\n" +
                "        margin: 5px 0;\n" +
                "      }\n" +
                "\n" +
                "      .customer-details {\n" +
                "        margin-bottom: 20px;\n" +
                "        display: flex;\n" +
                "        justify-content: space-between;\n" +
                "      }\n" +
                "\n" +
                "      .customer-details > div:last-child img {\n" +
                "        width: 100%;\n" +
                "        height: auto;\n" +
                "      }\n" +
                "\n" +
                "      table {\n" +
                "        width: 100%;\n" +
                "        border-collapse: collapse;\n" +
                "        margin: 20px 0;\n" +
                "      }\n" +
                "\n" +
                "      th,\n" +
                "      td {\n" +
                "        border: 1px solid #bcc9cd;\n" +
                "        padding: 8px;\n" +
                "        text-align: right;\n" +
                "        font-size: 8px;\n" +
                "        text-align: center;\n" +
                "      }\n" +
                "\n" +
                "      th {\n" +
                "        background: #c8c6c6;\n" +
                "      }\n" +
                "\n" +
                "      .summary {\n" +
                "        background: #fff8f2;\n" +
                "        padding: 10px 20px;\n" +
                "        border-radius: 16px;\n" +
                "        margin: 20px 0;\n" +
                "        display: flex;\n" +
                "        flex-direction: row-reverse;\n" +
                "        align-items: baseline;\n" +
                "        justify-content: space-between;\n" +
                "      }\n" +
                "\n" +
                "      .summary-row {\n" +
                "        display: flex;\n" +
                "        justify-content: flex-end;\n" +
                "        margin: 5px 0;\n" +
                "        font-size: 8px;\n" +
                "      }\n" +
                "\n" +
                "      .summary-label {\n" +
                "        width: 120px;\n" +
                "        text-align: right;\n" +
                "      }\n" +
                "\n" +
                "      .summary-value {\n" +
                "        width: 120px;\n" +
                "        text-align: left;\n" +
                "      }\n" +
                "\n" +
                "      .signature {\n" +
                "        display: flex;\n" +
                "        align-items: center;\n" +
                "        gap: 20px;\n" +
                "        margin-top: 10px;\n" +
                "      }\n" +
                "\n" +
                "      .signature .sign {\n" +
                "        position: relative;\n" +
                "        max-width: 200px;\n" +
                "      }\n" +
                "\n" +
                "      .signature .sign img {\n" +
                "        position: absolute;\n" +
                "        right: 0;\n" +
                "        height: 120px;\n" +
                "      }" +

                "      .footer {\n" +
                "        text-align: center;\n" +
                "        margin-top: 8px;\n" +
                "        font-size: 8px;\n" +
                "      }\n" +
                "\n" +
                "      .text-small {\n" +
                "        font-size: 8px;\n" +
                "      }\n" +
                "\n" +
                "      p.title {\n" +
                "        font-size: 10px;\n" +
                "        font-weight: 600;\n" +
                "      }\n" +
                "    </style>\n" +
                "  </head>\n" +
                "  <body>\n" +
                "" +

                (!toggleWM ? "" : "    <div class=\"watermark\">\n" +
                        "      <span>\n" +
                        "        استفاده از این نوع فاکتور فقط در نسخه نامحدود امکان پذیر است.\n" +
                        "      </span>\n" +
                        "    </div>") +


                "    <div class=\"invoice\">\n" +
                "      <header class=\"header\">\n" +
                "        <div class=\"contact-info text-small\" style=\"width: 20%\">\n" +
                "          <h1 class=\"invoice-title\" style=\"text-align: right\">" + htmlText(headerModel.getFactorTyp()) + "</h1>\n" +
                "          <p>شماره فاکتور: " + htmlText(headerModel.getFactorId()) + "</p>\n" +
                "          <p>تاریخ: " + htmlText(headerModel.getFactorDate()) + "</p>\n" +
                "        </div>\n" +
                "        <div class=\"company-info\">\n" +
                "          <div>\n" + logoImage +
                "            <h1>" + htmlText(CompanyName) + "</h1>\n" +


                (nationalId != null ? "<p class=\"text-small\">کد ملی / شناسه ملی: " + htmlText(nationalId) + " </p>\n" : "") +
                "          </div>\n" +
                "        </div>\n" +


                "      </header>\n" +
                "\n" +
                "      <section>\n" +
                "        <div class=\"customer-details text-small\" >\n" +
                "          <div>\n" +
                "            <p class=\"title\">" + htmlText(headerModel.getCustomerName()) + "</p>\n" +
                "            <p>کد ملی / شناسه ملی: " + htmlText(headerModel.getCustomerNationalId()) + "</p>\n" +
                "            <p>آدرس تحویل: " + htmlText(headerModel.getDeliveryAdd()) + "</p>\n" +
                "            <p>تلفن: " + htmlText(headerModel.getCustomerMobileNo()) + "</p>\n" +
                "          </div>\n" +
                "\n" +
                "        </div>\n" +
                "\n" +
                "        <table>\n" +
                "          <thead>\n" +
                "            <tr>\n" +
                "              <th>ردیف</th>\n" +
                "              <th>شرح</th>\n" +
                "              <th>تعداد</th>\n" +
                "              <th>واحد</th>\n" +
                "              <th>فی</th>\n" +
                "              <th>تخفیف</th>\n" +
                "              <th>ارزش افزوده</th>\n" +
                "              <th>جمع (خالص)</th>\n" +
                "            </tr>\n" +
                "          </thead>\n" +
                rowsHtml +
                "        </table>\n" +
                "        <div class=\"summary\">\n" +
                "          <div style = \"width: 35%\">\n" +
                "            <div class=\"summary-row\">\n" +
                "              <span class=\"summary-label\">جمع کل:</span>\n" +
                "              <span class=\"summary-value\">" + (headerModel.getPriceTotal()) + " ريال</span>\n" +
                "            </div>\n" +
                "            <div class=\"summary-row\">\n" +
                "              <span class=\"summary-label\">تخفیف:</span>\n" +
                "              <span class=\"summary-value\">" + (headerModel.getDiscountTotal()) + " ريال</span>\n" +
                "            </div>\n" +
                "            <div class=\"summary-row\">\n" +
                "              <span class=\"summary-label\">مالیات:</span>\n" +
                "              <span class=\"summary-value\">" + (headerModel.getTaxTollTotal()) + " ريال</span>\n" +
                "            </div>\n" +
                "            <div class=\"summary-row\">\n" +
                "              <span class=\"summary-label\">مبلغ قابل پرداخت:</span>\n" +
                "              <span class=\"summary-value\">" + (headerModel.getPayAblePrice()) + " ريال</span>\n" +
                "            </div>\n" +
                (settings.shouldShowInvoiceRemained() ? ("" +
                        "            <div class=\"summary-row\">\n" +
                        "              <span class=\"summary-label\">مانده:</span>\n" +
                        "              <span class=\"summary-value\">" + (headerModel.getPriceRemained()) + " ريال</span>\n" +
                        "            </div>\n") : "") +
                (settings.shouldShowInvoicePayment() ? ("" +

                        "            <div class=\"summary-row\">\n" +
                        "              <span class=\"summary-label\">پرداخت شده:</span>\n" +
                        "              <span class=\"summary-value\">" + (headerModel.getPricePaid()) + " ريال</span>\n" +
                        "            </div>\n") : "") +

                "          </div>\n" +
                "          <div class=\"text-small\">\n" +
                "" +
                "            <p style=\"height: 85px\">" + htmlText(headerModel.getDescription()) + "</p>\n" +
                "            <span>\n" +
                "              مبلغ قابل پرداخت:\n" +
                "              <strong>" + htmlText(headerModel.getPriceInPersian()) + "</strong>" +
                "            </span>\n" +

                ((settings.shouldShowSeal() || settings.shouldShowSignature()) ?
                        ("<div class=\"signature\">\n" +
                                "<div>مهر و امضا فروشنده</div>\n" +
                                "<div class=\"sign\">\n" +
                                (settings.shouldShowSeal() ? sealImage : "") +
                                (settings.shouldShowSignature() ? signatureImage : "") +
                                "</div>\n" +
                                "</div>\n") :
                        "") +


                "          </div>\n" +
                "        </div>\n" +
                "\n" +
                "        <div\n" +
                "          class=\"text-small\"\n" +
                "          style=\"\n" +
                "            display: flex;\n" +
                "            align-items: center;\n" +
                "            justify-content: space-between;\n" +
                "          \"\n" +
                "        >\n" +
                (CompanyAddress != null ? "<div>\n" +
                        "            <p>" + htmlText(CompanyAddress) + "</p>\n" +
                        "          </div>\n" : "") +
                (CompanyPhoneNumber != null ? "<div>\n" +
                        "<p>تلفن: " + htmlText(CompanyPhoneNumber) + "</p>\n" +
                        "</div>" : "") +
                (CompanyMail != null ? "<div>\n" +
                        "<p>ایمیل: " + htmlText(CompanyMail) + "</p>\n" +
                        "</div>\n" : "") +
                "        </div>\n" +
                "      <footer class=\"footer\">Powered by Examplesoft</footer>\n" +
                "      </section>\n" +
                "\n" +
                "    </div>\n" +
                "  </body>\n" +
                "</html>\n";
        // The output varies only in its optional pieces: the watermark for non-premium users and
        // the national ID line. The remaining-amount and paid-amount rows each follow their own
        // settings flag. The signature block appears when either seal or signature is enabled, and
        // if no image bytes exist only its caption is shown. The company address, phone and email
        // paragraphs are each left out when the value is null. Summary amounts are concatenated
        // directly, followed by the currency label.
        return generatedHtml;
    }

    /**
     * Converts any value with String.valueOf before escaping, so numbers print in their default
     * text form and a null argument prints as the word null. For example, "<b>" becomes &lt;b&gt;.
     */
    private static String htmlText(Object value) {
        return TextUtils.htmlEncode(String.valueOf(value));
    }
}
