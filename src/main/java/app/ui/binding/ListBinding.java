package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import databinding.DataBindingBase;

/**
 * Base binding holding a button, an extended FAB and a recycler. No variables are bound.
 */
public abstract class ListBinding extends DataBindingBase {

    public final MaterialButton button;
    public final ExtendedFloatingActionButton fabButton;
    public final RecyclerView recycler;

    public ListBinding(
            View view,
            MaterialButton button,
            ExtendedFloatingActionButton fabButton,
            RecyclerView recycler
    ) {
        // Passes 0; there is no variable or LiveData to observe.
        super(0, view, null);
        this.button = button;
        this.fabButton = fabButton;
        this.recycler = recycler;
    }
}
