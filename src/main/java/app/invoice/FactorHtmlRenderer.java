/*
 * Builds a complete A4 HTML invoice page as one string, for the base printer to print with zero
 * margins. renderHtml first turns every row into a table body, then takes header values from
 * buildHeader and the first company record, then adds either an embedded logo or a drawn
 * placeholder. It then places everything, with the column titles and the totals rows, into a fixed
 * right-to-left template. The same string array supplies the titles passed to each row and the
 * table's header cells.
 */
package app.invoice;

import app.database.DatabaseHelper;
import app.html.HtmlTemplate;
import app.ui.PrintConstants;
import app.ui.binding.NumberFormatter;
import app.util.HtmlAppender;

import android.content.Context;
import android.print.PrintAttributes;
import android.util.Base64;

import com.cyridex.gheyasintegrated.data.source.local.db.model.Factor;
import com.cyridex.gheyasintegrated.data.source.local.db.model.FactorHeaderModel;
import com.cyridex.gheyasintegrated.data.source.local.db.model.Gn_CompanyInfo;
import com.cyridex.gheyasintegrated.data.source.local.db.model.RowData;
import com.cyridex.sefaro.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Renders a factor (invoice) as an A4 HTML page for printing.
 */
public final class FactorHtmlRenderer extends BaseDocumentPrinter {

    /**
     * Passes the context to the base class; renderHtml reads resources, strings and the database
     * through it.
     */
    public FactorHtmlRenderer(Context context) {
        super(context);
    }

