/*
 * Prints the same invoice HTML as InvoicePrinter, but on an A5 page turned to landscape, and
 * changes nothing else.
 */
package app.invoice;

import android.content.Context;
import android.print.PrintAttributes;

public final class LandscapeInvoicePrinter extends InvoicePrinter {
    public LandscapeInvoicePrinter(Context context) {
        super(context);
    }

    @Override
    public final PrintAttributes.MediaSize getPageSize() {
        return PrintAttributes.MediaSize.ISO_A5.asLandscape();
    }
}
