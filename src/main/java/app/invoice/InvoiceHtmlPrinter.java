/*
 * Turns an invoice and its line items into a single right-to-left HTML page declared as Persian,
 * sized for an A4 sheet with no margin. renderHtml first flattens each row into text cells and
 * wraps them in table markup. It then reads the first company record and the first user record
 * from the database for contact details, logo, seal and signature, and appends fixed markup blocks
 * in page order, filling their placeholders with formatted(). Preference and settings flags decide
 * whether the watermark, logo, seal, signature and the remaining and paid summary lines appear.
 * Data text goes through escapeHtml before it reaches the markup, while prebuilt markup such as
 * images and the table body is inserted as is.
 */
package app.invoice;

import android.content.Context;
import android.print.PrintAttributes;
import android.text.TextUtils;
import android.util.Base64;

import com.cyridex.gheyasintegrated.data.source.local.db.model.Factor;
import com.cyridex.gheyasintegrated.data.source.local.db.model.FactorHeaderModel;
import com.cyridex.gheyasintegrated.data.source.local.db.model.Gn_CompanyInfo;
import com.cyridex.gheyasintegrated.data.source.local.db.model.LUsers;
import com.cyridex.gheyasintegrated.data.source.local.db.model.RowData;
import com.cyridex.sefaro.R;

import app.database.DatabaseHelper;
import app.ui.binding.NumberFormatter;
import app.ui.PrintConstants;
import app.util.Preferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Printer that supplies the HTML body, the page size and the margin for an invoice; the
 * preferences and settings flags it reads are not declared in this class.
 */
public final class InvoiceHtmlPrinter extends BaseDocumentPrinter {
    /**
     * Context passed at construction; renderHtml uses it for string-array resources and for the
     * DatabaseHelper instance.
     */
    public final Context context;

