/*
 * Renders the parent's receipt HTML and swaps its 8 cm width for 6 cm, and reports 6 as the paper
 * width.
 */
package app.invoice;

import android.content.Context;

import com.cyridex.gheyasintegrated.data.source.local.db.model.Factor;
import com.cyridex.gheyasintegrated.data.source.local.db.model.RowData;

import java.util.List;

/**
 * The receipt of InvoiceHtmlPrinter2 on a 6cm roll: the body width follows getPaperWidth().
 */
public final class InvoiceHtmlRenderer2 extends InvoiceHtmlPrinter2 {
    public InvoiceHtmlRenderer2(Context context) {
        super(context);
    }

    @Override
    public String renderHtml(Factor factorModel, List<RowData> rowDataList, boolean isSample) {
        // replace changes only the exact text "width: 8cm;"; markup that spells the width another
        // way keeps its original width.
        return super.renderHtml(factorModel, rowDataList, isSample).replace("width: 8cm;", "width: 6cm;");
    }

    @Override
    public float getPaperWidth() {
        return 6;
    }
}
