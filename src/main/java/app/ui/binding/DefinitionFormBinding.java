/*
 * Base class holding a button, a LinearLayout, a label and a text variable that subclasses turn
 * into view content through setText, with no observable slots reserved (the 0 passed up).
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import androidx.databinding.ViewDataBinding;

public abstract class DefinitionFormBinding extends ViewDataBinding {

    public final MaterialButton button;
    public final LinearLayout container;
    public final TextView label;

    public String text;

    public DefinitionFormBinding(View view, MaterialButton button, LinearLayout container, TextView label) {
        super(null, view, 0);
        this.button = button;
        this.container = container;
        this.label = label;
    }

    public abstract void setText(String v);

}
