package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyridex.gheyasintegrated.component.NoResult;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import androidx.databinding.ViewDataBinding;

/**
 * Base for lists with a floating action button and a NoResult view; each subclass constructor
 * chooses the slots that fill these four fields.
 */
public abstract class FabListBinding extends ViewDataBinding {

  // views
  public final MaterialButton actionButton;

  public final ExtendedFloatingActionButton fab;

  public final NoResult noResultView;

  public final RecyclerView recyclerView;

  public FabListBinding(final View rootView, final MaterialButton actionButton, final ExtendedFloatingActionButton fab, final NoResult noResultView, final RecyclerView recyclerView) {
    super(null, rootView, 0);

    // views
    this.actionButton = actionButton;

    this.fab = fab;

    this.noResultView = noResultView;

    this.recyclerView = recyclerView;
  }

}
