/*
 * Declares a binding base that holds its layout's DecoratedBarcodeView scanner, with no observed
 * data fields.
 */
package app.ui.binding;

import android.view.View;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public abstract class BarcodeScannerBinding extends androidx.databinding.ViewDataBinding {
    public final DecoratedBarcodeView barcodeView;

    public BarcodeScannerBinding(View view, DecoratedBarcodeView decoratedBarcodeView) {
        super(null, view, 0);
        this.barcodeView = decoratedBarcodeView;
    }
}
