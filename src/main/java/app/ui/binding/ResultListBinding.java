/*
 * Base class for list screens that have an empty-result view. It stores a button, a floating
 * action button, a NoResult view, a list and a title, plus the ResultViewModel that subclasses
 * show through setViewModel. getTitles and setTitles are other ways to read the model and to call
 * setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.treasury.ui.ResultViewModel;
import com.cyridex.gheyasintegrated.component.NoResult;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import androidx.databinding.ViewDataBinding;

public abstract class ResultListBinding extends ViewDataBinding {

    public final MaterialButton backButton;

    public final MaterialButton saveButton;

    public final MaterialButton actionButton;
    public final ExtendedFloatingActionButton fab;
    public final ExtendedFloatingActionButton addButton;
    public final NoResult emptyView;
    public final NoResult noResultLayout;
    public final NoResult headerView;
    public final NoResult toolbar;
    public final RecyclerView recycler;
    public final RecyclerView recyclerView;
    public final TextView titleText;

    public ResultViewModel model;

    public ResultListBinding(View view, MaterialButton button, ExtendedFloatingActionButton fab,
                        NoResult emptyView, RecyclerView recycler, TextView title) {
        // No observable slots are reserved, so subclasses refresh only through setViewModel or
        // invalidateAll.
        super(null, view, 0);
        // Each view can be reached under several names: the button as backButton, saveButton and
        // actionButton, the NoResult view under four names, and the fab and the list under two
        // each.
        this.backButton = button;
        this.saveButton = backButton;
        this.actionButton = backButton;
        this.fab = fab;
        this.addButton = fab;
        this.emptyView = emptyView;
        this.noResultLayout = emptyView;
        this.headerView = emptyView;
        this.toolbar = emptyView;
        this.recycler = recycler;
        this.recyclerView = recycler;
        this.titleText = title;
    }

    public abstract void setViewModel(ResultViewModel vm);

    public ResultViewModel getTitles() {
        return model;
    }

    public void setTitles(ResultViewModel vm) {
        setViewModel(vm);
    }

}
