/*
 * Renders the same invoice HTML as its parent, but on an A5 page turned to landscape; only the
 * media size differs.
 */
package app.invoice;

import android.content.Context;
import android.print.PrintAttributes;

public final class LandscapeFactorPrinter extends FactorHtmlPrinter {
    public LandscapeFactorPrinter(Context context) {
        super(context);
    }

    @Override
    public final PrintAttributes.MediaSize getMediaSize() {
        return PrintAttributes.MediaSize.ISO_A5.asLandscape();
    }
}