    /**
     * Returns markup only and prints nothing; the page size and margin used for printing come from
     * the two overrides below.
     */
    @Override
    public final String renderHtml(Factor factor, List<RowData> rowData, boolean createLogoImage) {
        // Each entry holds one row's cell texts, in the order getA4StringModel returns them.
        ArrayList<List<String>> stringsList = new ArrayList<>();
        // The localized column titles are handed to every row, so each row can build its cells
        // against the same set of columns.
        List<String> headers = Arrays.asList(context.getResources().getStringArray(R.array.pdf_utils_header_discount));
        for (RowData rowDatum : rowData) {
            stringsList.add(rowDatum.getA4StringModel(context, headers));
        }
        // Every row becomes its own tbody with one tr. With two rows this gives two tbody blocks,
        // one after the other, each holding one tr.
        StringBuilder stringBuilder = new StringBuilder();
        Iterator<List<String>> iterator = stringsList.iterator();
        while (iterator.hasNext()) {
            List<String> items = iterator.next();
            stringBuilder.append("<tbody>\n");
            StringBuilder tr = new StringBuilder("<tr>\n");
            for (String item : items) {
                // A null cell value becomes an empty string, so the row keeps one td per list
                // entry and no null reaches HtmlAppender.
                item = item != null ? item : "";
                HtmlAppender.appendTo("<td>", item, "</td>\n", tr);
            }
            tr.append("</tr>\n");
            stringBuilder.append(tr.toString());
            stringBuilder.append("</tbody>\n");
        }
        // The joined row markup goes between the thead and the totals rows in the returned page.
        String allTbody = stringBuilder.toString();
        String header = "";
        // The header model supplies every header and totals value placed in the template below.
        FactorHeaderModel factorHeaderModel = buildHeader(factor, rowData);
        // The phone cell shows its label with an empty value when the customer has no mobile
        // number, instead of failing or printing null.
        if (factorHeaderModel.getCustomerMobileNo() != null) {
            header = factorHeaderModel.getCustomerMobileNo();
        }
        // The code reads element 0 of this result without a check, so at least one company record
        // must exist before rendering.
        ArrayList<Gn_CompanyInfo> gn_companyInfos = DatabaseHelper.getInstance(context)
                .query(Gn_CompanyInfo.class, null, "", null);
        // An unset software name gives an empty centered title line.
        String softWareName = gn_companyInfos.get(0).getSoftWareName() != null ? gn_companyInfos.get(0).getSoftWareName() : "";
        String logo = "";
        // A stored logo always wins, even when createLogoImage is true. Its bytes are
        // Base64-encoded into a data URI and shown at 60 by 60 pixels. If there is no logo and
        // createLogoImage is false, logo stays empty and the header box has no image.
        if (gn_companyInfos.get(0).getLogoImage() != null) {
            NumberFormatter.getInstance();
            logo = HtmlTemplate.join("  <img src=\"",
                    "data:image/jpg;base64," + Base64.encodeToString(gn_companyInfos.get(0).getLogoImage(), Base64.DEFAULT),
                    "\" style=\"width: 60px; height: 60px;\"> ");
        } else if (createLogoImage) {
            // Placeholder "no image" icon shown when the company has no logo
            logo = "<svg width=\"84\" height=\"84\" viewBox=\"0 0 84 84\" fill=\"none\" xmlns=\"http://www.w3.org/2000/svg\">\n" +
                    "<rect width=\"84\" height=\"84\" rx=\"42\" fill=\"#E4E2E2\"/>\n" +
                    "<mask id=\"mask0_3405_27926\" style=\"mask-type:alpha\" maskUnits=\"userSpaceOnUse\" x=\"16\" y=\"16\" width=\"52\" height=\"52\">\n" +
                    "<rect x=\"16\" y=\"16\" width=\"52\" height=\"52\" fill=\"#D9D9D9\"/>\n" +
                    "</mask>\n" +
                    "<g mask=\"url(#mask0_3405_27926)\">\n" +
                    "<path d=\"M61.4989 55.3521L57.1656 51.0187V26.8604H33.0072L28.6739 22.5271H57.1656C58.3572 22.5271 59.3774 22.9514 60.226 23.8C61.0746 24.6486 61.4989 25.6687 61.4989 26.8604V55.3521ZM58.8989 64.9937L55.4322 61.5271H26.8322C25.6406 61.5271 24.6204 61.1028 23.7718 60.2542C22.9232 59.4055 22.4989 58.3854 22.4989 57.1937V28.5937L19.0322 25.1271L22.0656 22.0938L61.9322 61.9604L58.8989 64.9937ZM28.9989 52.8604L35.4989 44.1937L40.3739 50.6937L42.1614 48.3104L26.8322 32.9812V57.1937H51.0447L46.7114 52.8604H28.9989Z\" fill=\"#1C1B1F\"/>\n" +
                    "</g>\n" +
                    "</svg>\n";
        }
        // The header cells below read indexes 7 down to 0, so this array needs at least eight
        // entries or an ArrayIndexOutOfBoundsException is thrown. Because the page is
        // right-to-left, data[7] ends up in the rightmost column, with 5% width, and data[6] next
        // to it, with 35%.
        String[] data = context.getResources().getStringArray(R.array.pdf_utils_header_discount);
        // Neither this value nor the NumberFormatter call above affects the returned markup.
        int printFlag = PrintConstants.ROOT_INDEX;
        // The table has eight columns. In the first totals row, one blank cell spans 6 columns and
        // 3 rows, so that row and the next two each add only a label and a value: 6 plus 2 gives
        // 8. The payable row has no spanning cell above it, so it uses its own 6-column cell for
        // the amount in words, followed by a label and a value. Header text, totals and the footer
        // are inserted without escaping, so any markup in them is rendered as HTML.
        return "<!DOCTYPE html>\n" +
                "<html>\n" + "<head>\n" +
                "    <meta charset=\"utf-8\">\n" +
                "    <meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\">\n" +
                "    <meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\">\n" +
                "    <style>\n" +
                "        table td {" +
                "            width: 10%;" +
                "            height: 28px;" +
                "            padding: 0 4px;" +
                "            text-align: center;" +
                "            font-size:14px;\n" +
                "            border: 1px solid #000;" +
                "        }\n" +
                "        table .tr-ccc td {" +
                "            background-color: #ccc;" +
                "            text-align: right;" +
                "        }\n" +
                "        table .tr-ccc td {" +
                "            font-weight: 700;" +
                "        }\n" +
                "        table thead td {" +
                "            font-weight: 700;" +
                "            background-color: #ccc;" +
                "        }\n" +
                "    </style>\n" +
                "</head>\n" +
                "<body>\n" +
                "    <div style=\"padding:20px;direction:rtl;\">\n" +
                "\n" +
                "        <div style=\"border: 1px solid #000; padding: 15px 40px 10px; font-weight: 700; font-size: 11px;\">\n" +
                logo +
                "<div style=\"\n" +
                "    text-align: center;\n" +
                "    display: inline-block;\n" +
                "    width: 90%;\n" +
                "    float: left;\n" +
                "    line-height: 25px;\n" +
                "\"><div style=\"\">" + softWareName + "</div>\n" +
                "<div style=\"\">" + factorHeaderModel.getFactorTyp() + "</div></div>\n" +
                "<div style=\"margin-bottom: 6px;\">\n" +
                "                <div style=\"width:80%;display:inline-block;\"></div>\n" +
                "                <div style=\"width: 19%;display: inline-block;\"></div>\n" +
                "            </div>" +

                "<div style=\"margin-bottom: 6px;\">\n" +
                "                <div style=\"width:80%;display:inline-block;\">" +
                factorHeaderModel.getCustomerName() +
                "</div>\n" +
                "                <div style=\"width: 19%;display: inline-block;\">\u062a\u0644\u0641\u0646: " + header + "</div>\n" +
                "            </div>\n" +
                "            <div style=\"margin-bottom: 6px;\">\n" +
                "                <div style=\"width:80%;display:inline-block;\">\u062a\u0627\u0631\u06cc\u062e: " + factorHeaderModel.getFactorDate() + "</div>\n" +
                "                <div style=\"width: 19%;display: inline-block;\">\u0634\u0645\u0627\u0631\u0647 \u0641\u0627\u06a9\u062a\u0648\u0631: " + factorHeaderModel.getFactorId() + "</div> \n" +
                "            </div>\n" +
                "            <div style=\"margin-bottom: 6px;\">\n" +
                "                <div style=\"width:100%;\">" + factorHeaderModel.getDescription() + "</div>\n" +
                "            </div>\n" +
                "            <div style=\"margin-bottom: 6px;\">\n" +
                "                <div style=\"width:100%;\">\u0622\u062f\u0631\u0633 \u062a\u062d\u0648\u06cc\u0644: " + factorHeaderModel.getDeliveryAdd() + "</div>\n" +
                "            </div>\n" +
                "        </div>\n" +
                "        <table style=\"width:100%;border-spacing:0;border-collapse:collapse;direction:rtl;\">\n" +
                "            <thead>\n" +
                "                <tr>\n" +
                "                    <td style=\"width:5%;\">" + data[7] + "</td>\n" +
                "                    <td style=\"width:35%;\">" + data[6] + "</td>\n" +
                "                    <td>" + data[5] + "</td>\n" +
                "                    <td>" + data[4] + "</td>\n" +
                "                    <td>" + data[3] + "</td>\n" +
                "                    <td>" + data[2] + "</td>\n" +
                "                    <td>" + data[1] + "</td>\n" +
                "                    <td>" + data[0] + "</td>\n" +
                "                </tr>" +
                "            </thead>\n" +
                allTbody +
                "                <tr class=\"tr-ccc\">\n" +
                "                    <td rowspan=\"3\" colspan=\"6\" style=\"background-color: #fff\" text-align:\"right\";\"></td>\n" +
                "                    <td>" + context.getString(R.string.total_sum) + "</td>\n" +
                "                    <td>" + factorHeaderModel.getPriceTotal() + "</td>\n" +
                "                </tr>\n" +
                "                <tr class=\"tr-ccc\">\n" +
                "                    <td>" + context.getString(R.string.discount) + "</td>\n" +
                "                    <td>" + factorHeaderModel.getDiscountTotal() + "</td>\n" +
                "                </tr>\n" +
                "                <tr class=\"tr-ccc\">\n" +
                "                    <td>" + context.getString(R.string.value_added) + "</td>\n" +
                "                    <td>" + factorHeaderModel.getTaxTollTotal() + "</td>\n" +
                "                </tr>\n" +
                "                <tr class=\"tr-ccc\">\n" +
                "                    <td colspan=\"6\">" + context.getString(R.string.amount_payable) + factorHeaderModel.getPriceInPersian() + "</td>\n" +
                "                    <td>" + context.getString(R.string.total_amount) + "</td>\n" +
                "                    <td>" + factorHeaderModel.getPayAblePrice() + "</td>" +
                "                </tr>\n" +
                "            </tbody>\n" +
                "        </table>\n" +
                "        <div style=\"margin:15px 0;width:100%;font-size:14px;\">" + factorHeaderModel.getFactorFooter() + "</div>\n" +
                "        <div style=\"width:100%;text-align:center;\">\n" +
                "            <a href=\"" + context.getString(R.string.site_address) + "\" target=\"_blank\" style=\"text-decoration:unset;font-size:12px;\">" + context.getString(R.string.factor_app_provider) + "</a>\n" +
                "        </div>\n" +
                "    </div>\n" +
                "</body>\n" +
                "</html>";
    }

    /**
     * Zero margin; the page's own 20px body padding and bordered header box give the only spacing
     * around the content.
     */
    @Override
    public final float getMargin() {
        return 0.0F;
    }

    /**
     * Fixes the print media to ISO A4, which the widths of the header divs and table columns are
     * laid out for.
     */
    @Override
    public final PrintAttributes.MediaSize getPageSize() {
        return PrintAttributes.MediaSize.ISO_A4;
    }
}
