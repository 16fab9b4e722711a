/*
 * Abstract base that holds a button, an extended floating action button and a RecyclerView taken
 * from a list layout. It declares no observed fields and no view model.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import androidx.databinding.ViewDataBinding;

public abstract class ListBinding extends ViewDataBinding {

    public final MaterialButton button;
    public final ExtendedFloatingActionButton fabButton;
    public final RecyclerView recycler;

    public ListBinding(
            View view,
            MaterialButton button,
            ExtendedFloatingActionButton fabButton,
            RecyclerView recycler
    ) {
        // 0 locally observed fields, so subclasses register no LiveData.
        super(null, view, 0);
        this.button = button;
        this.fabButton = fabButton;
        this.recycler = recycler;
    }
}
