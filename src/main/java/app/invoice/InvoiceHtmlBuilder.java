package app.invoice;

import android.content.Context;
import android.print.PrintAttributes;

/**
 * Same invoice HTML as FactorHtmlPrinter, printed on A4.
 */
public final class InvoiceHtmlBuilder extends FactorHtmlPrinter {
    public InvoiceHtmlBuilder(Context context) {
        super(context);
    }

    @Override
    public final PrintAttributes.MediaSize getMediaSize() {
        return PrintAttributes.MediaSize.ISO_A4;
    }
}
