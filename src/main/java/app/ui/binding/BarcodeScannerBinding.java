package app.ui.binding;

import android.view.View;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * Holds only the scanner view the caller passes in.
 */
public abstract class BarcodeScannerBinding extends h0.n_2 {
    public final DecoratedBarcodeView barcodeView;

    public BarcodeScannerBinding(View view, DecoratedBarcodeView decoratedBarcodeView) {
        super(0, view, null);
        this.barcodeView = decoratedBarcodeView;
    }
}
