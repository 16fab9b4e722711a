package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.treasury.ui.ResultViewModel;
import com.cyridex.gheyasintegrated.component.NoResult;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the list screen views. The subclass copies title, emptyText and fabText from model into
 * them.
 */
public abstract class ResultListBinding extends ViewDataBinding {

    public final MaterialButton backButton;
    public final ExtendedFloatingActionButton fab;
    public final NoResult emptyView;
    public final RecyclerView recycler;
    public final TextView titleText;

    public ResultViewModel model;

    public ResultListBinding(View view, MaterialButton button, ExtendedFloatingActionButton fab,
                        NoResult emptyView, RecyclerView recycler, TextView title) {
        // Passes 0 because model's texts are plain fields, not observed ones.
        super(null, view, 0);
        this.backButton = button;
        this.fab = fab;
        this.emptyView = emptyView;
        this.recycler = recycler;
        this.titleText = title;
    }

    public abstract void setViewModel(ResultViewModel vm);

}
