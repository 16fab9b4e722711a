/*
 * Holds the views of a price summary layout (a header, five total fields, their labels, and total,
 * date and code labels) for subclasses that perform the binding. The constructor only stores the
 * views it is handed and finds nothing itself, so each argument must already be the matching view
 * from the inflated layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.ViewDataBinding;

public abstract class PriceBindingBase extends ViewDataBinding {

    public final LinearLayoutCompat headerLayout;
    public final MaterialTextView bankTotal;
    public final MaterialTextView cashTotal;
    public final MaterialTextView chequeTotal;
    public final MaterialTextView posTotal;
    public final MaterialTextView walletTotal;
    public final MaterialTextView bankLabel;
    public final MaterialTextView cashLabel;
    public final MaterialTextView chequeLabel;
    public final MaterialTextView posLabel;
    public final MaterialTextView walletLabel;
    public final MaterialTextView totalLabel;
    public final MaterialTextView dateLabel;
    public final MaterialTextView codeLabel;

    // binding constructor
    public PriceBindingBase(View root,
            LinearLayoutCompat headerLayout,
            MaterialTextView bankTotal,
            MaterialTextView cashTotal,
            MaterialTextView chequeTotal,
            MaterialTextView posTotal,
            MaterialTextView walletTotal,
            MaterialTextView bankLabel,
            MaterialTextView cashLabel,
            MaterialTextView chequeLabel,
            MaterialTextView posLabel,
            MaterialTextView walletLabel,
            MaterialTextView totalLabel,
            MaterialTextView dateLabel,
            MaterialTextView codeLabel) {
        // Passes no binding component and reserves one observable slot, so a subclass can register
        // a LiveData only at slot index 0.
        super(null, root, 1);
        this.headerLayout = headerLayout;
        this.bankTotal = bankTotal;
        this.cashTotal = cashTotal;
        this.chequeTotal = chequeTotal;
        this.posTotal = posTotal;
        this.walletTotal = walletTotal;
        this.bankLabel = bankLabel;
        this.cashLabel = cashLabel;
        this.chequeLabel = chequeLabel;
        this.posLabel = posLabel;
        this.walletLabel = walletLabel;
        this.totalLabel = totalLabel;
        this.dateLabel = dateLabel;
        this.codeLabel = codeLabel;
    }

}
