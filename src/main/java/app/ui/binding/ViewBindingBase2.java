/*
 * Declares an abstract binding with one View and one TextView, filled by either of two
 * constructors.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.textview.MaterialTextView;

public abstract class ViewBindingBase2 extends androidx.databinding.ViewDataBinding {
    
    public final View firstView;
    public final TextView firstText;

    public ViewBindingBase2(View _bindingComponent,  View firstView, TextView firstText
    ) {
        // Both constructors pass 1 as the local-field count.
        super(null, _bindingComponent, 1);
        this.firstView = firstView;
        this.firstText = firstText;
    }


    /**
     * Takes the text first, and the second argument of the same type goes to firstView, so
     * swapping the arguments swaps the fields.
     */
    public ViewBindingBase2(View _bindingComponent,  MaterialTextView firstText, MaterialTextView firstView
    ) {
        super(null, _bindingComponent, 1);
        this.firstText = firstText;
        this.firstView = firstView;
    }


}
