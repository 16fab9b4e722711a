package app.ui.binding;

import android.view.View;

import com.google.android.material.textview.MaterialTextView;
import h0.n_2;

/**
 * Base for bindings with five text views. Subclasses pass them in already mapped from the layout,
 * in this constructor's parameter order.
 */
public abstract class FactorDetailBaseBinding extends n_2 {
    public final MaterialTextView firstText;
    public final MaterialTextView secondText;
    public final MaterialTextView thirdText;
    public final MaterialTextView fourthText;
    public final MaterialTextView fifthText;
    public FactorDetailBaseBinding(View root, MaterialTextView firstText, MaterialTextView secondText, MaterialTextView thirdText, MaterialTextView fourthText, MaterialTextView fifthText) {
        super(1, root, null);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }
}
