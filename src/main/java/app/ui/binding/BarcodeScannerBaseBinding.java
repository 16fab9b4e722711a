/*
 * Holds the scanner view and list of a barcode-scanner layout for subclasses. list1 and
 * recyclerView refer to the same RecyclerView.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import androidx.databinding.ViewDataBinding;

public abstract class BarcodeScannerBaseBinding extends ViewDataBinding {
    public final DecoratedBarcodeView barcodeView;

    public final RecyclerView recyclerView;

    public final RecyclerView list1;

    public BarcodeScannerBaseBinding(View view,
            DecoratedBarcodeView barcodeView, RecyclerView recyclerView) {
        // 0 observable slots, since subclasses register no live data.
        super(null, view, 0);
        this.barcodeView = barcodeView;
        this.recyclerView = recyclerView;
        this.list1 = recyclerView;
    }
}
