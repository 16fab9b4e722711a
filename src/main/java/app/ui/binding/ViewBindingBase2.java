package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.textview.MaterialTextView;

public abstract class ViewBindingBase2 extends h0.n_2 {
    
    public final View firstView;
    public final TextView firstText;

    public ViewBindingBase2(View _bindingComponent,  View firstView, TextView firstText
    ) {
        super(1, _bindingComponent, null);
        this.firstView = firstView;
        this.firstText = firstText;
    }


    /**
     * Arguments come text first here, the reverse of the other constructor. Passing two
     * MaterialTextViews selects this overload.
     */
    public ViewBindingBase2(View _bindingComponent,  MaterialTextView firstText, MaterialTextView firstView
    ) {
        super(1, _bindingComponent, null);
        this.firstText = firstText;
        this.firstView = firstView;
    }


}
