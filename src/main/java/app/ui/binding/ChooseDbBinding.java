/*
 * Abstract binding base for a database-chooser screen. It stores a progress indicator, a
 * RecyclerView, a select button and a text view. The super call reserves no observable slots, so
 * subclasses react to no observable changes.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.ViewDataBinding;

public abstract class ChooseDbBinding extends ViewDataBinding {

    public ChooseDbBinding(
            @NonNull View root,
            @NonNull CircularProgressIndicator progressIndicator,
            @NonNull RecyclerView recyclerView,
            @NonNull MaterialButton select,
            @NonNull MaterialTextView text) {
        super(null, root, 0);
        this.progressIndicator = progressIndicator;
        this.recyclerView = recyclerView;
        this.select = select;
        this.submitButton = select;
        this.button = select;
        this.text = text;
    }

    @NonNull
    public final CircularProgressIndicator progressIndicator;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MaterialButton select;
    /**
     * submitButton and button are the select button itself, so a click listener set through any of
     * the three names replaces one set through the others.
     */
    public final MaterialButton submitButton;
    public final MaterialButton button;

    @NonNull
    public final MaterialTextView text;
}
