/*
 * Builds a complete right-to-left Persian sales-invoice HTML page from a Factor, its RowData lines
 * and stored company and user records, so that the base printer can lay it out on an A4 page with
 * no margin. renderHtml first turns each row into escaped table cells. It then derives the header
 * and totals through buildHeader, and reads shared preferences and the inherited print settings to
 * decide on the watermark, logo, seal, signature and optional summary lines. The page is assembled
 * in one StringBuilder in reading order: styles, optional watermark, header, customer and company
 * blocks, item table, summary, signature area and footer. Header, customer, company and
 * description text passes through escapeHtml before it enters the markup.
 */
package app.invoice;

import app.database.DatabaseHelper;

import app.util.PrintSettings;

import app.ui.PrintConstants;

import app.ui.binding.NumberFormatter;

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
 * Supplies the HTML, paper size and margin hooks of BaseDocumentPrinter; the settings consulted
 * while rendering come from the inherited settings field, not from this class.
 */
public class InvoiceHtmlRenderer extends BaseDocumentPrinter {

    /**
     * Kept for resource lookups, shared preferences and database access, all of which happen
     * inside renderHtml.
     */
    public final Context context;

    public InvoiceHtmlRenderer(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * isInvoice matters only when no logo is printed: true puts the grey placeholder SVG in the
     * logo slot, false leaves the slot empty. The page also reads the first stored Gn_CompanyInfo
     * and LUsers rows, so both tables need at least one row for rendering to succeed.
     */
    @Override
    public final String renderHtml(Factor factor,
                                  List<RowData> list,
                                  boolean isInvoice) {
        ArrayList<List<String>> a4StringList = new ArrayList<>();
        Context context = this.context;
        // The discount header strings are read from resources once, and the same list is handed to
        // every row's getA4StringModel call.
        List<String> headerDiscount = Arrays.asList(
                context.getResources().getStringArray(R.array.pdf_utils_header_discount));
        // One inner list of cell strings is built per RowData, in list order; an empty list
        // produces a table with only its heading row.
        for (RowData d : list) {
            List<String> a4StringModel = d.getA4StringModel(
                    context,
                    headerDiscount
            );
            a4StringList.add(a4StringModel);
        }

        StringBuilder rows = new StringBuilder();
        for (List<String> row : a4StringList) {
            // Each row is wrapped in its own tbody. Cells are placed by position, so the order
            // returned by getA4StringModel has to line up with the eight headings written later:
            // row, description, quantity, unit, price, discount, value added and net total.
            rows.append("<tbody>\n");
            StringBuilder rowBuilder = new StringBuilder("<tr>\n");
            for (String cell : row) {
                // A null cell becomes an empty cell here because escapeHtml would otherwise print
                // the word "null"; for example cells ["1", null] give <td>1</td><td></td>.
                if (cell == null) {
                    cell = "";
                }
                rowBuilder.append("<td>").append(escapeHtml(cell)).append("</td>\n");
            }
            rows.append(rowBuilder.append("</tr>\n").toString())
                    .append("</tbody>\n");
        }
        String html_table_rows = rows.toString();


        // Inherited buildHeader supplies the invoice number, date, customer fields, the totals and
        // the payable amount in words used further down.
        FactorHeaderModel factorHeaderModel = buildHeader(factor, list);

        // Non-premium users get a watermark over the invoice
        String watermark;
        {
            // The settings file is opened in private mode (0). isPremium defaults to false, so a
            // device that never stored the flag still gets the watermark.
            SharedPreferences pref = context.getSharedPreferences(
                    "androidhive-settings",
                    0
            );
            pref.edit();
            boolean isPremium = pref.getBoolean("isPremium", false);
            // The watermark text says this invoice type is only available in the unlimited
            // version; null means the page gets no watermark block at all.
            watermark = !isPremium ?
                    "    <div class=\"watermark\">\n      <span>\n        استفاده از این نوع فاکتور فقط در نسخه نامحدود امکان پذیر است.\n      </span>\n    </div>" :
                    null;
        }

        PrintSettings settings = this.settings;

        // Only the first company row is used; an empty result would make get(0) throw before any
        // HTML is returned.
        Gn_CompanyInfo companyInfo = (Gn_CompanyInfo) DatabaseHelper.getInstance(context).selectList(
                Gn_CompanyInfo.class,
                null,
                "",
                null
        ).get(0);
        // The signature image comes from the first user row, under the same at-least-one-row
        // requirement as the company row.
        LUsers lUsers = (LUsers) DatabaseHelper.getInstance(context).selectList(
                LUsers.class,
                null,
                "",
                null
        ).get(0);

        // Only the software name falls back to an empty string. The other four company fields stay
        // nullable, and each one's line is skipped below when it is null.
        String companyName = companyInfo.getSoftWareName() != null ? companyInfo.getSoftWareName() : "";
        String emailSherkat = companyInfo.getEmailSherkat();
        String telNo = companyInfo.getTelNo();
        String addressSherkat = companyInfo.getAddressSherkat();
        String codeMelliFactor = companyInfo.getCodeMelli();
        String logoPart;

        {
            SharedPreferences pref = context.getSharedPreferences(
                    "androidhive-settings",
                    0
            );
            pref.edit();
            // ShouldShowLogo defaults to true, so the logo prints unless it was switched off, as
            // long as logo bytes exist. The bytes are embedded as a base64 data URI, so the page
            // needs no image file beside it.
            if (pref.getBoolean("ShouldShowLogo", true) && companyInfo.getLogoImage() != null) {
                NumberFormatter.getInstance();
                logoPart = "<div style=\"height: 64px;\">"
                        + "<img src=\"" + "data:image/jpg;base64," + Base64.encodeToString(
                        companyInfo.getLogoImage(), Base64.DEFAULT) + "\" class = \"logo\"\">"
                        + " </div>";
            } else {
                // Placeholder icon shown when no logo is available
                logoPart = isInvoice ? """
                        <svg width="84" height="84" viewBox="0 0 84 84" fill="none" xmlns="http://www.w3.org/2000/svg">
                        <rect width="84" height="84" rx="42" fill="#E4E2E2"/>
                        <mask id="mask0_3405_27926" style="mask-type:alpha" maskUnits="userSpaceOnUse" x="16" y="16" width="52" height="52">
                        <rect x="16" y="16" width="52" height="52" fill="#D9D9D9"/>
                        </mask>
                        <g mask="url(#mask0_3405_27926)">
                        <path d="M61.4989 55.3521L57.1656 51.0187V26.8604H33.0072L28.6739 22.5271H57.1656C58.3572 22.5271 59.3774 22.9514 60.226 23.8C61.0746 24.6486 61.4989 25.6687 61.4989 26.8604V55.3521ZM58.8989 64.9937L55.4322 61.5271H26.8322C25.6406 61.5271 24.6204 61.1028 23.7718 60.2542C22.9232 59.4055 22.4989 58.3854 22.4989 57.1937V28.5937L19.0322 25.1271L22.0656 22.0938L61.9322 61.9604L58.8989 64.9937ZM28.9989 52.8604L35.4989 44.1937L40.3739 50.6937L42.1614 48.3104L26.8322 32.9812V57.1937H51.0447L46.7114 52.8604H28.9989Z" fill="#1C1B1F"/>
                        </g>
                        </svg>
                        """ : "";
            }
        }

        // Both parts default to empty strings, so the signature block further down can append them
        // without null checks.
        String sealPart = "";
        String signaturePart = "";
        // The seal is embedded only when the print setting is on and the company has seal bytes;
        // the signature below follows the same rule using the user row.
        if (settings.shouldShowSeal() && companyInfo.getSealImage() != null) {
            NumberFormatter.getInstance();
            sealPart = "<img src=\"data:image/png;base64,"
                    + Base64.encodeToString(companyInfo.getSealImage(), Base64.DEFAULT)
                    + "\"/>";
        }
        if (settings.shouldShowSignature() && lUsers.getSignatureImage() != null) {
            NumberFormatter.getInstance();
            signaturePart = "<img src=\"data:image/png;base64,"
                    + Base64.encodeToString(lUsers.getSignatureImage(), Base64.DEFAULT)
                    + "\"/>";
        }

        context.getResources().getStringArray(R.array.pdf_utils_header_discount);
        int layoutCodes = PrintConstants.ROOT_INDEX;

        // The page declares lang fa and dir rtl, which is why the CSS right-aligns text. The two
        // font faces load abra_regular.ttf and abra_bold.ttf by relative URL, resolved against the
        // page's base location.
        StringBuilder stringBuilder = new StringBuilder()
                .append("<!DOCTYPE html>\n<html lang=\"fa\" dir=\"rtl\">\n  <head>\n    <meta charset=\"UTF-8\" />\n    <style>\n      @font-face {\n        font-family: \"Vazir\";\n        src: url(\"abra_regular.ttf\")\n          format(\"woff2\");\n        font-weight: normal;\n      }\n      @font-face {\n        font-family: \"Vazir\";\n        src: url(\"abra_bold.ttf\")\n          format(\"woff2\");\n        font-weight: bold;\n      }\n\n      * {\n        margin: 0;\n        padding: 0;\n        box-sizing: border-box;\n        font-family: \"Vazir\", sans-serif;\n      }\n\n      body {\n        background: #f0f0f0;\n        display: flex;\n        justify-content: center;\n        position: relative;\n      }\n\n      .watermark {\n        position: absolute;\n        width: 100%;\n        min-height: 100%;\n        z-index: 50000;\n        display: flex;\n        align-items: center;\n        justify-content: center;\n      }\n      .watermark span {\n        font-size: 35px;\n        transform: rotateZ(315deg);\n        z-index: 55555;\n        color: #1c1c1c7a;\n      }\n\n      .invoice {\n        background: white;\n        width: 850px;\n        padding: 30px;\n        width: 100%;\n        min-height: 100vh;\n        box-shadow: 0 0 10px rgba(0, 0, 0, 0.1);\n      }\n\n      .header {\n        display: flex;\n        justify-content: space-between;\n        flex-direction: row-reverse;\n        margin: -30px;\n        margin-bottom: 20px;\n        padding: 40px 30px;\n        padding-bottom: 50px;\n        background-color: #f4fafd;\n      }\n\n      section {\n        padding: 30px;\n        margin: -30px;\n        border-radius: 24px;\n        z-index: 7;\n        position: relative;\n        margin-top: -40px;\n        background-color: #fff;\n      }\n\n      .company-info {\n        display: flex;\n      }\n\n      .company-info div {\n        display: flex;\n        flex-direction: column;\n        align-items: center;\n      }\n\n      h1 {\n        font-size: 16px;\n      }\n\n      .logo {\n        width: auto;\n        height: 100%;\n        border-radius: 12px;\n      }\n\n      .invoice-title {\n        text-align: right;\n        font-size: 24px;\n        margin: 5px 0;\n      }\n\n      .customer-details {\n        margin-bottom: 20px;\n        display: flex;\n        justify-content: space-between;\n      }\n\n      .customer-details > div:last-child img {\n        width: 100%;\n        height: auto;\n      }\n\n      table {\n        width: 100%;\n        border-collapse: collapse;\n        margin: 20px 0;\n      }\n\n      th,\n      td {\n        border: 1px solid #bcc9cd;\n        padding: 8px;\n        text-align: right;\n        font-size: 12px;\n      }\n\n      th {\n        background: #c8c6c6;\n      }\n\n      .summary {\n        background: #fff8f2;\n        padding: 20px;\n        border-radius: 16px;\n        margin: 20px 0;\n        display: flex;\n        flex-direction: row-reverse;\n        align-items: baseline;\n        justify-content: space-between;\n      }\n\n      .summary-row {\n        display: flex;\n        justify-content: flex-end;\n        margin: 5px 0;\n        font-size: 12px;\n      }\n\n      .summary-label {\n        width: 120px;\n        text-align: right;\n      }\n\n      .summary-value {\n        width: 120px;\n        text-align: left;\n      }\n\n      .signature {\n        display: flex;\n        align-items: center;\n        gap: 20px;\n        margin-top: 10px;\n      }\n\n      .signature .sign {\n        position: relative;\n        max-width: 200px;\n      }\n\n      .signature .sign img {\n        position: absolute;\n        right: 0;\n        height: 120px;\n      }      .footer {\n        text-align: center;\n        margin-top: 35px;\n        font-size: 12px;\n      }\n\n      .text-small {\n        font-size: 12px;\n      }\n\n      p.title {\n        font-size: 14px;\n        font-weight: 600;\n      }\n\n      .watermark {\n        position: absolute;\n        width: 100%;\n        min-height: 100%;\n        z-index: 50000;\n        display: flex;\n        align-items: center;\n        justify-content: center;\n      }\n      .watermark span {\n        font-size: 35px;\n        transform: rotateZ(315deg);\n        z-index: 55555;\n        color: #1c1c1c7a;\n      }\n    </style>\n  </head>\n  <body>\n"

                );
        // The watermark div is absolutely positioned across the body with a high z-index, so its
        // rotated text sits over the whole invoice.
        if (watermark != null) {
            stringBuilder.append(watermark);
        }
        // The header holds the invoice title, number and date on one side and the logo slot on the
        // other; row-reverse in the .header style swaps their visual order.
        stringBuilder
                .append(
                        "\n    <div class=\"invoice\">\n      <header class=\"header\">\n        <div class=\"contact-info text-small\" style=\"width: 20%\">\n          <h1 class=\"invoice-title\" style=\"text-align: right\">فاکتور فروش</h1>\n          <p>شماره فاکتور: "
                )
                .append(escapeHtml(factorHeaderModel.getFactorId()))
                .append("</p>\n          <p>تاریخ: ")
                .append(escapeHtml(factorHeaderModel.getFactorDate()))
                .append("</p>\n        </div>\n        <div class=\"company-info\">\n          <div>\n")
                .append(logoPart)
                .append("          </div>\n        </div>\n      </header>\n\n      <section>\n        <div class=\"customer-details text-small\" style=\"padding: 40px 0\">\n          <div>\n            <p class=\"title\">")
                .append(escapeHtml(factorHeaderModel.getCustomerName()))
                .append("</p>\n            <p>کد ملی / شناسه ملی: ")
                .append(escapeHtml(factorHeaderModel.getCustomerNationalId()))
                .append("</p>\n            <p>آدرس تحویل: ")
                .append(escapeHtml(factorHeaderModel.getDeliveryAdd()))
                .append("</p>\n            <p>تلفن: ")
                .append(escapeHtml(factorHeaderModel.getCustomerMobileNo()))
                .append("</p>\n          </div>\n\n          <div style=\"width: 30%\">\n            <h1>")
                .append(escapeHtml(companyName))
                .append("</h1>\n");
        // Each company detail line prints only when its value is non-null; an empty string still
        // prints the label with nothing after it.
        if (codeMelliFactor != null) {
            stringBuilder.append("<p class=\"text-small\">کد ملی / شناسه ملی: ")
                    .append(escapeHtml(codeMelliFactor))
                    .append("</p>\n");
        }
        if (addressSherkat != null) {
            stringBuilder.append("<p>آدرس: ").append(escapeHtml(addressSherkat)).append("</p>\n");
        }

        if (emailSherkat != null) {
            stringBuilder.append("<p>ایمیل: ").append(escapeHtml(emailSherkat)).append("</p>\n");
        }

        if (telNo != null) {
            stringBuilder.append("<p>تلفن: ").append(escapeHtml(telNo)).append("</p>\n");
        }

        // The eight column headings fix the table's column count; row lists of a different length
        // produce ragged rows.
        stringBuilder.append(
                "          </div>\n        </div>\n\n\n        <table>\n          <thead>\n            <tr>\n              <th>ردیف</th>\n              <th>شرح</th>\n              <th>تعداد</th>\n              <th>واحد</th>\n              <th>فی</th>\n              <th>تخفیف</th>\n              <th>ارزش افزوده</th>\n              <th>جمع (خالص)</th>\n            </tr>\n          </thead>\n");
        // Rows built at the start are inserted between the heading and the closing table tag.
        stringBuilder.append(html_table_rows);
        // The four totals (total, discount, tax, payable) always print, each followed by the rial
        // label, with the values exactly as the header model returns them.
        stringBuilder.append("        </table>\n        <div class=\"summary\">\n          <div>\n            <div class=\"summary-row\">\n              <span class=\"summary-label\">جمع کل:</span>\n              <span class=\"summary-value\">")
                .append(factorHeaderModel.getPriceTotal())
                .append(" ريال</span>\n            </div>\n            <div class=\"summary-row\">\n              <span class=\"summary-label\">تخفیف:</span>\n              <span class=\"summary-value\">")
                .append(factorHeaderModel.getDiscountTotal())
                .append(" ريال</span>\n            </div>\n            <div class=\"summary-row\">\n              <span class=\"summary-label\">مالیات:</span>\n              <span class=\"summary-value\">")
                .append(factorHeaderModel.getTaxTollTotal())
                .append(" ريال</span>\n            </div>\n            <div class=\"summary-row\">\n              <span class=\"summary-label\">مبلغ قابل پرداخت:</span>\n              <span class=\"summary-value\">")
                .append(factorHeaderModel.getPayAblePrice())
                .append(" ريال</span>\n            </div>\n");
        // The remaining-balance and paid-amount lines are controlled by separate settings, so
        // either, both or neither may appear under the four fixed totals.
        if (settings.shouldShowInvoiceRemained()) {
            stringBuilder.append(
                    "            <div class=\"summary-row\">\n              <span class=\"summary-label\">مانده:</span>\n              <span class=\"summary-value\">"
                            + factorHeaderModel.getPriceRemained()
                            + " ريال</span>\n            </div>\n");
        }
        if (settings.shouldShowInvoicePayment()) {
            stringBuilder.append(
                    "            <div class=\"summary-row\">\n              <span class=\"summary-label\">پرداخت شده:</span>\n              <span class=\"summary-value\">"
                            + factorHeaderModel.getPricePaid()
                            + " ريال</span>\n            </div>\n");
        }
        // The description paragraph has a fixed 100px height. A null description prints as "null"
        // through escapeHtml, and so does a null amount in words.
        stringBuilder.append(
                "          </div>\n          <div class=\"text-small\" style=\"margin-top: 20px\">\n            <p style=\"height: 100px\">"
                        + escapeHtml(factorHeaderModel.getDescription())
                        + "</p>\n            <span>\n              مبلغ قابل پرداخت:\n              <strong>"
                        + escapeHtml(factorHeaderModel.getPriceInPersian())
                        + "</strong>            </span>\n");
        // The block opens when either setting is on, even if the matching image was missing, in
        // which case the sign div stays empty. When both images are present they overlap, because
        // .sign img is absolutely positioned at right 0.
        if (settings.shouldShowSeal() || settings.shouldShowSignature()) {
            stringBuilder.append(
                    "<div class=\"signature\">\n<div>مهر و امضا فروشنده</div>\n<div class=\"sign\">\n");
            if (settings.shouldShowSeal()) {
                stringBuilder.append(sealPart);
            }
            if (settings.shouldShowSignature()) {
                stringBuilder.append(signaturePart);
            }
            stringBuilder.append("</div>\n</div>\n");
        }
        // Closes the summary column, summary, section, invoice div, body and html in the order
        // they were opened above.
        stringBuilder.append(
                "          </div>\n        </div>\n      </section>\n\n      <footer class=\"footer\">Powered by Acme</footer>\n    </div>\n  </body>\n</html>\n");
        return stringBuilder.toString();
    }

    @Override
    public PrintAttributes.MediaSize getMediaSize() {
        // The page is always rendered for ISO A4 paper, whatever the device or printer default is.
        return PrintAttributes.MediaSize.ISO_A4;
    }

    @Override
    public final float getMargin() {
        // With a zero margin, the only spacing around the content comes from the CSS padding and
        // margins in the style block.
        return 0.0F;
    }

    /**
     * String.valueOf turns null into the text "null" before encoding, so a null argument prints as
     * "null" on the page; for example "a < b" becomes "a &lt; b". Callers that want a blank must
     * pass "" themselves.
     */
    private static String escapeHtml(Object value) {
        // TextUtils.htmlEncode also encodes single and double quotes besides angle brackets and
        // ampersands, so escaped values can sit in text or inside quoted attributes.
        return TextUtils.htmlEncode(String.valueOf(value));
    }
}
