/*
 * Base binding that holds the five MaterialTextView references of a factor detail layout, which
 * subclasses map from the layout and pass in once. The 1 given to ViewDataBinding reserves one
 * local observable slot, id 0, which the subclass registers and clears in its passes.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.textview.MaterialTextView;
import androidx.databinding.ViewDataBinding;

public abstract class FactorDetailBaseBinding extends ViewDataBinding {
    public final MaterialTextView firstText;
    public final MaterialTextView secondText;
    public final MaterialTextView thirdText;
    public final MaterialTextView fourthText;
    public final MaterialTextView fifthText;
    public FactorDetailBaseBinding(View root, MaterialTextView firstText, MaterialTextView secondText, MaterialTextView thirdText, MaterialTextView fourthText, MaterialTextView fifthText) {
        super(null, root, 1);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }
}
