package app.invoice;

import android.content.Context;
import android.print.PrintAttributes;

/**
 * Same markup and zero margin as InvoiceHtmlRenderer, printed on A5.
 */
public final class InvoiceHtmlDocument extends InvoiceHtmlRenderer {
    public InvoiceHtmlDocument(Context context) {
        super(context);
    }

    @Override
    public final PrintAttributes.MediaSize getMediaSize() {
        return PrintAttributes.MediaSize.ISO_A5;
    }
}
