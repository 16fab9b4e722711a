/*
 * Holds the views of a list screen with a floating action button, storing four constructor views
 * in eight fields. backButton repeats actionButton, addButton repeats fab, and noResultLayout and
 * toolbar both repeat noResultView. Either name of a pair reaches the same view object, and no
 * observable slots are reserved.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyridex.gheyasintegrated.component.NoResult;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import androidx.databinding.ViewDataBinding;

public abstract class FabListBinding extends ViewDataBinding {

  // views
  public final MaterialButton actionButton;
  public final MaterialButton backButton;

  public final ExtendedFloatingActionButton fab;

  public final ExtendedFloatingActionButton addButton;

  public final NoResult noResultView;

  public final NoResult noResultLayout;

  /**
   * Holds the NoResult view passed in, not a separate toolbar view.
   */
  public final NoResult toolbar;

  public final RecyclerView recyclerView;

  public FabListBinding(final View rootView, final MaterialButton actionButton, final ExtendedFloatingActionButton fab, final NoResult noResultView, final RecyclerView recyclerView) {
    super(null, rootView, 0);

    // views
    this.actionButton = actionButton;
    this.backButton = actionButton;

    this.fab = fab;

    this.addButton = fab;

    this.noResultView = noResultView;

    this.noResultLayout = noResultView;

    this.toolbar = noResultView;

    this.recyclerView = recyclerView;
  }

}