    /**
     * Hands the context to the base printer and also keeps it in the public field, so renderHtml
     * can reach resources without going through the base class.
     */
    public InvoiceHtmlPrinter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Builds the whole document in one StringBuilder, so the order of the append calls is the
     * order of the markup. Several blocks open elements that a later block closes: the summary
     * column opened in the large block is closed only by the block after the optional remained and
     * paid rows. A block therefore cannot be moved or skipped without unbalancing the tags.
     */
    @Override
    public final String renderHtml(Factor factor, List<RowData> rows, boolean shouldShowLogo) {
        // Holds one list of cell strings per invoice row. It is filled completely before any
        // markup is written.
        ArrayList<List<String>> tableRows = new ArrayList<>();
        Context context = this.context;
        // The discount header strings from resources are passed to each row so it can build its
        // own cell list.
        List<String> stringModels = Arrays.asList(context.getResources().getStringArray(R.array.pdf_utils_header_discount));
        for (RowData rowData : rows) {
            tableRows.add(rowData.getA4StringModel(context, stringModels));
        }
        StringBuilder contentBuilder = new StringBuilder();
        // Each row gets its own tbody element holding a single tr, and every cell is a td. A null
        // cell becomes an empty td, so a row keeps its column count even when values are missing.
        // For example, cells ["1", null] give two td elements, the second one empty.
        for (List<String> tableRow : tableRows) {
            contentBuilder.append("<tbody>\n");
            StringBuilder rowBuilder = new StringBuilder("<tr>\n");
            for (String cell : tableRow) {
                rowBuilder.append("<td>")
                        .append(cell != null ? escapeHtml(cell) : "")
                        .append("</td>\n");
            }
            contentBuilder.append(rowBuilder.append("</tr>\n"));
            contentBuilder.append("</tbody>\n");
        }
        // The cells were already escaped above, so this table body is later inserted into the
        // template without a second escape, which would otherwise turn &amp; into &amp;amp;.
        String content = contentBuilder.toString();
        // The header model supplies every invoice-level value shown below: title, customer fields,
        // number, date, totals, description and footer.
        FactorHeaderModel headerModel = buildHeader(factor, rows);
        Preferences pref = preferences;
        // The watermark is shown exactly when the preferences do not report premium.
        boolean shouldShowWatermark = !pref.isPremium();
        // Takes the first company record and, on the next line, the first user record. Both lists
        // are expected to hold at least one entry, because get(0) on an empty list throws.
        Gn_CompanyInfo gnCompanyInfo = (Gn_CompanyInfo) DatabaseHelper.getInstance(context).selectList(Gn_CompanyInfo.class, null, "", null).get(0);
        LUsers lUsers = (LUsers) DatabaseHelper.getInstance(context).selectList(LUsers.class, null, "", null).get(0);
        // Only the software name is given an empty default. The four contact fields below keep a
        // null value, which the later null checks use to drop their paragraph.
        String softWareName = gnCompanyInfo.getSoftWareName() != null ? gnCompanyInfo.getSoftWareName() : "";
        String addressSherkat = gnCompanyInfo.getAddressSherkat();
        String emailSherkat = gnCompanyInfo.getEmailSherkat();
        String telNo = gnCompanyInfo.getTelNo();
        String codeMile = gnCompanyInfo.getCodeMelli();
        String logoImage = "";
        // Picks one of three logo outputs. The stored logo is used when the ShouldShowLogo
        // preference (default true) is on and the company has logo bytes. Failing that, the inline
        // SVG placeholder is used when the caller passed shouldShowLogo. Otherwise the logo is
        // empty. For example, with the preference off and shouldShowLogo true, the placeholder
        // appears even if logo bytes exist.
        if (pref.prefs.getBoolean("ShouldShowLogo", true) && gnCompanyInfo.getLogoImage() != null) {
            NumberFormatter.getInstance();
            // The logo bytes are Base64-encoded into a data URI and labelled as JPEG, so no
            // separate image file is needed for rendering.
            logoImage = "<div style=\"height: 64px;\"><img src=\""
                    + "data:image/jpg;base64," + Base64.encodeToString(gnCompanyInfo.getLogoImage(), Base64.DEFAULT)
                    + "\" class = \"logo\"\"> </div>";
        } else if (shouldShowLogo) {
            // Placeholder graphic: an 84 by 84 grey circle with a dark image-off icon masked to
            // its centre.
            logoImage = """
                    <svg width="84" height="84" viewBox="0 0 84 84" fill="none" xmlns="http://www.w3.org/2000/svg">
                    <rect width="84" height="84" rx="42" fill="#E4E2E2"/>
                    <mask id="mask0_3405_27926" style="mask-type:alpha" maskUnits="userSpaceOnUse" x="16" y="16" width="52" height="52">
                    <rect x="16" y="16" width="52" height="52" fill="#D9D9D9"/>
                    </mask>
                    <g mask="url(#mask0_3405_27926)">
                    <path d="M61.4989 55.3521L57.1656 51.0187V26.8604H33.0072L28.6739 22.5271H57.1656C58.3572 22.5271 59.3774 22.9514 60.226 23.8C61.0746 24.6486 61.4989 25.6687 61.4989 26.8604V55.3521ZM58.8989 64.9937L55.4322 61.5271H26.8322C25.6406 61.5271 24.6204 61.1028 23.7718 60.2542C22.9232 59.4055 22.4989 58.3854 22.4989 57.1937V28.5937L19.0322 25.1271L22.0656 22.0938L61.9322 61.9604L58.8989 64.9937ZM28.9989 52.8604L35.4989 44.1937L40.3739 50.6937L42.1614 48.3104L26.8322 32.9812V57.1937H51.0447L46.7114 52.8604H28.9989Z" fill="#1C1B1F"/>
                    </g>
                    </svg>
                    """;
        }
        String sealImage = "";
        // The seal is embedded as a PNG data URI only when the seal setting is on and seal bytes
        // exist. In every other case it stays empty.
        if (settings.shouldShowSeal() && gnCompanyInfo.getSealImage() != null) {
            NumberFormatter.getInstance();
            sealImage = "<img src=\"data:image/png;base64,"
                    + Base64.encodeToString(gnCompanyInfo.getSealImage(), Base64.DEFAULT)
                    + "\"/>";
        } else {
            sealImage = "";
        }
        String signatureImage = "";
        // The signature comes from the user record, not the company record, and follows the same
        // rule as the seal: the setting must be on and the bytes must be present.
        if (settings.shouldShowSignature() && lUsers.getSignatureImage() != null) {
            NumberFormatter.getInstance();
            signatureImage = "<img src=\"data:image/png;base64,"
                    + Base64.encodeToString(lUsers.getSignatureImage(), Base64.DEFAULT)
                    + "\"/>";
        } else {
            signatureImage = "";
        }

        String[] discounts = context.getResources().getStringArray(R.array.pdf_utils_header_discount);

        int defaultValue = PrintConstants.ROOT_INDEX;
        StringBuilder builder = new StringBuilder();
        // Static head and stylesheet. The .header and section rules use negative margins so the
        // white section overlaps the tinted header band. The .watermark layer is absolutely
        // positioned with a very high z-index, so it sits above the invoice content. The font
        // files are referenced by relative URL, so they resolve against whatever base location the
        // renderer loads the page with.
        builder.append("""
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
                        background: #f0f0f0;
                        display: flex;
                        justify-content: center;
                        position: relative;
                      }
                
                      .invoice {
                        background: white;
                        width: 850px;
                        padding: 30px;
                        width: 100%;
                        min-height: 100vh;
                        box-shadow: 0 0 10px rgba(0, 0, 0, 0.1);
                      }
                
                      .header {
                        display: flex;
                        justify-content: space-between;
                        flex-direction: row-reverse;
                        margin: -30px;
                        margin-bottom: 20px;
                        padding: 40px 30px;
                        padding-bottom: 50px;
                        background-color: #f4fafd;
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
                
                      h1 {
                        font-size: 16px;
                      }
                
                      .logo {
                        width: auto;
                        height: 100%;
                        border-radius: 12px;
                      }
                
                      .invoice-title {
                        text-align: center;
                        font-size: 24px;
                        margin: 20px 0;
                      }
                
                      .customer-details {
                        margin-bottom: 20px;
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
                        font-size: 12px;
                      }
                
                      th {
                        background: #c8c6c6;
                      }
                
                      .summary {
                        background: #fff8f2;
                        padding: 20px;
                        border-radius: 16px;
                        margin: 20px 0;
                        display: flex;
                        flex-direction: row-reverse;
                        align-items: baseline;
                        justify-content: space-between;
                      }
                
                      .summary-row {
                        display: flex;
                        justify-content: flex-end;
                        margin: 5px 0;
                        font-size: 12px;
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
                      }      .reference {
                        text-align: center;
                        margin-top: 8px;
                        font-size: 12px;
                      }
                      .footer {
                           text-align: center;
                           margin-top:24px;
                       }
                
                      .text-small {
                        font-size: 12px;
                      }
                
                      p.title {
                        font-size: 14px;
                        font-weight: 600;
                      }
                    </style>
                  </head>
                  <body>
                <!-- WATERMARK -->
                """);
        // The watermark div is placed before the invoice container, directly inside body. Because
        // body is position: relative, the absolute watermark covers the full page.
        if (shouldShowWatermark){
            // no line break after the closing div
            builder.append("""
                        <div class="watermark">
                          <span>
                            \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0627\u0632 \u0627\u06cc\u0646 \u0646\u0648\u0639 \u0641\u0627\u06a9\u062a\u0648\u0631 \u0641\u0642\u0637 \u062f\u0631 \u0646\u0633\u062e\u0647 \u0646\u0627\u0645\u062d\u062f\u0648\u062f \u0627\u0645\u06a9\u0627\u0646 \u067e\u0630\u06cc\u0631 \u0627\u0633\u062a.
                          </span>
                        </div>\
                    """);
        }

        // Opens the invoice container, the header and the contact column. The following paragraphs
        // are appended inside this column.
        builder.append("""
                        <div class="invoice">
                          <header class="header">
                            <div class="contact-info text-small">
                    """);
        // Each contact line is emitted only when its value is non-null, so a missing field removes
        // the whole labelled paragraph rather than leaving an empty label. An empty string still
        // produces the label.
        if (codeMile != null) {
            builder.append("""
                    <p>کد ملی / شناسه ملی: %s</p>
                    """.formatted(escapeHtml(codeMile)));
        }
        if (emailSherkat != null) {
            builder.append("""
                    <p>ایمیل: %s</p>
                    """.formatted(escapeHtml(emailSherkat)));
        }
        if (telNo != null) {
            builder.append("""
                    <p>تلفن: %s</p>
                    """.formatted(escapeHtml(telNo)));
        }
        if (addressSherkat != null) {
            builder.append("""
                    <p>آدرس: %s</p>
                    """.formatted(escapeHtml(addressSherkat)));
        }
        // Fills fourteen placeholders strictly by position: logo, software name, invoice title,
        // four customer fields, invoice number, date, table body, then the four summary amounts.
        // logoImage and content are inserted unescaped because they are already markup. Adding or
        // removing a %s means the argument list must change in step. The block ends with the
        // summary column still open.
        builder.append("""
                          </p>
                        </div>
                        <div class="company-info">
                          <div>
                %s            <h1>%s</h1>
                          </div>
                        </div>
                      </header>
                
                      <section>
                        <h1 class="invoice-title">%s</h1>
                
                        <div class="customer-details text-small">
                          <div>
                            <p class="title">%s</p>
                            <p>کد ملی / شناسه ملی: %s</p>
                            <p>آدرس تحویل: %s</p>
                            <p>تلفن: %s</p>
                
                          </div>
                
                          <div class="barcode">
                            <div class="">شماره فاکتور: <span>%s</span></div>
                            <div class="">تاریخ: <span>%s</span></div>
                          </div>
                        </div>
                
                        <table>
                          <thead>
                            <tr>
                              <th>ردیف</th>
                              <th>شرح</th>
                              <th>تعداد</th>
                              <th>واحد</th>
                              <th>فی</th>
                              <th>تخفیف</th>
                              <th>ارزش افزوده</th>
                              <th>جمع (خالص)</th>
                            </tr>
                          </thead>
                %s        </table>
                        <div class="summary">
                          <div>
                            <div class="summary-row">
                              <span class="summary-label">جمع کل:</span>
                              <span class="summary-value">%s \u0631\u064a\u0627\u0644</span>
                            </div>
                            <div class="summary-row">
                              <span class="summary-label">تخفیف:</span>
                              <span class="summary-value">%s \u0631\u064a\u0627\u0644</span>
                            </div>
                            <div class="summary-row">
                              <span class="summary-label">مالیات:</span>
                              <span class="summary-value">%s \u0631\u064a\u0627\u0644</span>
                            </div>
                            <div class="summary-row">
                              <span class="summary-label">مبلغ قابل پرداخت:</span>
                              <span class="summary-value">%s \u0631\u064a\u0627\u0644</span>
                            </div>
                """.formatted(
                        logoImage,
                        escapeHtml(softWareName),
                        escapeHtml(headerModel.getFactorTyp()),
                        escapeHtml(headerModel.getCustomerName()),
                        escapeHtml(headerModel.getCustomerNationalId()),
                        escapeHtml(headerModel.getDeliveryAdd()),
                        escapeHtml(headerModel.getCustomerMobileNo()),
                        escapeHtml(headerModel.getFactorId()),
                        escapeHtml(headerModel.getFactorDate()),
                        content,
                        escapeHtml(headerModel.getPriceTotal()),
                        escapeHtml(headerModel.getDiscountTotal()),
                        escapeHtml(headerModel.getTaxTollTotal()),
                        escapeHtml(headerModel.getPayAblePrice())
                )
        );

        // The optional remained and paid rows must be appended here, while the summary column from
        // the previous block is still open, so they line up under the payable amount.
        if (settings.shouldShowInvoiceRemained()) {
            builder.append("""
                                <div class="summary-row">
                                  <span class="summary-label">مانده:</span>
                                  <span class="summary-value">%s \u0631\u064a\u0627\u0644</span>
                                </div>
                    """.formatted(escapeHtml(headerModel.getPriceRemained())));
        }
        if (settings.shouldShowInvoicePayment()) {
            builder.append("""
                                <div class="summary-row">
                                  <span class="summary-label">پرداخت شده:</span>
                                  <span class="summary-value">%s \u0631\u064a\u0627\u0644</span>
                                </div>
                    """.formatted(escapeHtml(headerModel.getPricePaid())));
        }
        // Closes the summary column, then opens the description and amount-in-words column. The
        // optional signature block below is appended inside that column before the next block
        // closes it.
        builder.append("""
                          </div>
                          <div class="text-small" style="margin-top: 20px">
                            <p style="height: 100px">%s</p>
                            <span>
                              مبلغ قابل پرداخت:
                              <strong>%s</strong>            </span>
                """.formatted(
                escapeHtml(headerModel.getDescription()),
                escapeHtml(headerModel.getPriceInPersian())
        ));
        // The signature wrapper and its caption appear when at least one of the two settings is
        // on. Each image then adds itself only under its own setting, so with only the seal
        // enabled the wrapper holds just the seal image.
        if (settings.shouldShowSeal() || settings.shouldShowSignature()) {
            builder.append("""
                    <div class="signature">
                    <div>مهر و امضا فروشنده</div>
                    <div class="sign">
                    """);
            if (settings.shouldShowSeal()) {
                builder.append(sealImage);
            }
            if (settings.shouldShowSignature()) {
                builder.append(signatureImage);
            }
            builder.append("""
                    </div>
                    </div>
                    """);
        }
        // Closes the open columns, the summary and the section, then adds the escaped invoice
        // footer and a fixed reference line before ending the document.
        builder.append("""
                          </div>
                        </div>
                      </section>
                
                      <p class="footer">%s</p>      <footer class="reference">Powered by Nimbus</footer>
                    </div>
                  </body>
                </html>
                """.formatted(escapeHtml(headerModel.getFactorFooter())));

        // Returns the finished page as one string; nothing is cached between calls.
        return builder.toString();
    }

    /**
     * Converts any value with String.valueOf and escapes HTML special characters through
     * TextUtils.htmlEncode. For example, "A&B <x>" becomes "A&amp;B &lt;x&gt;". A null input
     * returns null instead of a string.
     */
    private static String escapeHtml(Object value) {
        return value == null ? null : TextUtils.htmlEncode(String.valueOf(value));
    }

    /**
     * No printer margin is requested; the page spacing comes from the padding defined in the
     * stylesheet.
     */
    @Override
    public final float getMargin() {
        return 0;
    }

    /**
     * The page is always laid out for ISO A4, which matches the fixed header and table sizes in
     * the stylesheet.
     */
    @Override
    public final PrintAttributes.MediaSize getMediaSize() {
        return PrintAttributes.MediaSize.ISO_A4;
    }
}
